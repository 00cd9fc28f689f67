/*
 * After a download is queued, closes the download dialog and shows a long snackbar on the bottom
 * bar. The snackbar's action opens the file manager through OpenDownloadsListener.
 */
package com.webapp.browser.main;

import android.support.design.widget.Snackbar;

class DownloadQueueListener implements DownloadCallback
{
    final BaseBrowserActivity activity;
    final uk.me.lewisdeane.ldialogs.d dialog;

    DownloadQueueListener(BaseBrowserActivity activity, uk.me.lewisdeane.ldialogs.d dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDownloadQueued() {
        dialog.dismiss();
        Snackbar snackbar = Snackbar.make(activity.bottomBar, "已加入下载队列", Snackbar.LENGTH_LONG);
        snackbar.setAction("点击查看", new OpenDownloadsListener(this));
        snackbar.show();
    }
}
