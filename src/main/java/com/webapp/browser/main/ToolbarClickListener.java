/*
 * Dispatches clicks on the browser's bottom toolbar by view identity. Back and forward step
 * through history, refresh reloads, share passes the window's title and URL to the share dialog,
 * and more opens the page settings panel.
 */
package com.webapp.browser.main;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener
{
    final BaseBrowserActivity activity;

    ToolbarClickListener(BaseBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.backButton) {
            activity.webViewWindow.goBack();
        } else if (v == activity.forwardButton) {
            activity.webViewWindow.goForward();
        } else if (v == activity.refreshButton) {
            activity.webViewWindow.reload();
        } else if (v == activity.shareButton) {
            String title = activity.webViewWindow.getTitle();
            String url = activity.webViewWindow.getUrl();
            activity.showShareDialog(title, url);
        } else if (v == activity.moreButton) {
            activity.showPageSettings();
        }
    }
}
