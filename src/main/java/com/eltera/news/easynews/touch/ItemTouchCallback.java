/*
 * Lets ItemTouchHelper drag rows in the channel editor. Only rows of type ChannelAdapter.TYPE_MY
 * get movement flags, and each accepted move is passed to the adapter's moveChannel. While a row
 * is held, onSelectedChanged switches it to its pressed look through ItemTouchStateHolder, and
 * clearView switches it back once the helper lets go.
 */
package com.eltera.news.easynews.touch;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.eltera.news.easynews.adapter.ChannelAdapter;
import com.eltera.news.easynews.helper.ItemTouchStateHolder;

/**
 * Drag to reorder the user's channels in the channel editor. The adapter starts each drag itself;
 * there is no swipe.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    @Override
    public boolean isLongPressDragEnabled() {
        // With false, a long press alone never lifts a row; a drag begins only when startDrag is
        // called on the helper.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Only the user's channels move, in all four directions.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() == ChannelAdapter.TYPE_MY) {
            // The swipe flags are 0, so even these rows can only be dragged, never swiped away.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        // Returning 0 means rows of any other type cannot be picked up at all.
        return 0;
    }

    /**
     * A channel is only dropped onto another of the user's channels.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Turning away a target that is not TYPE_MY keeps a dragged channel inside the user's own
        // section.
        if (target.getItemViewType() != ChannelAdapter.TYPE_MY) {
            return false;
        }
        ((ChannelAdapter) recyclerView.getAdapter()).moveChannel(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // True tells the helper that the adapter has moved the item, so the held row stays under
        // the finger at its new position.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // On release the helper calls this with the idle state and a null holder; the instanceof
        // test is false for null, so nothing is called then.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof ItemTouchStateHolder) {
            ((ItemTouchStateHolder) viewHolder).showPressed();
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super resets the translation and elevation the helper applied during the drag;
        // showNormal then undoes showPressed.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchStateHolder) {
            ((ItemTouchStateHolder) viewHolder).showNormal();
        }
    }

    /**
     * The base class requires this method; it stays empty because swiping is turned off above.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
