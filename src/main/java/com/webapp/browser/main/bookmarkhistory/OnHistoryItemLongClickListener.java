/*
 * Callback for a long press on a history row. It gets the row view, its position, its Bookmark and
 * the adapter's select mode at the moment of the press.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

import com.eltera.tools.greendao.Bookmark;

public interface OnHistoryItemLongClickListener {
    /**
     * isSelectedMode is the adapter state at the press. BookmarkLongClickListener only calls this
     * outside select mode, so it passes false.
     */
    void onItemLongClick(View view, int position, Bookmark bookmark, boolean isSelectedMode);
}
