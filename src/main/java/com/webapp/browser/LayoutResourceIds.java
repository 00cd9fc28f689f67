/*
 * Same kind of holder as LayoutIds, for four browser screen and panel layouts, each value read
 * from R.
 */
package com.webapp.browser;

/**
 * Layout resource ids.
 */
public final class LayoutResourceIds {
    public static final int activity_browser = R.layout.activity_browser;
    public static final int activity_browser_news = R.layout.activity_browser_news;
    public static final int view_webdownload = R.layout.view_webdownload;
    public static final int view_webpage_settings = R.layout.view_webpage_settings;
}
