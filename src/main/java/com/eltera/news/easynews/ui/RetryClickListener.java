/*
 * Handles taps on the error view by switching back to the loading view and requesting the first
 * network page again. The list stays hidden until onSuccess or onError arrives.
 */
package com.eltera.news.easynews.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final PagerViewNewsList pagerList;

    RetryClickListener(PagerViewNewsList pagerList) {
        this.pagerList = pagerList;
    }

    @Override
    public void onClick(View v) {
        pagerList.showLoading();
        pagerList.dataProvider.startLoadNetworkNews(pagerList.channel.getTag(), null, 1);
    }
}
