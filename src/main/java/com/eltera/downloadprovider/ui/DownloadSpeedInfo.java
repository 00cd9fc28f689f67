package com.eltera.downloadprovider.ui;

/**
 * Last speed sample for one running download: time in ms, bytes at that time, and bytes gained
 * per second since the previous sample.
 */
class DownloadSpeedInfo {
    final FileDownloadAdapter adapter;

    long timestamp;
    
    long speed;
    
    long lastBytes;
    
    DownloadSpeedInfo(FileDownloadAdapter adapter) {
        this.adapter = adapter;
    }
}
