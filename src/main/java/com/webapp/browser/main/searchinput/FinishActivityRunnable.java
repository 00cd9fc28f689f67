package com.webapp.browser.main.searchinput;

/**
 * A runnable that finishes the {@link SearchInputActivity}.
 */
class FinishActivityRunnable implements Runnable {

    /**
     * Posted with a delay by SearchInputActivity.search.
     */
    final SearchInputActivity activity;

    FinishActivityRunnable(SearchInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
