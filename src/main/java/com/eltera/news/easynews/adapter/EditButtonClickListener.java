/*
 * Attached once per title holder; each tap flips ChannelAdapter's edit mode and rebinds the title
 * and user-channel rows.
 */
package com.eltera.news.easynews.adapter;

import android.view.View;

class EditButtonClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;

    EditButtonClickListener(ChannelAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleEditing();
    }
}
