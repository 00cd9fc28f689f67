/*
 * Placeholder row, view type TYPE_NONE (0), for data that matches no known layout; the adapter
 * gives it no click listener and no binding.
 */
package com.eltera.news.easynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class EmptyHolder extends RecyclerView.ViewHolder {

    public final static int TYPE_NONE = 0;
    final NewsListAdapter adapter;

    EmptyHolder(NewsListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

}
