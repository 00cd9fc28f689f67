/*
 * Download form that shows a guessed file name in an editable field and the download directory in
 * a read-only field, and queues the download when its button is clicked. DownloadClickListener
 * reads the URL and the file name field, so setDownloadInfo fills both before the button is used.
 */
package com.webapp.browser.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.eltera.tools.util.StorageUtils;
import com.eltera.tools.util.UrlUtils;
import com.webapp.browser.LayoutResourceIds;
import com.webapp.browser.ViewIds;

public class WebDownloadView extends LinearLayout
{
    EditText fileNameEdit;
    private EditText savePathEdit;
    private Button downloadButton;
    private String savePath;
    private long fileSize;
    private String fileName;
    String downloadUrl;
    DownloadCallback downloadListener;

    public WebDownloadView(Context context) {
        this(context, null);
    }

    public WebDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutResourceIds.view_webdownload, this);
        fileNameEdit = (EditText) findViewById(ViewIds.et_filename);
        savePathEdit = (EditText) findViewById(ViewIds.et_savepath);
        downloadButton = (Button) findViewById(ViewIds.btn_download);
        // Turning off both focus modes keeps the save path field from being edited.
        savePathEdit.setFocusable(false);
        savePathEdit.setFocusableInTouchMode(false);
        downloadButton.setOnClickListener(new DownloadClickListener(this, context));
    }

    public void setDownloadInfo(String url, String contentDisposition, String mimetype, long contentLength) {
        fileName = UrlUtils.guessFileName(url, contentDisposition, mimetype);
        downloadUrl = url;
        // A length of zero or less becomes 10 * 1024 = 10240 bytes.
        fileSize = contentLength > 0 ? contentLength : 10 * 1024;
        savePath = StorageUtils.getDownloadDir();
        fileNameEdit.setText(fileName);
        savePathEdit.setText(savePath);
    }

    /**
     * Stored on the view, where DownloadClickListener reads it; null means no callback is made.
     */
    public void setDownloadListener(DownloadCallback listener) {
        this.downloadListener = listener;
    }
}
