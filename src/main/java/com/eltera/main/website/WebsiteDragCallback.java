/*
 * Lets tiles be dragged in any direction, with swiping off. Drags never start from
 * ItemTouchHelper's own long press; the item listeners call startDrag themselves. Each step of a
 * drag is forwarded to the adapter's moveWebsite with the two current adapter positions.
 */
package com.eltera.main.website;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

class WebsiteDragCallback extends ItemTouchHelper.Callback
{
    final WebsiteView view;

    WebsiteDragCallback(WebsiteView websiteview)
    {
        super();
        view = websiteview;
    }

    public boolean isLongPressDragEnabled()
    {
        // Drag is started manually by WebsiteItemLongClickListener and WebsiteItemTouchListener,
        // which first check that the tile is editable.
        return false;
    }

    public boolean isItemViewSwipeEnabled()
    {
        return false;
    }

    public int getMovementFlags(RecyclerView recyclerview, RecyclerView.ViewHolder viewholder)
    {
        // 15 is ItemTouchHelper's UP, DOWN, LEFT and RIGHT bits together (1+2+4+8) as drag
        // directions; 0 means no swipe directions.
        return makeMovementFlags(15, 0);
    }

    public boolean onMove(RecyclerView recyclerview, RecyclerView.ViewHolder viewholder, RecyclerView.ViewHolder target)
    {
        view.adapter.moveWebsite(viewholder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    public void clearView(RecyclerView recyclerview, RecyclerView.ViewHolder viewholder)
    {
        super.clearView(recyclerview, viewholder);
    }

    public void onSelectedChanged(RecyclerView.ViewHolder viewholder, int actionState)
    {
        super.onSelectedChanged(viewholder, actionState);
    }

    public void onSwiped(RecyclerView.ViewHolder viewholder, int direction)
    {
    }
}
