/*
 * Turns a long press on a history row into edit mode for the history page through the fragment's
 * enterEditMode, ignoring the other arguments.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

import com.eltera.tools.greendao.Bookmark;

class HistoryItemLongClickListener implements OnHistoryItemLongClickListener {
    final FragmentHistory fragment;

    HistoryItemLongClickListener(FragmentHistory fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(View view, int position, Bookmark bookmark, boolean editMode) {
        fragment.enterEditMode();
    }
}
