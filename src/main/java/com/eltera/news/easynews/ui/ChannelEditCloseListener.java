/*
 * Handles the close button by calling the activity's finish, which saves changes and posts the
 * result before the screen closes.
 */
package com.eltera.news.easynews.ui;

import android.view.View;

class ChannelEditCloseListener implements View.OnClickListener {
    final ChannelEditActivity activity;

    ChannelEditCloseListener(ChannelEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
