/*
 * Turns a list of groups into one flat list for an adapter. Each group becomes an ExpandableNode,
 * and an expandable group's child items follow it directly.
 */
package com.webapp.browser.expandable;

import java.util.ArrayList;
import java.util.List;

public class ExpandableFlattener {

    public static List<Object> flatten(List<? extends ExpandableGroup> nodeList) {
        List<Object> result = new ArrayList<>();
        int size = nodeList.size();
        for (int i = 0; i < size; ++i) {
            ExpandableGroup group = nodeList.get(i);
            ExpandableNode node = new ExpandableNode(group);
            result.add(node);
            if (node.hasChildren()) {
                // Groups with children start expanded because their children are already in the
                // list; for example, group A with children a1 and a2 followed by non-expandable B
                // gives node A, a1, a2, node B.
                node.setExpanded(true);
                int childrenSize = node.getChildren().size();
                for(int j=0;j<childrenSize;j++){
                    result.add(node.getChildren().get(j));
                }
            }
        }
        return result;
    }
}
