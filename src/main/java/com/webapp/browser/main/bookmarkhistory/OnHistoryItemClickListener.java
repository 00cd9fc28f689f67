package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

import com.eltera.tools.greendao.Bookmark;

/**
 * Click listener for every history item
 */
public interface OnHistoryItemClickListener {
    /**
     * @param view     Adapter item view
     * @param position item position in recyclerview
     * @param bookmark the clicked bookmark
     */
    void onItemClick(View view, int position, Bookmark bookmark);
}
