/*
 * Loading indicator: a centered ImageView that spins a drawable taken from XML attributes. The
 * spin starts in the constructor. show and hide toggle visibility and the animation, and the
 * running flag turns repeated calls into no-ops. Turn length and direction are fixed when the view
 * is created.
 */
package com.eltera.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eltera.tools.ResIds;

/**
 * 圆形载入视图
 */
public class CircleLoadingView extends RelativeLayout {

	private ImageView imageView;

	/**
	 * This starts true because the constructor already starts the spin. show therefore does
	 * nothing until hide has been called.
	 */
	private boolean running;
	private Animation spinAnimation;

	public CircleLoadingView(Context context, AttributeSet attrs) {
		super( context, attrs );

		TypedArray ta = context.obtainStyledAttributes( attrs, ResIds.CircleLoadingView );

		Drawable drawable = ta.getDrawable( ResIds.CircleLoadingView_src );
		// The default is 1000 ms per full turn. The value is unboxed when passed to
		// createRotateAnimation.
		Integer duration = ta.getInteger( ResIds.CircleLoadingView_loading_duration, 1000 );
		// true spins from 0 to 360 degrees, clockwise; false spins from 0 to -360.
		boolean direction = ta.getBoolean( ResIds.CircleLoadingView_clockdirection, true );
		ta.recycle();

		setGravity( Gravity.CENTER );

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
		params.addRule( RelativeLayout.CENTER_IN_PARENT );

		spinAnimation = createRotateAnimation( direction, duration );

		imageView = new ImageView( context );
		imageView.setLayoutParams( params );
		imageView.setImageDrawable( drawable );
		imageView.startAnimation( spinAnimation );

		addView( imageView );

		running = true;
	}

	public void show() {
		if (!running) {
			setVisibility( VISIBLE );

			running = true;

			// reset restarts the cancelled animation from 0 degrees instead of resuming midway.
			spinAnimation.reset();
			imageView.startAnimation( spinAnimation );
		}
	}

	public void hide() {
		if (running) {
			// GONE also frees the view's layout space.
			setVisibility( View.GONE );

			running = false;

			spinAnimation.cancel();
			// Clearing the animation stops the ImageView from redrawing frames while hidden.
			imageView.clearAnimation();
		}
	}

	/**
	 * @param duration [0,..],以ms为单位
	 */
	private Animation createRotateAnimation(boolean direction, int duration) {
		int toDegrees = 360;
		if (!direction) {
			toDegrees = -toDegrees;
		}
		// Pivots of 0.5 relative to the view itself rotate the image about its own center, so it
		// spins in place.
		Animation animation = new RotateAnimation( 0, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
		animation.setDuration( duration );
		animation.setRepeatMode( Animation.RESTART );
		animation.setRepeatCount( Animation.INFINITE );
		animation.setStartOffset( -1 );
		// A linear interpolator keeps the speed constant, so there is no easing pause at each
		// repeated turn.
		animation.setInterpolator( new LinearInterpolator() );

		return animation;
	}
}
