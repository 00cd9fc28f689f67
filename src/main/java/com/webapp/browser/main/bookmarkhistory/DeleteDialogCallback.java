package com.webapp.browser.main.bookmarkhistory;

import uk.me.lewisdeane.ldialogs.b;
import uk.me.lewisdeane.ldialogs.c;

/**
 * position is the command code from showDeleteDialog, not a page index. 1 is selected bookmarks, 2
 * is selected history and 3 is all history.
 */
class DeleteDialogCallback implements c {
    final BookmarkHistoryActivity activity;
    final int position;
    final b dialog;

    DeleteDialogCallback(BookmarkHistoryActivity activity, int position, b dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void a() {

        // Each branch deletes, then leaves edit mode so Done, paging and the bottom bar are
        // restored. Any other code only cancels the dialog.
        if (position == 1) {
            activity.bookmarkFragment.deleteSelected();
            activity.bookmarkFragment.exitEditMode();
        } else if (position == 2) {
            activity.historyFragment.deleteSelected(false);
            activity.historyFragment.exitEditMode();
        } else if (position == 3) {
            activity.historyFragment.deleteSelected(true);
            activity.historyFragment.exitEditMode();
        }
        dialog.cancel();
    }

    @Override
    public void b() {
        dialog.cancel();
    }
}
