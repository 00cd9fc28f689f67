/*
 * Opens a tapped history entry in BrowserActivity with the fragment's appContext. It ignores the
 * tap when the bookmark is null or its URL is null or empty, since TextUtils.isEmpty checks both.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.text.TextUtils;
import android.view.View;

import com.eltera.tools.greendao.Bookmark;
import com.webapp.browser.main.BrowserActivity;

class HistoryItemClickListener implements OnHistoryItemClickListener {
    final FragmentHistory fragment;

    HistoryItemClickListener(FragmentHistory fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, Bookmark bookmark) {
        if (bookmark == null || TextUtils.isEmpty(bookmark.getUrl())) {
            return;
        }
        BrowserActivity.start(fragment.appContext, bookmark.getUrl());
    }
}
