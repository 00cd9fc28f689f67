/*
 * Handles a tap on a carousel ad. It looks up the ad at the tapped position in the adapter's ad
 * list, routes its click URL, and records the same click event with both statistics helpers.
 */
package com.eltera.news.easynews.adapter;

import com.eltera.news.easynews.ads.AdClickCallback;
import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;
import com.eltera.tools.util.UrlRouter;

class AdClickHandler implements AdClickCallback {
    final NewsListAdapter adapter;

    AdClickHandler(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClick(int position) {
        String url = adapter.ads.get(position).getClickurl();
        UrlRouter.routeUrl(adapter.context, url);
        NoOpStatHelper.trackCustomKVEvent(adapter.context, "app_ad_click", "类型", "轮播广告");
        StatHelper.trackCustomKVEvent(adapter.context, "app_ad_click", "类型", "轮播广告");
    }
}
