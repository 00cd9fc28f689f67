/*
 * Immutable row value: display text, optional URL and a type code, where SEARCH marks a keyword
 * row shown without a URL.
 */
package com.webapp.browser.main.searchinput;

public class SuggestionItem {
    public static final int SEARCH = 3;

    private String text;
    private int type;
    private String url;

    public SuggestionItem(String text, String url, int type) {
        this.text = text;
        this.type = type;
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
