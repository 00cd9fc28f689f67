/*
 * Handles pull-to-refresh: it resets the page counter to zero, so the next successful result
 * replaces the list, then requests the first network page with no row key.
 */
package com.eltera.news.easynews.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class PagerRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PagerViewNewsList pagerList;

    PagerRefreshListener(PagerViewNewsList pagerList) {
        this.pagerList = pagerList;
    }

    @Override
    public void onRefresh() {
        pagerList.pageIndex = 0;
        pagerList.dataProvider.startLoadNetworkNews(pagerList.channel.getTag(), null, 1);
    }
}
