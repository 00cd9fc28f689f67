/*
 * Replaces the suggestion list with freshly fetched suggestions, hiding the clear-history footer
 * because these rows are not stored history.
 */
package com.webapp.browser.main.searchinput;

import java.util.ArrayList;

/**
 * Suggestions callback data event listener.
 */
class ActivitySuggestionListener implements SuggestionListener {

    final SearchInputActivity activity;

    ActivitySuggestionListener(SearchInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuggestionsLoaded(ArrayList<SuggestionItem> items) {
        activity.adapter.setShowClearButton(false);
        activity.adapter.setItems(items);
    }
}
