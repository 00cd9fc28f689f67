/*
 * Watches touches on the RecyclerView. A touch on a point with no child view under it is
 * intercepted, and on ACTION_DOWN it calls the view's clearSelection. Touches on a tile pass
 * through untouched.
 */
package com.eltera.main.website;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

class WebsiteOutsideTouchListener implements RecyclerView.OnItemTouchListener
{
    final WebsiteView view;

    WebsiteOutsideTouchListener(WebsiteView websiteview)
    {
        view = websiteview;
    }

    public boolean onInterceptTouchEvent(RecyclerView recyclerview, MotionEvent motionevent)
    {
        int action = motionevent.getActionMasked();
        boolean intercept;
        if(view.recyclerView.findChildViewUnder(motionevent.getX(), motionevent.getY()) == null)
        {
            if(action == MotionEvent.ACTION_DOWN)
                view.clearSelection();
            // Once intercepted, the rest of the gesture goes to this listener's empty
            // onTouchEvent, so a gesture that starts on empty space is not handled by the list.
            intercept = true;
        } else
        {
            intercept = false;
        }
        return intercept;
    }

    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {

    }

    public void onTouchEvent(RecyclerView recyclerview, MotionEvent motionevent)
    {

    }
}
