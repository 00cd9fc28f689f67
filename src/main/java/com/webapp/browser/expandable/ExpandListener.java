/*
 * Callbacks for a row at a given position expanding or collapsing.
 */
package com.webapp.browser.expandable;

public interface ExpandListener {
    void onExpand(int position);
    void onCollapse(int position);
}
