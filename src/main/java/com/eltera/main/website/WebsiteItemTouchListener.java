/*
 * During edit mode, starts dragging a tile once the finger moves more than 100 ms after it went
 * down. It shares its timestamp with every other tile through the adapter's touchDownTime.
 */
package com.eltera.main.website;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

class WebsiteItemTouchListener implements View.OnTouchListener
{
    final WebsiteAdapter adapter;
    final WebsiteViewHolder holder;

    WebsiteItemTouchListener(WebsiteAdapter websiteadapter, WebsiteViewHolder websiteviewholder)
    {
        adapter = websiteadapter;
        holder = websiteviewholder;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(adapter.editing)
        {
            switch(MotionEventCompat.getActionMasked(motionevent))
            {
                case MotionEvent.ACTION_DOWN:
                    adapter.touchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Resetting to 0 ends the timing for this gesture.
                    adapter.touchDownTime = 0L;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int position = holder.getAdapterPosition();
                    if(position >= 0 && position < adapter.websites.size())
                    {
                        // Returning true consumes the move on a non-editable tile, so it never
                        // starts a drag.
                        if(!adapter.websites.get(position).getEditable())
                            return true;
                        // Example: down at 1000 ms and a move at 1050 ms gives 50, so no drag; a
                        // move at 1150 ms gives 150, which is over 100, so the drag starts.
                        if(System.currentTimeMillis() - adapter.touchDownTime > 100L)
                            adapter.touchHelper.startDrag(holder);
                    }
            }
            // Returning false for every other case leaves the event to the view's click and
            // long-click handling.
            return false;
        } else
        {
            return false;
        }
    }
}
