/*
 * A plain RecyclerView holder with no click handling, for rows that never expand.
 */
package com.webapp.browser.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
