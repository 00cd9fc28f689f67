/*
 * Finishes the feedback activity when the view it is attached to is clicked.
 */
package com.eltera.feedback;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CustomFeedbackActivity activity;

    BackClickListener(CustomFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
