/*
 * Turns a choice index into a clearDownloads call on the fragment, then dismisses the held j
 * instance.
 */
package com.eltera.downloadprovider.ui;

import uk.me.lewisdeane.ldialogs.j;
import uk.me.lewisdeane.ldialogs.m;

class ClearConfirmListener implements m {
    final FragmentFileDownload fragment;
    final j dialog;
    
    ClearConfirmListener(FragmentFileDownload fragment, j dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void a(int which, String[] options, String input) {
        // Only 0 (false) and 1 (true) clear anything; any other index clears nothing but still
        // dismisses.
        if(which == 0) {
            fragment.clearDownloads(false);
        } else if(which == 1) {
            fragment.clearDownloads(true);
        }
        
        dialog.dismiss();
    }
}
