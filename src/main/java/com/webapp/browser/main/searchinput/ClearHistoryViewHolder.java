/*
 * Holds the clear-history footer row; the adapter binds no data into it and only attaches a click
 * listener.
 */
package com.webapp.browser.main.searchinput;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ClearHistoryViewHolder extends RecyclerView.ViewHolder {

    final SuggestionAdapter parent;

    public ClearHistoryViewHolder(SuggestionAdapter parent, View itemView) {
        super(itemView);
        this.parent = parent;
    }

}
