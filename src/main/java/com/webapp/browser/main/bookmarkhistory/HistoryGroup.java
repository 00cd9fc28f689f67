/*
 * Holds one date-labelled group of history bookmarks as an ExpandableGroup, with the label as
 * title and the bookmarks as child items.
 */
package com.webapp.browser.main.bookmarkhistory;

import com.eltera.tools.greendao.Bookmark;
import com.webapp.browser.expandable.ExpandableGroup;

import java.util.List;

public class HistoryGroup implements ExpandableGroup {

    private String title;
    private List<Bookmark> bookmarks;

    public HistoryGroup(String title, List<Bookmark> data) {
        this.title = title;
        this.bookmarks = data;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<?> getChildItems() {
        return bookmarks;
    }

    public int getCount() {
        // A null or empty list counts as zero, so isEmpty is true for both.
        return (bookmarks != null && !bookmarks.isEmpty()) ? bookmarks.size() : 0;
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

}
