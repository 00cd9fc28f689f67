/*
 * Handles a tap on a website tile. In edit mode it deletes the tile from the list, the view and
 * the database. Otherwise it hands the tile to the adapter's item listener.
 */
package com.eltera.main.website;

import android.view.View;

import com.eltera.tools.greendao.DBService;
import com.eltera.tools.greendao.Website;

class WebsiteItemClickListener implements View.OnClickListener
{
    final WebsiteAdapter adapter;
    final WebsiteViewHolder holder;

    WebsiteItemClickListener(WebsiteAdapter websiteadapter, WebsiteViewHolder websiteviewholder)
    {
        adapter = websiteadapter;
        holder = websiteviewholder;
    }

    public void onClick(View view)
    {
        int position = holder.getAdapterPosition();
        // The position is read at click time. A holder with no current position, such as -1, fails
        // this check and the click is ignored.
        if(position >= 0 && position < adapter.websites.size())
        {
            Website website = adapter.websites.get(position);
            if(adapter.editing)
            {
                // Only editable tiles whose class is not protected can be deleted; taps on other
                // tiles in edit mode do nothing.
                if(website.getEditable() && !WebsiteAdapter.isProtectedClass(website.getClassName()))
                {
                    adapter.websites.remove(position);
                    adapter.notifyItemRemoved(position);
                    DBService.getInstance().deleteWebsite(website);
                    return;
                }
            } else
            if(adapter.itemListener != null)
            {
                adapter.itemListener.onItemClick(website, position);
                return;
            }
        }
    }
}
