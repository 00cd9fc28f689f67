/*
 * Neither method takes arguments, so each row chooses its own pressed and normal looks.
 */
package com.eltera.news.easynews.helper;

/**
 * A list row that shows whether it is being dragged.
 */
public interface ItemTouchStateHolder {
    void showPressed();

    void showNormal();
}
