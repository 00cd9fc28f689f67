/*
 * Wraps a group with an expanded flag that starts false. hasChildren and getChildren read from the
 * wrapped group on each call, so they follow its current state.
 */
package com.webapp.browser.expandable;

import java.util.List;

public class ExpandableNode {

    private ExpandableGroup item;
    private boolean expanded;

    public ExpandableNode(ExpandableGroup item) {
        this.item = item;
        expanded = false;
    }

    public ExpandableGroup getItem() {
        return item;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean hasChildren(){
        return item.isExpandable();
    }

    public List<?> getChildren(){
        return item.getChildItems();
    }

}
