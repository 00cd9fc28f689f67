/*
 * Records the tapped grid position in the activity and then finishes it. The position must be set
 * first because finish reads it when building the result message.
 */
package com.eltera.news.easynews.ui;

import android.view.View;

import com.eltera.news.easynews.adapter.OnItemClickListener;

class ChannelItemClickListener implements OnItemClickListener {
    final ChannelEditActivity activity;

    ChannelItemClickListener(ChannelEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.selectedPosition = position;
        activity.finish();
    }
}
