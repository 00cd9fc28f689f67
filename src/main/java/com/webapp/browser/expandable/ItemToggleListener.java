package com.webapp.browser.expandable;

/**
 * Told the adapter position each time a holder toggles on click.
 */
public interface ItemToggleListener {
    /**
     * Called when an item is expanded on click
     * @param position of the item in the adapter
     */
    void onExpand(int position);

    /**
     * Called when an item is collapsed on click
     * @param position of the item in the adapter
     */
    void onCollapse(int position);
}
