/*
 * Redraws the feedback list for any message it receives, ignoring the message's contents.
 */
package com.eltera.feedback;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler {
    final CustomFeedbackActivity activity;

    FeedbackHandler(CustomFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.adapter.notifyDataSetChanged();
    }
}
