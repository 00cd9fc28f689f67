/*
 * Inflates view_ads into itself and drives its ViewPager through AdsPagerAdapter, which reads ads
 * and factoryProvider from this layout whenever it builds a page, so the provider must be set
 * before setAdsData. start() posts AdsScrollTask, which keeps reposting itself until stop()
 * removes it.
 */
package com.eltera.news.easynews.ads;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.eltera.news.IdResources;
import com.eltera.news.NewsLayouts;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

/**
 * The ad carousel at the top of the news list: one page per ad, dots below, and a page change
 * every few seconds between start() and stop().
 */
public class AdsLayout extends RelativeLayout {

    /**
     * Milliseconds, as postDelayed takes them: one page change every four seconds.
     */
    static final long SCROLL_DELAY = 4000;

    ViewPager viewPager;
    private CirclePageIndicator indicator;
    AdFactoryProvider factoryProvider;
    AdClickCallback clickCallback;
    List<?> ads;
    /**
     * One instance for the layout's lifetime, so removeCallbacks matches whatever start posted.
     */
    private final Runnable scrollTask = new AdsScrollTask(this);

    public AdsLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(NewsLayouts.view_ads, this);
        viewPager = (ViewPager) findViewById(IdResources.ads_viewpager);
        indicator = (CirclePageIndicator) findViewById(IdResources.ads_indicators);
    }

    /**
     * The layout is the header row of a RecyclerView, so it gets that list's layout params.
     */
    public void setAdsHeight(int height) {
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public void setAdsViewHolderCreator(AdFactoryProvider provider) {
        this.factoryProvider = provider;
    }

    public void setAdsData(List<?> ads) {
        this.ads = ads;
        viewPager.setAdapter(new AdsPagerAdapter(this));
        // Re-pointed at the pager, so the dots follow the new adapter's count.
        indicator.setViewPager(viewPager);
    }

    public void setOnItemClickListener(AdClickCallback callback) {
        this.clickCallback = callback;
    }

    public void start() {
        // Clears any pending run first, so calling start twice doesn't queue two tasks and double
        // the rate.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, SCROLL_DELAY);
    }

    public void stop() {
        removeCallbacks(scrollTask);
    }
}
