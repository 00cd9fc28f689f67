/*
 * Builds a PagerViewNewsList for each channel in instantiateItem, adds it to the pager and uses
 * the page view itself as the key, so destroyItem just removes it. Because getItemPosition always
 * answers POSITION_NONE, setChannels makes the pager drop and rebuild every page. setPrimaryItem
 * records the page the pager treats as current, and getCurrentPage returns it.
 */
package com.eltera.news.easynews.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.news.easynews.ui.PagerViewNewsList;
import com.eltera.tools.greendao.Channel;

import java.util.ArrayList;

/**
 * One news list page per channel; the channel names are the tab titles.
 */
public class NewsPagerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Empty until setChannels is called, so the pager shows no pages.
     */
    private ArrayList<Channel> channels = new ArrayList<>();
    private PagerViewNewsList currentPage;

    public NewsPagerAdapter(Context context) {
        this.context = context;
    }

    public void setChannels(ArrayList<Channel> channels) {
        // Kept by reference; later changes to the list reach the pager only with the next notify.
        this.channels = channels;
        notifyDataSetChanged();
    }

    /**
     * Null until the pager has shown a page.
     */
    public PagerViewNewsList getCurrentPage() {
        return currentPage;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).getName();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PagerViewNewsList page = PagerViewNewsList.create(context, channels.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast holds because every key comes from instantiateItem.
        currentPage = (PagerViewNewsList) object;
    }

    /**
     * Every page is rebuilt after the channels change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
