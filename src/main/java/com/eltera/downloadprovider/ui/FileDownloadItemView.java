/*
 * Row view that finds its child views once, when its layout has been inflated, and keeps them in
 * fields that the adapter and listeners read. The adapter sets a download id and a
 * SelectionListener on each bind; a click on the checkbox reports that id and the box's state to
 * the listener.
 */
package com.eltera.downloadprovider.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltera.downloadprovider.R;

/**
 * 下载列表的一行 (R.layout.filedownload_item 的根), 勾选框把选择告诉 SelectionListener。
 */
public class FileDownloadItemView extends RelativeLayout {
    /**
     * These fields are null until onFinishInflate runs.
     */
    CheckBox checkBox;
    ImageView iconView;
    TextView titleView;
    ProgressBar progressBar;
    TextView sizeView;
    TextView statusView;

    /**
     * The adapter rewrites this whenever it binds a recycled row; the checkbox listener reads it
     * at click time, so the click goes to the current record.
     */
    long downloadId;
    SelectionListener selectionListener;

    public FileDownloadItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        checkBox = (CheckBox) findViewById(R.id.cb_fav);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        progressBar = (ProgressBar) findViewById(R.id.download_progress);
        sizeView = (TextView) findViewById(R.id.tv_info);
        statusView = (TextView) findViewById(R.id.tv_state);
        // One listener per view, created once; it reads downloadId and selectionListener at click
        // time, so rebinding needs no new listener.
        checkBox.setOnClickListener(new CheckBoxClickListener(this));
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }
}
