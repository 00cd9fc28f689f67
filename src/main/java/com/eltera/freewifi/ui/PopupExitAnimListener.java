package com.eltera.freewifi.ui;

import android.view.animation.Animation;

import com.eltera.tools.util.MainThread;

/**
 * When the panel's slide-out ends, hands the real dismissal to a Runnable.
 */
class PopupExitAnimListener implements Animation.AnimationListener {

    final ConnectStatePopup popup;
    PopupExitAnimListener(ConnectStatePopup popup) {
        this.popup = popup;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Dismissal runs from a Runnable handed to MainThread.post rather than inside this
        // callback.
        MainThread.post(new PopupDismissRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
