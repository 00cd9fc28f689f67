package com.webapp.browser.main;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Records where a long press happened so a later popup can be placed at that point.
 */
class LongPressPositionListener extends GestureDetector.SimpleOnGestureListener
{
    final BaseBrowserActivity activity;

    LongPressPositionListener(BaseBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLongPress(MotionEvent arg0) {
        // Coordinates are view-relative and truncated to whole pixels.
        activity.popupX = (int) arg0.getX();
        activity.popupY = (int) arg0.getY();
    }
}
