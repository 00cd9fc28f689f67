/*
 * Records where a long press happened in the activity's popupX and popupY, truncating the
 * coordinates to whole pixels.
 */
package com.webapp.browser.main;

import android.view.GestureDetector;
import android.view.MotionEvent;

class LongPressPositionListener extends GestureDetector.SimpleOnGestureListener
{
    final BaseBrowserActivity activity;

    LongPressPositionListener(BaseBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        activity.popupX = (int) e.getX();
        activity.popupY = (int) e.getY();
    }
}
