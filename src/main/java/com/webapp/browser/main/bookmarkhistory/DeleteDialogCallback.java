/*
 * Runs the deletion the confirm dialog was opened for, then cancels that dialog.
 */
package com.webapp.browser.main.bookmarkhistory;

import uk.me.lewisdeane.ldialogs.b;
import uk.me.lewisdeane.ldialogs.c;

/**
 * command is the code that showDeleteDialog picked: 1 is selected bookmarks, 2
 * is selected history and 3 is all history.
 */
class DeleteDialogCallback implements c {
    final BookmarkHistoryActivity activity;
    final int command;
    final b dialog;

    DeleteDialogCallback(BookmarkHistoryActivity activity, int command, b dialog) {
        this.activity = activity;
        this.command = command;
        this.dialog = dialog;
    }

    @Override
    public void a() {

        // Each branch deletes and then leaves edit mode, so the activity's done button, bottom bar
        // and paging are reset. Commands 2 and 3 differ only in the deleteAll flag passed to the
        // history fragment.
        if (command == 1) {
            activity.bookmarkFragment.deleteSelected();
            activity.bookmarkFragment.exitEditMode();
        } else if (command == 2) {
            activity.historyFragment.deleteSelected(false);
            activity.historyFragment.exitEditMode();
        } else if (command == 3) {
            activity.historyFragment.deleteSelected(true);
            activity.historyFragment.exitEditMode();
        }
        dialog.cancel();
    }

    @Override
    public void b() {
        // b only cancels the dialog and deletes nothing.
        dialog.cancel();
    }
}
