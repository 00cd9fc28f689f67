/*
 * Receives a tapped bookmark row's view, adapter position and bookmark.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

import com.eltera.tools.greendao.Bookmark;

public interface OnItemClickListener {
    void onItemClick(View view, int position, Bookmark bookmark);
}
