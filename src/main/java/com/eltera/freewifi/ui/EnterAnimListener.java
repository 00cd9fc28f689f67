/*
 * Implements Animation.AnimationListener with empty bodies for start, end and repeat, so attaching
 * it changes nothing about the animation; it only keeps the ConnectStatePopup passed at
 * construction.
 */
package com.eltera.freewifi.ui;

import android.view.animation.Animation;

/**
 * Listens to the panel's slide-in; the popup needs nothing done when it ends.
 */
class EnterAnimListener implements Animation.AnimationListener {

    final ConnectStatePopup popup;

    EnterAnimListener(ConnectStatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
