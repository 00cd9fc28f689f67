package com.webapp.browser.main;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.webkit.WebView;

import com.eltera.tools.util.AppUtils;

/**
 * Handles the long-press menu for images. The which index follows the order of the menu items:
 * copy, download, share.
 */
class ImageMenuListener implements uk.me.lewisdeane.ldialogs.m
{
    final BaseBrowserActivity activity;
    final WebView.HitTestResult hitResult;

    ImageMenuListener(BaseBrowserActivity activity, WebView.HitTestResult hitResult) {
        this.activity = activity;
        this.hitResult = hitResult;
    }

    @Override
    public void a(final int which, final String[] items, String cancel) {
        String extra = hitResult.getExtra();

        if (TextUtils.isEmpty(extra)) {
            return;
        }

        switch (which) {
            case 0: //copy url
                AppUtils.copyToClipboard(activity.applicationContext, extra);
                Snackbar.make(activity.bottomBar, "地址已经复制到粘贴板", Snackbar.LENGTH_LONG).show();
                break;
            case 1: //download
                // An image URL has no disposition, mime type or known length here, so empty strings
                // and 0 are passed.
                activity.showDownloadDialog(extra, "", "", 0L);
                break;
            case 2: //share
                activity.showShareDialog("", extra);
                break;
            default:
                break;
        }
    }
}
