/*
 * Wraps the carousel ads layout as the list's single header row; it does no binding of its own.
 */
package com.eltera.news.easynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AdsContainerHolder extends RecyclerView.ViewHolder {

    final NewsListAdapter adapter;

    public AdsContainerHolder(NewsListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
