/*
 * Holds the edit button text and the tip text of a ChannelAdapter row; both views are found by id
 * once, when the holder is built, and kept with the owning adapter.
 */
package com.eltera.news.easynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltera.news.IdResources;

class EditHolder extends RecyclerView.ViewHolder {
    TextView editButton;
    TextView tipText;
    final ChannelAdapter adapter;

    public EditHolder(ChannelAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        editButton = (TextView) view.findViewById(IdResources.tv_btn_edit);
        tipText = (TextView) view.findViewById(IdResources.tv_tip);
    }
}
