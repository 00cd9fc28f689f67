/*
 * Forwards clicks on the title bar's done button to the activity's onDoneClick, which leaves edit
 * mode on the current page.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
    final BookmarkHistoryActivity activity;

    DoneClickListener(BookmarkHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDoneClick();
    }
}
