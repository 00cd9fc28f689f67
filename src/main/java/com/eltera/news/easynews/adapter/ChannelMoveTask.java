/*
 * Computes the flight in the coordinates of the grid's parent, where startMoveAnimation placed the
 * picture.
 */
package com.eltera.news.easynews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Runs after the grid has laid out the moved channel: hides its cell and flies the picture there.
 * ImageRemoveListener then drops the picture and shows the cell.
 */
class ChannelMoveTask implements Runnable {
    final ChannelAdapter adapter;
    final RecyclerView recyclerView;
    final ViewGroup parentGroup;
    final ImageView image;
    final int toPosition;

    ChannelMoveTask(ChannelAdapter adapter, RecyclerView recyclerView, ViewGroup parentGroup, ImageView image, int toPosition) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.parentGroup = parentGroup;
        this.image = image;
        this.toPosition = toPosition;
    }

    @Override
    public void run() {
        RecyclerView.ViewHolder target = recyclerView.findViewHolderForAdapterPosition(toPosition);
        // Null when the target row is off screen or not laid out; the picture is then removed at
        // once, so it doesn't stay over the grid.
        if (target == null) {
            parentGroup.removeView(image);
            return;
        }
        View targetView = target.itemView;
        targetView.setVisibility(View.INVISIBLE);
        // The deltas run from the picture's X and Y to the target cell's place: a picture at (40,
        // 300), the grid at (0, 100) and a cell at left 200, top 20 give 160 and −180.
        TranslateAnimation animation = new TranslateAnimation(0, recyclerView.getLeft() + targetView.getLeft() - image.getX(),
                0, recyclerView.getTop() + targetView.getTop() - image.getY());
        animation.setDuration(300);
        // Keeps the picture at the end point until ImageRemoveListener removes it, instead of
        // snapping back to its start.
        animation.setFillAfter(true);
        animation.setAnimationListener(new ImageRemoveListener(adapter, parentGroup, image, targetView));
        image.startAnimation(animation);
    }
}
