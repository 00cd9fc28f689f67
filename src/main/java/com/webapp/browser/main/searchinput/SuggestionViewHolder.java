/*
 * Finds the title, URL and thumbnail views once when the row is created, so the adapter binds each
 * item without searching the row again.
 */
package com.webapp.browser.main.searchinput;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.webapp.browser.ViewIds;

class SuggestionViewHolder extends RecyclerView.ViewHolder {
    final SuggestionAdapter parent;
    TextView titleView;
    TextView urlView;
    ImageView thumbnailView;

    public SuggestionViewHolder(SuggestionAdapter parent, View itemView) {
        super(itemView);
        this.parent = parent;
        this.titleView = (TextView) itemView.findViewById(ViewIds.tv_title);
        this.urlView = (TextView) itemView.findViewById(ViewIds.tv_url);
        this.thumbnailView = (ImageView) itemView.findViewById(ViewIds.iv_thumbnail);
    }
}
