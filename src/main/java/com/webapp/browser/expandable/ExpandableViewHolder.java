/*
 * A RecyclerView row holder that flips an expanded flag on each click once attachClickListener has
 * made it the row's click listener. Each flip sets the flag, calls the onExpandedChanged hook with
 * false on expand and true on collapse, then reports the adapter position to the
 * ItemToggleListener if one is set.
 */
package com.webapp.browser.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ExpandableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ItemToggleListener listener;

    /**
     * A recycled holder keeps its last value until setExpanded is called, and the next click acts
     * on that value.
     */
    private boolean expanded = false;

    public ExpandableViewHolder(View itemView) {
        super(itemView);
    }

    public void attachClickListener() {
        // Attach a click listener to the entire row view
        itemView.setOnClickListener(this);
    }

    public void setExpanded(boolean value) {
        expanded = value;
    }

    /**
     * Override in subclasses
     */
    public void onExpandedChanged(boolean collapsed) {
    }

    public void setListener(ItemToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }


    public boolean canExpand() {
        // Override in subclasses
        return true;
    }

    protected void expand() {
        // Register that the view has expanded
        setExpanded(true);
        onExpandedChanged(false);
        if (listener != null) {
            // This may be RecyclerView.NO_POSITION if the row is no longer bound.
            listener.onExpand(getAdapterPosition());
        }
    }

    protected void collapse() {
        // Register that the item has collapsed
        setExpanded(false);
        onExpandedChanged(true);
        if (listener != null) {
            listener.onCollapse(getAdapterPosition());
        }
    }
}
