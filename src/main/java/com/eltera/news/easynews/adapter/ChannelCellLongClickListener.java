/*
 * Built once per user-channel holder in ChannelAdapter.onCreateViewHolder, and keeps that holder,
 * which startDrag passes to the adapter's ItemTouchHelper.
 */
package com.eltera.news.easynews.adapter;

import android.view.View;

/**
 * A long press on a user channel turns edit mode on and starts dragging it. Always returns true, so
 * no click follows.
 */
class ChannelCellLongClickListener implements View.OnLongClickListener {
    final ChannelAdapter adapter;
    final ChannelEditHolder holder;

    ChannelCellLongClickListener(ChannelAdapter adapter, ChannelEditHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.startDrag(holder);
        return true;
    }
}
