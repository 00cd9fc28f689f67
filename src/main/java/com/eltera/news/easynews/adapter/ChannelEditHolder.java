/*
 * Holds the views of one editable channel cell in ChannelAdapter, and switches the name's
 * background between a pressed and a normal drawable when its touch state changes.
 */
package com.eltera.news.easynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.news.DrawableResources;
import com.eltera.news.IdResources;
import com.eltera.news.easynews.helper.ItemTouchStateHolder;

class ChannelEditHolder extends RecyclerView.ViewHolder implements ItemTouchStateHolder {
    TextView nameText;
    ImageView editIcon;
    final ChannelAdapter adapter;

    public ChannelEditHolder(ChannelAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameText = (TextView) view.findViewById(IdResources.tv_name);
        editIcon = (ImageView) view.findViewById(IdResources.img_edit);
    }

    /**
     * Pressed look: swaps in the _p variant of the channel item background; showNormal puts the
     * plain one back.
     */
    @Override
    public void showPressed() {
        nameText.setBackgroundResource(DrawableResources.bg_channel_item_p);
    }

    @Override
    public void showNormal() {
        nameText.setBackgroundResource(DrawableResources.bg_channel_item);
    }
}
