package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

import com.eltera.tools.greendao.Bookmark;

/**
 * OnItemClickListener for every bookmark item
 */
public interface OnItemClickListener2 {
    /**
     * @param view     Adapter item view
     * @param position item position in recyclerview
     * @param bookmark the clicked bookmark
     */
    void onItemClick(View view, int position, Bookmark bookmark);
}
