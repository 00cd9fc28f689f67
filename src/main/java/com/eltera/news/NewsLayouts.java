/*
 * Copies layout ids from com.tl.news.R into constants, so news code reads them through one class;
 * ChannelAdapter inflates the item_channel_* rows with the parent passed and attachToRoot false.
 */
package com.eltera.news;

import com.tl.news.R;

/**
 * Layout ids of the news part, by name.
 */
public final class NewsLayouts {
    public static final int activity_channel_edit = R.layout.activity_channel_edit;
    public static final int fragment_easynews = R.layout.fragment_easynews;
    /**
     * Row 0 of the channel editor grid, ChannelAdapter's TYPE_CLOSE.
     */
    public static final int item_channel_close = R.layout.item_channel_close;
    public static final int item_channel_my = R.layout.item_channel_my;
    public static final int item_channel_my_title = R.layout.item_channel_my_title;
    public static final int item_channel_other = R.layout.item_channel_other;
    public static final int item_channel_other_title = R.layout.item_channel_other_title;
    public static final int item_news_ads_big = R.layout.item_news_ads_big;
    public static final int item_news_pic_one = R.layout.item_news_pic_one;
    public static final int item_news_pic_three = R.layout.item_news_pic_three;
    public static final int item_view_type_none = R.layout.item_view_type_none;
    public static final int pagerview_newslist = R.layout.pagerview_newslist;
    /**
     * AdsLayout inflates this into itself; it must hold ads_viewpager and ads_indicators, which
     * the constructor looks up and casts.
     */
    public static final int view_ads = R.layout.view_ads;
    public static final int view_loading = R.layout.view_loading;
}
