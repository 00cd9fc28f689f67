/*
 * Main-thread handler that advances its owner's loop progress.
 */
package com.eltera.base.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ProgressHandler extends Handler {
	final HorizontalProgressView owner;

	ProgressHandler(HorizontalProgressView owner, Looper looper) {
		super( looper );

		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage( msg );
		// The next step is queued before the update. From 0, a sweep of about 100 steps takes
		// about 5 s before it wraps to 0.
		owner.progressHandler.sendEmptyMessageDelayed( 0, 50 );

		int progress = owner.progress;
		// Reaching 100 resets the bar to hidden at 0.
		if (++progress < 100) {
			owner.setProgress( progress );
		} else {
			owner.setProgress( 0 );
		}
	}
}
