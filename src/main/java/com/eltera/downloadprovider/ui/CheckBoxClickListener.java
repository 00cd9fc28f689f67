/*
 * Passes a click on a row's checkbox to the row's SelectionListener, with the row's download id
 * and the box's new checked state.
 */
package com.eltera.downloadprovider.ui;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {
    final FileDownloadItemView itemView;

    CheckBoxClickListener(FileDownloadItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        itemView.selectionListener.setItemChecked(itemView.downloadId, itemView.checkBox.isChecked());
    }
}
