/*
 * Loads the next page of one news list when the user reaches its end. onScrolled records the last
 * visible row. When scrolling settles, no refresh is showing, and that row is the adapter's final
 * item, it shows the spinner and requests more news. The request carries the channel tag, the
 * adapter's last row key and its item count.
 */
package com.eltera.news.easynews.ui;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final PagerViewNewsList pagerList;
    int lastVisiblePosition;

    LoadMoreScrollListener(PagerViewNewsList pagerList) {
        this.pagerList = pagerList;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = pagerList.layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The spinner stays on until onSuccess or onError hides it, so this check stops a second
        // request while one is pending.
        if (!pagerList.refreshLayout.isRefreshing()) {
            // Example: with 20 items, last visible position 19 gives 19 + 1 == 20, which triggers
            // a load. Position 18 does not.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == pagerList.newsAdapter.getItemCount()) {
                pagerList.showRefreshing();
                pagerList.dataProvider.startLoadNetworkNews(pagerList.channel.getTag(), pagerList.newsAdapter.getLastRowkey(), pagerList.newsAdapter.getItemCount());
            }
        }
    }
}
