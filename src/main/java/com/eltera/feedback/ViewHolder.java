/*
 * Groups one feedback row's content, time, icon and progress views with a reference to their
 * FeedbackListAdapter.
 */
package com.eltera.feedback;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder {
    final FeedbackListAdapter owner;

    TextView contentView;
    ProgressBar progressBar;
    ImageView iconView;
    TextView timeView;

    ViewHolder(FeedbackListAdapter owner) {
        this.owner = owner;
    }
}
