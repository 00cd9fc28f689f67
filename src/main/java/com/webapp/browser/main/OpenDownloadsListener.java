/*
 * Opens the file manager screen when the snackbar action is clicked, using the activity held by
 * the download queue listener.
 */
package com.webapp.browser.main;

import android.view.View;

import com.webapp.browser.main.filemanager.FileManagerActivity;

class OpenDownloadsListener implements View.OnClickListener
{
    final DownloadQueueListener queueListener;

    OpenDownloadsListener(DownloadQueueListener listener) {
        this.queueListener = listener;
    }

    @Override
    public void onClick(View v) {
        FileManagerActivity.start(queueListener.activity);
    }
}
