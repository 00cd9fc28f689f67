/*
 * Adds a lock flag to TabLayout. While it is off, both touch hooks report every event as handled
 * without passing it on, so taps never reach the tabs.
 */
package com.eltera.base;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * TabLayout whose tabs can be locked: while locked, taps on the tabs are swallowed.
 */
public class BaseTabLayout extends TabLayout {
	private boolean canSelect = true;

	public BaseTabLayout(Context context, AttributeSet attrs) {
		super( context, attrs );
	}

	public void setCanSelect(boolean canSelect) {
		this.canSelect = canSelect;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While locked, every event is taken from the tab views here and sent to onTouchEvent
		// below, which consumes it.
		return !canSelect || super.onInterceptTouchEvent( ev );
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !canSelect || super.onTouchEvent( ev );
	}
}
