/*
 * A swipe-to-refresh gesture starts a new conversation sync through the activity's loadReplies.
 */
package com.eltera.feedback;

import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final CustomFeedbackActivity activity;

    RefreshListener(CustomFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadReplies();
    }
}
