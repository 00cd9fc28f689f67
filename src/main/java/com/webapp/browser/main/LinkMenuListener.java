/*
 * Runs the chosen action of a link's long-press menu on the link URL taken from the hit test
 * result. It copies the URL to the clipboard and shows a snackbar, loads it in the activity, or
 * opens the share dialog with an empty title.
 */
package com.webapp.browser.main;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.webkit.WebView;

import com.eltera.tools.util.AppUtils;
import com.eltera.tools.util.UrlUtils;

/**
 * Handles the long-press menu for links. The which index follows the order of the menu items:
 * copy, load, share.
 */
class LinkMenuListener implements uk.me.lewisdeane.ldialogs.m
{
    final BaseBrowserActivity activity;
    final WebView.HitTestResult hitResult;

    LinkMenuListener(BaseBrowserActivity activity, WebView.HitTestResult hitResult) {
        this.activity = activity;
        this.hitResult = hitResult;
    }

    @Override
    public void a(final int which, final String[] items, String cancel) {
        String extra = hitResult.getExtra();

        // An empty or missing URL ends the call before any action, whichever item was chosen.
        if (TextUtils.isEmpty(extra)) {
            return;
        }

        switch (which) {
            case 0: //copy
                AppUtils.copyToClipboard(activity.applicationContext, extra);
                Snackbar.make(activity.bottomBar, "地址已经复制到粘贴板", Snackbar.LENGTH_LONG).show();
                break;
            case 1: //load
                // The load item acts only on URLs the utility accepts; otherwise it does nothing.
                if(UrlUtils.isValidUrl(extra)) {
                    activity.loadUrl(extra);
                }
                break;
            case 2: //share
                activity.showShareDialog("", extra);
                break;
            default:
                break;
        }
    }
}
