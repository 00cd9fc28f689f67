/*
 * Captures a page's title, url and favicon when it is created and passes them to
 * DBService.updateHistory when run.
 */
package com.webapp.browser.main.bookmarkhistory;

import com.eltera.tools.greendao.DBService;

/**
 * Records one visited page in the history table. Run off the main thread through ThreadPoolUtils.
 */
public class HistoryRecordEvent implements Runnable {
    final String title;
    final String url;
    final String favicon;

    public HistoryRecordEvent(String title, String url, String favicon) {
        this.title = title;
        this.url = url;
        this.favicon = favicon;
    }

    @Override
    public void run() {
        // The write happens on whichever thread calls run, which is why the values are final
        // fields fixed at construction.
        DBService.getInstance().updateHistory(title, url, favicon);
    }
}
