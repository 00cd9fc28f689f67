/*
 * Keeps the fragment's has-downloads flag in step with its adapter: on each data change the flag
 * is true only when an adapter exists and holds at least one row.
 */
package com.eltera.downloadprovider.ui;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {
    final FragmentFileDownload fragment;
    
    AdapterDataObserver(FragmentFileDownload fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        if(fragment.adapter != null 
                && fragment.adapter.getCount() > 0) {
            fragment.setHasDownloads(true);
        } else {
            fragment.setHasDownloads(false);
        }
    }
}
