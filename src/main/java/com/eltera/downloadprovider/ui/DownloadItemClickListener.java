/*
 * Handles a tap on a download row. In selection mode the row's checkbox is toggled and the
 * fragment records the new state; otherwise the fragment is asked to open that position.
 */
package com.eltera.downloadprovider.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * In selection mode a tap toggles the row; otherwise it opens the downloaded file.
 */
class DownloadItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentFileDownload fragment;

    DownloadItemClickListener(FragmentFileDownload fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.selectionMode) {
            FileDownloadItemView itemView = (FileDownloadItemView) view;
            // Toggling from code does not fire the checkbox's own click listener, so the fragment
            // is told directly on the next line.
            itemView.checkBox.toggle();
            // The id comes from the adapter, which is the record's _id, the same key that remove
            // and isItemChecked use.
            fragment.setItemChecked(id, itemView.checkBox.isChecked());
        } else {
            // openDownload acts only on finished rows; for other rows a tap does nothing.
            fragment.openDownload(position);
        }
    }
}
