/*
 * Sends a URL to one of two browser screens: BrowserActivity for websites and incoming links,
 * BrowserNewsActivity for news items. handleUrl and routeUrl skip an empty URL, while openBrowser
 * passes its url on unchecked.
 */
package com.eltera.tools.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.webapp.browser.main.BrowserActivity;
import com.webapp.browser.main.BrowserNewsActivity;

/**
 * 网址跳转
 */
public class UrlRouter {

    /**
     * Opens a website or incoming URL in the browser; an empty url opens nothing.
     */
    public static void handleUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            BrowserActivity.start(context, url);
        }
    }

    /**
     * Opens a news item or news ad in the news browser; an empty url opens nothing.
     */
    public static void routeUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, BrowserNewsActivity.class);
            // setFlags replaces every flag with NEW_TASK alone, which lets a context that is not
            // an Activity start the screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        }
    }

    /**
     * Opens a web tab of the home screen in the browser.
     */
    public static void openBrowser(Activity activity, String url) {
        BrowserActivity.start(activity, url);
    }
}
