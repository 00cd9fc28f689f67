package com.webapp.browser.main;

/**
 * Notified when a download has been queued. It is never called if queuing fails.
 */
public interface DownloadCallback
{
    /**
     * Called after {@link WebDownloadView} has queued the download.
     */
    void onDownloadQueued();
}
