/*
 * Holds one tile's icon, title and delete-mark views, found by id in the inflated item layout,
 * together with the adapter that created it.
 */
package com.eltera.main.website;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tl.news.R;

class WebsiteViewHolder extends RecyclerView.ViewHolder
{

    final WebsiteAdapter adapter;
    ImageView icon;
    TextView title;
    /**
     * Made VISIBLE or INVISIBLE by bindItem depending on edit mode and whether the item can be
     * deleted.
     */
    TextView deleteView;

    public WebsiteViewHolder(WebsiteAdapter websiteadapter, View view)
    {
        super(view);
        adapter = websiteadapter;
        icon = (ImageView)view.findViewById(R.id.icon);
        title = (TextView)view.findViewById(R.id.name);
        deleteView = (TextView)view.findViewById(R.id.delete);
    }
}
