/*
 * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left empty.
 * The watcher drives SearchInputActivity directly through its clearButton and handler fields and
 * its methods.
 */
package com.webapp.browser.main.searchinput;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Follows the search field: empty text brings back the search history, other text asks
 * InputHandler for suggestions once typing pauses.
 */
class SearchTextWatcher implements TextWatcher {

    /**
     * Pause in typing, in ms, before suggestions are requested.
     */
    private static final long SUGGEST_DELAY = 300;

    final SearchInputActivity activity;

    SearchTextWatcher(SearchInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Each change drops the message still queued for the previous text, so only the last text
     * is requested.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (TextUtils.isEmpty(text)) {
            activity.clearButton.setVisibility(View.GONE);
            // Runs before loadHistory, so no pending request for older text remains when the
            // history list loads.
            activity.cancelPendingRequest();
            activity.loadHistory();
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.handler.removeMessages(0);
            // Message what 0 carries the text as obj. Typing "ab" quickly first posts "a", then
            // removes it and posts "ab" for 300 ms later, so only "ab" is requested.
            activity.handler.sendMessageDelayed(activity.handler.obtainMessage(0, text), SUGGEST_DELAY);
        }
    }
}
