package com.eltera.downloadprovider.ui;

import android.database.ContentObserver;
import android.os.Handler;

/** Observer to get notified when the content observed changes. */
class DownloadObserver extends ContentObserver {
    final FragmentFileDownload fragment;

    public DownloadObserver(FragmentFileDownload fragment) {
        // new Handler() binds to the calling thread's Looper, so this must be constructed on a
        // thread that has one.
        super(new Handler());
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
    }
}
