/*
 * Forwards a tap to ChannelAdapter.onChannelClick with the holder it was built for, so the
 * position is read at tap time, not fixed at creation.
 */
package com.eltera.news.easynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ChannelCellClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final RecyclerView.ViewHolder holder;

    ChannelCellClickListener(ChannelAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.onChannelClick(holder);
    }
}
