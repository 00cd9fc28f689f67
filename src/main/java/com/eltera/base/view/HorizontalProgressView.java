/*
 * Progress bar that draws its image as a percentage of the view's width. The static type only
 * changes on setProgress. The loop type uses ProgressHandler on the main looper, which adds one
 * point every 50 ms and wraps back to zero. The loop is started in the constructor and restarted
 * or stopped whenever window visibility changes.
 */
package com.eltera.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eltera.tools.ResIds;

/**
 * 水平进度条视图<br>
 * 支持:<br>
 * 1.静态进度条<br>
 * 2.循环进度条<br>
 */
public class HorizontalProgressView extends RelativeLayout {

	/**
	 * 静态进度条
	 */
	private static final int TYPE_STATIC = 0;

	/**
	 * 循环进度条
	 */
	private static final int TYPE_CIRCLE = 1;

	private ImageView progressImage;
	private int progressType;
	/**
	 * Current percentage. It is package-private so ProgressHandler can read it; in the loop it
	 * stays between 0 and 99.
	 */
	int progress = 0;
	/**
	 * Created on first startAnimating. ProgressHandler reschedules itself through this field.
	 */
	Handler progressHandler;

	public HorizontalProgressView(Context context, AttributeSet attrs) {
		super( context, attrs );

		TypedArray ta = context.obtainStyledAttributes( attrs, ResIds.HorizontalProgressView );

		Drawable drawable = ta.getDrawable( ResIds.HorizontalProgressView_progress_src );
		// A type other than the two constants takes neither branch below. The image then stays
		// visible at MATCH_PARENT width.
		progressType = ta.getInt( ResIds.HorizontalProgressView_progress_type, TYPE_STATIC );
		ta.recycle();

		setGravity( Gravity.CENTER_VERTICAL );

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
		params.addRule( RelativeLayout.ALIGN_PARENT_LEFT );
		progressImage = new ImageView( context );
		progressImage.setLayoutParams( params );
		progressImage.setBackgroundDrawable( drawable );

		addView( progressImage );

		if (progressType == TYPE_STATIC) {
			setProgress( 0 );
		} else if (progressType == TYPE_CIRCLE) {
			// The attach that follows also triggers onWindowVisibilityChanged. startAnimating
			// removes any pending message, so only one chain runs.
			startAnimating();
		}
	}

	/**
	 * 窗口可见时启动循环动画, 否则停止
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged( visibility );

		if (progressType == TYPE_CIRCLE) {
			if (visibility == View.VISIBLE) {
				startAnimating();
			} else {
				stopAnimating();
			}
		}
	}

	public void setProgress(int progress) {
		if (progress > 0) {
			ViewGroup.LayoutParams layoutParams = progressImage.getLayoutParams();
			// getWidth is 0 before layout, so an early call gives width 0. For example, with a
			// width of 400 px and progress 25, the width is 400 * 25 / 100 = 100 px. Multiplying
			// before dividing avoids integer truncation.
			layoutParams.width = getWidth() * progress / 100;
			progressImage.setLayoutParams( layoutParams );
			progressImage.setVisibility( View.VISIBLE );
			this.progress = progress;
		} else {
			// Zero or a negative value hides the image and stores 0.
			progressImage.setVisibility( View.GONE );
			this.progress = 0;
		}
	}

	private void startAnimating() {
		if (progressHandler == null) {
			progressHandler = new ProgressHandler( this, Looper.getMainLooper() );
		}
		// A chain already running is replaced, so only one advances the progress.
		progressHandler.removeMessages( 0 );
		progressHandler.sendEmptyMessage( 0 );
	}

	private void stopAnimating() {
		if (progressHandler != null) {
			// Each message schedules the next, so removing the pending one ends the chain.
			progressHandler.removeMessages( 0 );
		}
	}
}
