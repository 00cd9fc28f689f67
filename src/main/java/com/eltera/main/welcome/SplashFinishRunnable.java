/*
 * Opens the main screen and closes the welcome activity; WelcomeActivity posts it on a timer and
 * SkipClickListener runs it early.
 */
package com.eltera.main.welcome;

import com.eltera.tools.util.ActivityLauncher;

class SplashFinishRunnable implements Runnable {

    WelcomeActivity activity;

    SplashFinishRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityLauncher.openMainActivity(activity);
        activity.finish();
    }
}
