/*
 * Ends the splash at once when the skip label is tapped: it disables the label, cancels the timed
 * finishTask and runs that task directly, so the timer does not run it a second time.
 */
package com.eltera.main.welcome;

import android.view.View;
import android.widget.TextView;

import com.eltera.tools.util.MainThread;

class SkipClickListener implements View.OnClickListener {

    WelcomeActivity activity;
    TextView skipView;

    SkipClickListener(WelcomeActivity activity, TextView skipView) {
        this.activity = activity;
        this.skipView = skipView;
    }

    @Override
    public void onClick(View view) {
        skipView.setEnabled(false);
        skipView.setClickable(false);
        MainThread.getMainHandler().removeCallbacks(activity.finishTask);

        activity.finishTask.run();
    }
}
