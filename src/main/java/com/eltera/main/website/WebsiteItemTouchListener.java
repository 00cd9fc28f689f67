package com.eltera.main.website;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.eltera.tools.greendao.Website;

class WebsiteItemTouchListener implements View.OnTouchListener
{
    final WebsiteAdapter adapter;
    final WebsiteViewHolder holder;

    WebsiteItemTouchListener(WebsiteAdapter websiteadapter, WebsiteViewHolder websiteviewholder)
    {
        adapter = websiteadapter;
        holder = websiteviewholder;
    }

    /**
     * Acts only in edit mode. It consumes the event only for a move on a non-editable item. A move
     * starts a drag once more than 100 ms have passed since touch down.
     */
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        if(adapter.editing)
        {
            switch(MotionEventCompat.getActionMasked(motionevent))
            {
                // Action codes: 0 down, 1 up, 2 move, 3 cancel.
                case 0:
                    adapter.touchDownTime = System.currentTimeMillis();
                    break;
                case 1:
                case 3:
                    // With the time reset to 0, any later move passes the 100 ms check.
                    adapter.touchDownTime = 0L;
                    break;
                case 2:
                    int i = holder.getAdapterPosition();
                    if(i >= 0 && i < adapter.websites.size())
                    {
                        if(!((Website)adapter.websites.get(i)).getEditable())
                            return true;
                        if(System.currentTimeMillis() - adapter.touchDownTime > 100L)
                            adapter.touchHelper.startDrag(holder);
                    }
            }
            return false;
        } else
        {
            return false;
        }
    }
}
