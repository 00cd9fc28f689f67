/*
 * Forwards a click on the clear-history footer row to the adapter's listener, which wipes stored
 * history.
 */
package com.webapp.browser.main.searchinput;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

    final SuggestionAdapter adapter;

    ClearHistoryClickListener(SuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onClearHistory();
    }
}
