/*
 * Keeps one flat list that RecyclerView indexes directly. ExpandableFlattener builds it from the
 * groups, and expand, collapse and the removal methods edit it in place and report the changed
 * range. Subclasses create and bind the two row kinds; an entry's kind is decided by whether it is
 * an ExpandableNode. Each group holder gets this adapter as its ItemToggleListener, so a tap
 * reaches onExpand or onCollapse with a flat position, while groupIndex and childIndex count
 * within the source lists.
 */
package com.webapp.browser.widget.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.webapp.browser.expandable.ExpandableFlattener;
import com.webapp.browser.expandable.ExpandableGroup;
import com.webapp.browser.expandable.ExpandableNode;
import com.webapp.browser.expandable.ExpandableViewHolder;
import com.webapp.browser.expandable.ItemToggleListener;
import com.webapp.browser.expandable.SimpleViewHolder;

import java.util.List;

/**
 * Shows groups and their children as one flat list: each group row is followed by its children
 * while it is expanded. Every group starts expanded; a tap on a group row toggles it.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemToggleListener {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    /**
     * Group rows are ExpandableNode entries; child rows are the children themselves.
     */
    private final List<Object> items;

    public ExpandableAdapter(List<? extends ExpandableGroup> groups) {
        // The flat list is built only here, so later edits to the groups list show up only through
        // the notify methods below.
        this.items = ExpandableFlattener.flatten(groups);
    }

    public abstract SimpleViewHolder onCreateChildViewHolder(ViewGroup parent);

    public abstract ExpandableViewHolder onCreateGroupViewHolder(ViewGroup parent);

    public abstract void onBindChildViewHolder(SimpleViewHolder holder, int flatPosition, Object child);

    public abstract void onBindGroupViewHolder(ExpandableViewHolder holder, int flatPosition, ExpandableGroup group);

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof ExpandableNode ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            ExpandableViewHolder holder = onCreateGroupViewHolder(parent);
            holder.attachClickListener();
            holder.setListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof ExpandableNode) {
            // The expanded state is set from the node on every bind, because a recycled holder may
            // still show another group's state.
            ExpandableNode node = (ExpandableNode) item;
            ((ExpandableViewHolder) holder).setExpanded(node.isExpanded());
            onBindGroupViewHolder((ExpandableViewHolder) holder, position, node.getItem());
        } else {
            onBindChildViewHolder((SimpleViewHolder) holder, position, item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The child itself for a child row, the ExpandableNode for a group row.
     */
    public Object getListItem(int flatPosition) {
        return items.get(flatPosition);
    }

    @Override
    public void onExpand(int position) {
        // Example: group node at 0 with children a and b, collapsed, giving [node, nextNode].
        // Expanding inserts a and b at 1 and 2 and notifies two rows from position 1.
        ExpandableNode node = (ExpandableNode) items.get(position);
        node.setExpanded(true);
        List<?> children = node.getChildren();
        items.addAll(position + 1, children);
        notifyItemRangeInserted(position + 1, children.size());
    }

    @Override
    public void onCollapse(int position) {
        ExpandableNode node = (ExpandableNode) items.get(position);
        node.setExpanded(false);
        // Counts the shown rows up to the next group node rather than using the group's child
        // count, so the count stays right after children were removed.
        int count = countChildRows(position);
        items.subList(position + 1, position + 1 + count).clear();
        notifyItemRangeRemoved(position + 1, count);
    }

    /**
     * Call after the child has been removed from its group's list.
     */
    public void notifyChildRemoved(int groupIndex, int childIndex) {
        // Example: for [g0, a, b, g1, c], removing child 1 of group 0 removes position 0 + 1 + 1 =
        // 2, which is row b. A collapsed group has no child rows, so nothing changes.
        int groupPosition = getGroupPosition(groupIndex);
        if (((ExpandableNode) items.get(groupPosition)).isExpanded()) {
            int position = groupPosition + 1 + childIndex;
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Call after the group has been removed from the group list. Its row goes, together with any
     * child rows still shown under it.
     */
    public void notifyGroupRemoved(int groupIndex) {
        int groupPosition = getGroupPosition(groupIndex);
        // For g1 at position 3 with its one shown child c, the count is 2, so positions 3 and 4
        // are cleared.
        int count = 1 + countChildRows(groupPosition);
        items.subList(groupPosition, groupPosition + count).clear();
        notifyItemRangeRemoved(groupPosition, count);
    }

    /**
     * Flat position of the group row with the given group index.
     */
    private int getGroupPosition(int groupIndex) {
        // group counts the nodes seen so far. It starts at -1, so the first node is index 0, and
        // -1 is returned when no group has that index.
        int group = -1;
        for (int i = 0, n = items.size(); i < n; i++) {
            if (items.get(i) instanceof ExpandableNode && ++group == groupIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Number of child rows shown right after the group row at the given flat position.
     */
    private int countChildRows(int groupPosition) {
        int count = 0;
        // The scan stops at the first ExpandableNode after the group, which is the next group's
        // row.
        for (int i = groupPosition + 1, n = items.size(); i < n && !(items.get(i) instanceof ExpandableNode); i++) {
            count++;
        }
        return count;
    }
}
