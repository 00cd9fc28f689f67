package com.eltera.main.website;

import android.view.View;

import com.eltera.tools.greendao.Website;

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

    /**
     * A long press on an editable item enters edit mode and starts dragging it. Always returns
     * true, so no click follows.
     */
    public boolean onLongClick(View view)
    {
        int i = holder.getAdapterPosition();
        if(i >= 0 && i < adapter.websites.size() && ((Website)adapter.websites.get(i)).getEditable())
        {
            adapter.enterEditMode();
            adapter.touchHelper.startDrag(holder);
        }
        return true;
    }
}
