/*
 * Opens the tapped bookmark's URL in BrowserActivity with the fragment's appContext. The bookmark
 * adapter calls it only for taps outside edit mode.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

import com.eltera.tools.greendao.Bookmark;
import com.webapp.browser.main.BrowserActivity;

class BookmarkItemClickListener implements OnItemClickListener {
    final FragmentBookmark fragment;

    BookmarkItemClickListener(FragmentBookmark fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, Bookmark bookmark) {
        BrowserActivity.start(fragment.appContext, bookmark.getUrl());
    }
}
