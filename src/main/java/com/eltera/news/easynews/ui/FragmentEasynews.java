/*
 * Hosts the news screen: a tab strip over a ViewPager with one news list page per user channel,
 * plus an arrow that opens the channel editor. The bus subscription lives from onCreate to
 * onDestroy, so it receives results the editor sends while it is open. NewsEventHandler passes
 * list changes to onChannelsUpdated and plain selections straight to the tab layout.
 * NewsPageChangeListener keeps selectedChannel in step with the visible page. onResume and onPause
 * start and stop ad scrolling on the current page.
 */
package com.eltera.news.easynews.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.base.BaseFragment;
import com.eltera.news.IdResources;
import com.eltera.news.NewsLayouts;
import com.eltera.news.easynews.adapter.NewsPagerAdapter;
import com.eltera.news.easynews.model.ChannelManager;
import com.eltera.news.easynews.model.NewsUpdateConfig;
import com.eltera.tools.bus.RxBus;
import com.eltera.tools.greendao.Channel;
import com.eltera.tools.util.Logger;

import java.util.ArrayList;

import rx.Subscription;

public class FragmentEasynews extends BaseFragment {

    private final String TAG = "FragmentEasynews:";

    private ViewPager viewPager;
    TabLayout tabLayout;
    private View tabArrow;

    /**
     * The channel object is kept so the same channel can be found again by name after the list is
     * reordered.
     */
    Channel selectedChannel; //记住当前频道
    /**
     * This list object is kept for the fragment's whole life. onChannelsUpdated replaces its
     * contents rather than the reference, and NewsPageChangeListener indexes into it.
     */
    ArrayList<Channel> channels;
    private NewsPagerAdapter pagerAdapter;
    private Subscription channelSubscription;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public FragmentEasynews() {
        // The listener is built once in the constructor so the same instance can be removed and
        // re-added around adapter resets.
        pageChangeListener = new NewsPageChangeListener(this);
    }

    public static FragmentEasynews newInstance() {
        return new FragmentEasynews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NewsUpdateConfig is set up before any page exists, because each news page asks it
        // whether its channel's cache has expired.
        NewsUpdateConfig.init(appContext);
        subscribeToBus();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(NewsLayouts.fragment_easynews, container, false);
        bindViews();
        bindListeners();
        setupPager();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribeBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeNewsLists();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseNewsLists();
    }

    private void resumeNewsLists() {
        // getCurrentPage may return null, in which case nothing is started. pauseNewsLists below
        // uses the same guard.
        PagerViewNewsList pagerList = pagerAdapter.getCurrentPage();
        if (pagerList != null) {
            pagerList.startAutoScroll();
        }
    }


    private void pauseNewsLists() {
        PagerViewNewsList pagerList = pagerAdapter.getCurrentPage();
        if (pagerList != null) {
            pagerList.stopAutoScroll();
        }
    }


    private void bindViews() {
        tabLayout = (TabLayout) rootView.findViewById(IdResources.news_tab_layout);
        viewPager = (ViewPager) rootView.findViewById(IdResources.news_viewpager);
        tabArrow = rootView.findViewById(IdResources.news_tab_arrow);
    }


    private void bindListeners() {
        tabArrow.setOnClickListener(new OpenChannelEditListener(this));
    }

    private void setupPager() {
        channels = ChannelManager.getInstance().getUserChannels();
        pagerAdapter = new NewsPagerAdapter(getContext());
        pagerAdapter.setChannels(channels);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds its tabs from the pager's adapter, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }


    private void subscribeToBus() {
        channelSubscription = RxBus.get().toObserverable().subscribe(new NewsEventHandler(this));
    }

    private void unsubscribeBus() {
        // This relies on subscribeToBus having run in onCreate, since channelSubscription is only
        // assigned there.
        if (!channelSubscription.isUnsubscribed()) {
            channelSubscription.unsubscribe();
        }
    }

    /**
     * selectedPosition is the tapped position, or -1 when only the order changed. The page
     * listener is detached while the adapter is reset, so pages selected during the rebuild do not
     * overwrite selectedChannel.
     */
    final void onChannelsUpdated(ArrayList<Channel> newChannels, int selectedPosition) {
        Logger.logDebug(TAG, "rd i= " + selectedPosition);
        viewPager.removeOnPageChangeListener(pageChangeListener);
        // The list is cleared and refilled rather than reassigned, because the page listener reads
        // this field and the adapter was given this object.
        channels.clear();
        channels.addAll(newChannels);
        pagerAdapter.setChannels(channels);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(pageChangeListener);
        int size = channels.size();
        // An empty list leaves the pager empty and selectedChannel unchanged.
        if (size > 0) {
            int index = 0;
            // Finds the previously viewed channel by name. If it is gone, or none was viewed,
            // index stays 0. Example: viewing Sports, new order [Tech, Local, Sports] gives index
            // 2.
            if (selectedChannel != null) {
                for (int j = 0; j < size; j++) {
                    if (channels.get(j).getName().equals(selectedChannel.getName())) {
                        index = j;
                        break;
                    }
                }
            }

            // If the tab count differs from the list size, the first tab is chosen instead of a
            // position that may not exist.
            if (size != tabLayout.getTabCount()) {
                tabLayout.getTabAt(0).select();
            } else {
                // A reorder alone (-1) returns to the previously viewed channel. A tapped position
                // wins otherwise: tapping 3 selects tab 3 even if the old channel moved to 1.
                if (selectedPosition == -1) {
                    tabLayout.getTabAt(index).select();
                } else {
                    tabLayout.getTabAt(selectedPosition).select();
                }
            }
            // Selecting the page the reset adapter already shows fires no page event.
            selectedChannel = channels.get(viewPager.getCurrentItem());
        }
    }
}
