/*
 * A long press on an editable tile switches the adapter into edit mode and starts dragging that
 * tile at once.
 */
package com.eltera.main.website;

import android.view.View;

class WebsiteItemLongClickListener
        implements android.view.View.OnLongClickListener
{

    final WebsiteAdapter adapter;
    final WebsiteViewHolder holder;

    WebsiteItemLongClickListener(WebsiteAdapter websiteadapter, WebsiteViewHolder websiteviewholder)
    {
        adapter = websiteadapter;
        holder = websiteviewholder;
    }

    public boolean onLongClick(View view)
    {
        int position = holder.getAdapterPosition();
        if(position >= 0 && position < adapter.websites.size() && adapter.websites.get(position).getEditable())
        {
            adapter.enterEditMode();
            adapter.touchHelper.startDrag(holder);
        }
        // Returns true in every case, so the long press is consumed even when nothing was started.
        return true;
    }
}
