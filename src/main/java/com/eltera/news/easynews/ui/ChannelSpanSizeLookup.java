/*
 * Tells the four-column channel grid how many columns each adapter row takes, based on the row's
 * view type.
 */
package com.eltera.news.easynews.ui;

import android.support.v7.widget.GridLayoutManager;

import com.eltera.news.easynews.adapter.ChannelAdapter;

class ChannelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ChannelEditActivity activity;
    final ChannelAdapter adapter;

    ChannelSpanSizeLookup(ChannelEditActivity activity, ChannelAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    // Channel cells take a single cell, every other row spans the whole grid
    @Override
    public int getSpanSize(int position) {
        int type = adapter.getItemViewType(position);
        // The 4 must match the span count given to GridLayoutManager in ChannelEditActivity. If
        // one changes, the other must change too.
        return (type == ChannelAdapter.TYPE_MY || type == ChannelAdapter.TYPE_OTHER) ? 1 : 4;
    }
}
