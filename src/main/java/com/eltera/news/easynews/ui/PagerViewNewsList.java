/*
 * Shows one channel's news feed inside a pager page, switching between a loading view, an error
 * view and a swipe-refresh list. The constructor builds the views and attaches the refresh,
 * load-more and retry listeners. It then starts the first load, from the network or from cache
 * depending on whether the channel's data has expired. NewsDataProvider reports back through
 * onSuccess and onError, which decide which of the three views is visible. pageIndex counts
 * successful non-empty loads and decides whether new rows replace the list or extend it.
 */
package com.eltera.news.easynews.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.eltera.base.view.CircleLoadingView;
import com.eltera.news.IdResources;
import com.eltera.news.NewsLayouts;
import com.eltera.news.easynews.adapter.NewsListAdapter;
import com.eltera.news.easynews.model.AdDataProvider;
import com.eltera.news.easynews.model.ChannelData;
import com.eltera.news.easynews.model.NewsDataProvider;
import com.eltera.news.easynews.model.NewsUpdateConfig;
import com.eltera.tools.greendao.Channel;
import com.eltera.tools.util.NetworkUtils;

import java.util.ArrayList;

public class PagerViewNewsList extends RelativeLayout implements NewsDataProvider.ILoadDataListener {
    Context context;
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    NewsListAdapter newsAdapter;
    LinearLayoutManager layoutManager;
    private CircleLoadingView loadingView;
    private View errorView;

    NewsDataProvider dataProvider;
    Channel channel;
    /**
     * 0 means the next non-empty result replaces the list. PagerRefreshListener resets it, and the
     * helper listeners read these package-private fields directly.
     */
    int pageIndex = 0;

    private SharedPreferences preferences;

    public static PagerViewNewsList create(Context context, Channel channel) {
        return new PagerViewNewsList(context, channel);
    }

    public PagerViewNewsList(Context context, Channel channel) {
        super(context);
        this.context = context;
        this.channel = channel;
        initViews();
        bindListeners();
        loadInitialData();
        // preferences is assigned after loadInitialData but is read only in
        // onWindowVisibilityChanged, which runs once the view is attached to a window.
        preferences = this.context.getSharedPreferences("webconfig", Context.MODE_PRIVATE);
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(NewsLayouts.pagerview_newslist, this);
        refreshLayout = (SwipeRefreshLayout) findViewById(IdResources.news_swipe_refresh_layout);
        recyclerView = (RecyclerView) findViewById(IdResources.news_recycler_view);
        loadingView = (CircleLoadingView) findViewById(IdResources.news_loading_view);
        errorView = findViewById(IdResources.news_loading_error);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
    }

    private void bindListeners() {
        // These listeners read refreshLayout, newsAdapter, dataProvider and channel through this
        // view, so initViews must run first.
        refreshLayout.setOnRefreshListener(new PagerRefreshListener(this));
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
        errorView.setOnClickListener(new RetryClickListener(this));
    }


    private void loadInitialData() {
        //头条消息流需要显示广告
        ArrayList adList = null;
        // Only the channel tagged "toutiao" gets scroll ads; every other channel passes a null ad
        // list.
        if (channel.getTag().equals("toutiao")) {
            adList = AdDataProvider.getScrollAds(context);
        }
        newsAdapter = new NewsListAdapter(context, adList);
        newsAdapter.setOnChannelClickListener(new NewsItemClickListener(this));
        recyclerView.setAdapter(newsAdapter);
        // The loading view hides the list and the error view until the first result or error
        // arrives.
        showLoading();
        dataProvider = new NewsDataProvider(this);
        // An expired channel loads page one from the network with no row key. Otherwise cached
        // news is read first, and a cache failure falls back to the network in onError.
        if (NewsUpdateConfig.getInstance().isNewsUpdateTimeExpire(channel.getTag())) {
            dataProvider.startLoadNetworkNews(channel.getTag(), null, 1);
        } else {
            dataProvider.startLoadCacheNews(channel.getTag(), null);
        }
    }

    @Override
    public void onSuccess(ArrayList<ChannelData> list) {
        // A null or empty result leaves the list and pageIndex unchanged.
        if (list != null && !list.isEmpty()) {
            if (pageIndex == 0) {
                newsAdapter.replaceChannels(list);
            } else {
                newsAdapter.appendChannels(list);
            }
            // Example: a refresh sets 0, the first success replaces the list and makes it 1, then
            // a load-more success appends and makes it 2.
            pageIndex++;
        }

        // The list view is shown even when the result was empty.
        showResult(false);
        hideRefreshing();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        hideRefreshing();
        // A network error shows whatever is left. A cache error falls back to a fresh first-page
        // network load. Other codes only stop the refresh indicator.
        if (errorCode == NewsDataProvider.NETWORK_REQUEST_ERROR) {
            showResult(true);
        } else if (errorCode == NewsDataProvider.CACHE_REQUEST_ERROR) {
            dataProvider.startLoadNetworkNews(channel.getTag(), null, 1);
        }
    }

    /**
     * Ad rotation is handled by the adapter. FragmentEasynews calls these two methods on resume
     * and pause for the current page.
     */
    public void startAutoScroll() {
        if (newsAdapter != null) {
            newsAdapter.startAds();
        }
    }

    public void stopAutoScroll() {
        if (newsAdapter != null) {
            newsAdapter.stopAds();
        }
    }

    final void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    private void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    final void showLoading() {
        refreshLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.show();
        loadingView.setVisibility(View.VISIBLE);
    }


    /**
     * A failure with rows already loaded keeps the list visible. Only an empty adapter shows the
     * error view, whose tap retries. Example: a failed load-more with 20 rows leaves those 20 on
     * screen.
     */
    private void showResult(boolean failed) {
        loadingView.hide();
        loadingView.setVisibility(View.GONE);
        if (failed) {
            if (newsAdapter.getItemCount() != 0) {
                refreshLayout.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            } else {
                errorView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            // noimage_mode 0 or unset loads images, 2 never loads them, and 1 loads them only on
            // Wi-Fi. It is checked each time the window becomes visible, so setting or network
            // changes take effect then.
            int loadMode = preferences.getInt("noimage_mode", 0);
            if (loadMode == 2 || (loadMode == 1 && !NetworkUtils.isWifi(context))) {
                newsAdapter.setLoadImages(false);
            } else {
                newsAdapter.setLoadImages(true);
            }
        }
    }
}
