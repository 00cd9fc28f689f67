/*
 * Created by ChannelAdapter for TYPE_OTHER_TITLE; it keeps no view references and gets no
 * listeners.
 */
package com.eltera.news.easynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds the "other channels" title row; it shows fixed text and is never bound.
 */
class ChannelTitleHolder extends RecyclerView.ViewHolder {

    ChannelTitleHolder(View view) {
        super(view);
    }
}
