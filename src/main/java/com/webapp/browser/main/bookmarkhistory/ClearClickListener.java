/*
 * Sends clicks on the bottom bar's clear or delete button to the activity's showDeleteDialog,
 * which decides whether a dialog appears.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

class ClearClickListener implements View.OnClickListener {
    final BookmarkHistoryActivity activity;

    ClearClickListener(BookmarkHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }
}
