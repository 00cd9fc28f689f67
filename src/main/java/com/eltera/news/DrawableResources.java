/*
 * Copies three drawable ids from com.tl.news.R into constants; BigNewsHolder uses ic_news_defalut
 * as its placeholder, error and no-load image.
 */
package com.eltera.news;

import com.tl.news.R;

/**
 * Drawable ids of the news part, by name.
 */
public final class DrawableResources {
    public static final int bg_channel_item = R.drawable.bg_channel_item;
    public static final int bg_channel_item_p = R.drawable.bg_channel_item_p;
    public static final int ic_news_defalut = R.drawable.ic_news_defalut;
}
