/*
 * Receives a list of suggestions once a fetch has parsed them.
 */
package com.webapp.browser.main.searchinput;

import java.util.ArrayList;

/**
 * Suggestions callback interface.
 */
public interface SuggestionListener {

    void onSuggestionsLoaded(ArrayList<SuggestionItem> items);
}
