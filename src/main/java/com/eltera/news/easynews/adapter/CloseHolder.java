/*
 * Holds the close image view of a ChannelAdapter row, looked up once by id when the holder is
 * created, along with its owning adapter.
 */
package com.eltera.news.easynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.eltera.news.IdResources;

class CloseHolder extends RecyclerView.ViewHolder {
    ImageView closeImage;
    final ChannelAdapter adapter;

    public CloseHolder(ChannelAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        closeImage = (ImageView) view.findViewById(IdResources.channel_image_close);
    }

}
