/*
 * Dispatches URL bar clicks by comparing the clicked view with the activity's fields. Refresh
 * reloads and stop halts loading. The URL text opens the search input with the current URL and no
 * transition animation, and the search icon finishes the activity. The more and QR buttons do
 * nothing.
 */
package com.webapp.browser.main;

import android.view.View;

import com.webapp.browser.main.searchinput.SearchInputActivity;

class BrowserButtonListener implements View.OnClickListener
{
    final BrowserActivity activity;

    BrowserButtonListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == activity.urlBarRefreshButton) {
            activity.webViewWindow.reload();
        } else if (view == activity.stopButton) {
            activity.webViewWindow.stopLoading();
        } else if (view == activity.urlText) {
            String url = activity.webViewWindow.getUrl();
            SearchInputActivity.start(activity, url);
            activity.overridePendingTransition(0, 0);
        } else if (view != activity.qrcodeButton && view == activity.searchIcon) {
            activity.finish();
        }
    }
}
