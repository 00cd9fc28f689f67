/*
 * Queues the download described by its WebDownloadView when the download button is clicked. The
 * file is saved in the public Downloads directory under whatever name is currently typed in the
 * file name field, and the view's callback is notified afterwards.
 */
package com.webapp.browser.main;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.eltera.downloadprovider.impl.DownloadManager;
import com.eltera.downloadprovider.impl.DownloadRequest;

class DownloadClickListener implements View.OnClickListener
{
    final WebDownloadView view;
    final Context context;

    DownloadClickListener(WebDownloadView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        try {
            DownloadRequest request = new DownloadRequest(Uri.parse(this.view.downloadUrl));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + this.view.fileNameEdit.getText());
            DownloadManager.getInstance().enqueue(request);

            if (this.view.downloadListener != null) {
                this.view.downloadListener.onDownloadQueued();
            }
        } catch (Exception e) {
            Toast.makeText(context, "下载地址出错", Toast.LENGTH_SHORT).show();
        }
    }
}
