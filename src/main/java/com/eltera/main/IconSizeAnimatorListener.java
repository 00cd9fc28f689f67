/*
 * Applies each value from MainActivity's icon animator as both the width and height of the icon,
 * so the icon stays square while it grows.
 */
package com.eltera.main;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;

class IconSizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final MainActivity activity;
    final ViewGroup.LayoutParams params;
    final ImageView icon;

    IconSizeAnimatorListener(MainActivity activity, ViewGroup.LayoutParams params, ImageView icon) {
        this.activity = activity;
        this.params = params;
        this.icon = icon;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        this.params.height = animatedValue;
        this.params.width = animatedValue;
        // Setting the params again is what makes the icon lay out at the new size on each frame.
        this.icon.setLayoutParams(this.params);
    }
}
