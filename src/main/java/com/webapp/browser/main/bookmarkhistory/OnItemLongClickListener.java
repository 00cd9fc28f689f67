/*
 * Receives a long-pressed bookmark row; editMode is the adapter's flag at the time of the press.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

import com.eltera.tools.greendao.Bookmark;

public interface OnItemLongClickListener {

    void onItemLongClick(View view, int position, Bookmark bookmark, boolean editMode);
}
