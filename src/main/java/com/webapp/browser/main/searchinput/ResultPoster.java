/*
 * Runnable posted to the main thread that hands a parsed suggestion list to the listener held by
 * its response callback.
 */
package com.webapp.browser.main.searchinput;

import java.util.ArrayList;

class ResultPoster implements Runnable {
    final SuggestionResponseCallback callback;
    final ArrayList items;

    ResultPoster(SuggestionResponseCallback callback, ArrayList items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void run() {
        callback.listener.onSuggestionsLoaded(items);
    }
}
