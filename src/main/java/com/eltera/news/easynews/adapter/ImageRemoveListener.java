/*
 * Animation callback that cleans up after a moving image in the channel screen: when the animation
 * ends, the temporary image is removed from its parent and the target view is shown.
 */
package com.eltera.news.easynews.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

class ImageRemoveListener implements Animation.AnimationListener {

    final ViewGroup parentGroup;
    final ImageView image;
    final View targetView;
    final ChannelAdapter adapter;

    ImageRemoveListener(ChannelAdapter adapter, ViewGroup parentGroup, ImageView image, View targetView) {
        this.adapter = adapter;
        this.parentGroup = parentGroup;
        this.image = image;
        this.targetView = targetView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parentGroup.removeView(image);
        // Only an INVISIBLE target is revealed; a GONE one stays hidden.
        if (targetView.getVisibility() == View.INVISIBLE) {
            targetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
