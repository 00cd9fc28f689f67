/*
 * Sends each bottom-bar button to the fragment by view id: clear and delete open dialogs, and
 * manage and done switch selection mode on and off. Unknown ids are ignored.
 */
package com.eltera.downloadprovider.ui;

import android.view.View;

import com.eltera.downloadprovider.R;

/**
 * Clicks on the bottom bar: clear, manage, delete, done.
 */
class BottomBarClickListener implements View.OnClickListener {
    final FragmentFileDownload fragment;

    BottomBarClickListener(FragmentFileDownload fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_clear) {
            fragment.showClearDialog();
        } else if (id == R.id.btn_delete) {
            fragment.showDeleteDialog();
        } else if (id == R.id.btn_manage) {
            // setSelectionMode clears the selection, so entering or leaving the mode always starts
            // with nothing checked.
            fragment.setSelectionMode(true);
        } else if (id == R.id.btn_done) {
            fragment.setSelectionMode(false);
        }
    }
}
