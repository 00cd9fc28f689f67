/*
 * Turns a long press on a bookmark row into edit mode for the whole bookmark page by calling the
 * fragment's enterEditMode; the other arguments are ignored.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

import com.eltera.tools.greendao.Bookmark;

class BookmarkItemLongClickListener implements OnItemLongClickListener {
    final FragmentBookmark fragment;

    BookmarkItemLongClickListener(FragmentBookmark fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(View view, int position, Bookmark bookmark, boolean editMode) {
        fragment.enterEditMode();
    }
}
