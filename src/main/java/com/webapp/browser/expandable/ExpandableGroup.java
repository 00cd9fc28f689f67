/*
 * Contract for a list group: whether it expands, and its child items.
 */
package com.webapp.browser.expandable;

import java.util.List;

public interface ExpandableGroup {
    boolean isExpandable();
    List<?> getChildItems();
}
