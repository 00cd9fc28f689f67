/*
 * Handles taps on news list rows. A news item opens its article URL and an ad opens its link URL,
 * both through UrlRouter, with a kind-specific click event logged to both stat helpers. The
 * general home-page click event is logged for every tap. For a row that is neither news nor ad,
 * url stays null and is still passed to UrlRouter.
 */
package com.eltera.news.easynews.ui;

import com.eltera.news.easynews.adapter.ChannelClickCallback;
import com.eltera.news.easynews.model.ChannelData;
import com.eltera.news.easynews.model.EasyNewsData.EasyNews;
import com.eltera.news.easynews.model.NewsAdData.NewsAd;
import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;
import com.eltera.tools.util.UrlRouter;

class NewsItemClickListener implements ChannelClickCallback {
    final PagerViewNewsList pagerList;

    NewsItemClickListener(PagerViewNewsList pagerList) {
        this.pagerList = pagerList;
    }

    @Override
    public void onNewsItemClick(ChannelData channelData) {
        String url = null;
        if (channelData.isNews()) {
            // The cast relies on isNews marking the payload as EasyNews; the ad branch relies on
            // isAd for NewsAd in the same way.
            EasyNews easyNews = (EasyNews) channelData.data;
            url = easyNews.getUrl();

            // The event is tagged with the name of the channel whose page was tapped.
            NoOpStatHelper.trackCustomKVEvent(pagerList.context,"news_channel_click", "channel", pagerList.channel.getName());
            StatHelper.trackCustomKVEvent(pagerList.context,"news_channel_click", "channel", pagerList.channel.getName());
        } else if (channelData.isAd()) {
            NewsAd ad = (NewsAd) channelData.data;
            url = ad.getLink_url();

            NoOpStatHelper.trackCustomKVEvent(pagerList.context,"app_ad_click", "类型", "流新闻广告");
            StatHelper.trackCustomKVEvent(pagerList.context,"app_ad_click", "类型", "流新闻广告");
        }
        UrlRouter.routeUrl(pagerList.context, url);

        NoOpStatHelper.trackCustomKVEvent(pagerList.context,"home_page_click", "type", "新闻点击");
        StatHelper.trackCustomKVEvent(pagerList.context,"home_page_click", "type", "新闻点击");
    }
}
