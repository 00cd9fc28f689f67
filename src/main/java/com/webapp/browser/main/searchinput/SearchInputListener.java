/*
 * Callbacks raised when a suggestion row or the clear-history footer is clicked.
 */
package com.webapp.browser.main.searchinput;

public interface SearchInputListener {

    public void onSuggestionSelected(SuggestionItem item);

    public void onClearHistory();
}
