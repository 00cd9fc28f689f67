/*
 * Maps a choice index to the fragment's delete-files flag, false for 0 and true for 1, then runs
 * deleteSelected and dismisses the held j instance.
 */
package com.eltera.downloadprovider.ui;

import uk.me.lewisdeane.ldialogs.j;
import uk.me.lewisdeane.ldialogs.m;

class DeleteConfirmListener implements m {
    final FragmentFileDownload fragment;
    final j dialog;
    
    DeleteConfirmListener(FragmentFileDownload fragment, j dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(int which, String[] options, String input) {
        // The flag is set first so it already holds this choice when deleteSelected runs; any
        // other index deletes nothing.
        if(which == 0) {
            fragment.setDeleteFiles(false);
            fragment.deleteSelected();
        } else if(which == 1) {
            fragment.setDeleteFiles(true);
            fragment.deleteSelected();
        }
        
        dialog.dismiss();
    }
}
