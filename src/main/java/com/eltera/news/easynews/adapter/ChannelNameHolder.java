/*
 * Holds the name text view of one channel cell in ChannelAdapter; the view is looked up once, when
 * the holder is created.
 */
package com.eltera.news.easynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltera.news.IdResources;

class ChannelNameHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    final ChannelAdapter adapter;

    public ChannelNameHolder(ChannelAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameText = (TextView) view.findViewById(IdResources.tv_name);
    }
}
