/*
 * Keeps FragmentEasynews.selectedChannel pointing at the channel of the page the user lands on. It
 * logs the switch with that channel's name, plus a generic home-page click. Only onPageSelected
 * does any work.
 */
package com.eltera.news.easynews.ui;

import android.support.v4.view.ViewPager;

import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;

class NewsPageChangeListener implements ViewPager.OnPageChangeListener {
    final FragmentEasynews fragment;

    NewsPageChangeListener(FragmentEasynews fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes the fragment's channels list, which must match the adapter's pages. The
        // fragment detaches this listener while it refills that list.
        fragment.selectedChannel = fragment.channels.get(position);
        NoOpStatHelper.trackCustomKVEvent(fragment.appContext,"news_channel_switch", "频道", fragment.selectedChannel.getName());
        StatHelper.trackCustomKVEvent(fragment.appContext,"news_channel_switch", "频道", fragment.selectedChannel.getName());

        NoOpStatHelper.trackCustomKVEvent(fragment.appContext,"home_page_click", "type", "新闻频道切换");
        StatHelper.trackCustomKVEvent(fragment.appContext,"home_page_click", "type", "新闻频道切换");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
