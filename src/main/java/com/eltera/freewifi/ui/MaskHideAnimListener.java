/*
 * Hides the popup's mask view once the exit fade animation ends, so the backdrop is gone along
 * with the slid-out content. Start and repeat events are ignored.
 */
package com.eltera.freewifi.ui;

import android.view.View;
import android.view.animation.Animation;

class MaskHideAnimListener implements Animation.AnimationListener {
    final ConnectStatePopup popup;

    MaskHideAnimListener(ConnectStatePopup popup) {
        this.popup = popup;
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }
    @Override
    public void onAnimationEnd(Animation animation) {
        this.popup.maskView.setVisibility(View.GONE);
    }
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
