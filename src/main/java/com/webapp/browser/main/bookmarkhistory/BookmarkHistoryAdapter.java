/*
 * Shows history bookmarks grouped under titled headers in an expandable list, and manages a
 * selection mode. The base adapter calls the onCreate and onBind hooks, which hand off to the
 * public create and bind methods. Child holders get tap and long-press listeners that read
 * isSelectMode and the two listener fields of this adapter. Selection is kept in each Bookmark's
 * selected flag, and deleteSelected removes selected bookmarks from the database, the lists and
 * the view.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.tools.greendao.Bookmark;
import com.eltera.tools.greendao.DBService;
import com.webapp.browser.LayoutIds;
import com.webapp.browser.widget.expandable.ExpandableAdapter;
import com.webapp.browser.expandable.ExpandableGroup;
import com.webapp.browser.expandable.ExpandableViewHolder;
import com.webapp.browser.expandable.SimpleViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BookmarkHistoryAdapter extends ExpandableAdapter {

    OnHistoryItemClickListener mItemClickListener;
    OnHistoryItemLongClickListener mItemLongClickListener;
    private LayoutInflater inflater;
    private ArrayList<HistoryGroup> groups = new ArrayList<>();
    boolean isSelectMode;

    @Override
    public void onBindChildViewHolder(SimpleViewHolder holder, int flatPosition, Object child) {
        bindBookmarkViewHolder((HistoryViewHolder) holder, flatPosition, child);
    }

    @Override
    public void onBindGroupViewHolder(ExpandableViewHolder holder, int flatPosition, ExpandableGroup group) {
        bindGroupViewHolder((GroupViewHolder) holder, flatPosition, group);
    }

    @Override
    public SimpleViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return createBookmarkViewHolder(parent);
    }

    @Override
    public ExpandableViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return createGroupViewHolder(parent);
    }

    public BookmarkHistoryAdapter(Context context, @NonNull List<? extends ExpandableGroup> groups) {
        super(groups);
        this.inflater = LayoutInflater.from(context);
        // The cast needs the caller to pass an ArrayList, and any other List type throws
        // ClassCastException here. deleteSelected edits this list in place.
        this.groups = (ArrayList<HistoryGroup>) groups;
    }

    public void setOnItemClickListener(OnHistoryItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnItemLongClickListener(OnHistoryItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    /**
     * Removes the selected bookmarks, or all of them when selectAll is true.
     */
    public void deleteSelected(boolean selectAll) {
        int groupCount = 0;
        for (Iterator<HistoryGroup> it = groups.iterator(); it.hasNext(); ) {
            HistoryGroup historyGroup = it.next();
            // childCount is the removed child's current index, so it only grows for kept children.
            // With A (selected), B, C (selected): A goes at index 0, B moves to 0 and is kept,
            // then C goes at index 1.
            int childCount = 0;
            for (Iterator<?> ite = historyGroup.getChildItems().iterator(); ite.hasNext(); ) {
                Bookmark bookmark = (Bookmark) ite.next();
                if (selectAll || bookmark.isSelected()) {
                    DBService.getInstance().deleteHistory(bookmark);
                    bookmark.setSelected(false);
                    ite.remove();
                    notifyChildRemoved(groupCount, childCount);
                } else childCount++;
            }
            // Groups are counted the same way: groupCount advances only past kept groups, so it
            // gives the removed group's index among those still shown.
            if (historyGroup.isEmpty()) {
                it.remove();
                notifyGroupRemoved(groupCount);
            } else groupCount++;
        }
    }

    public void enterSelectionMode() {
        isSelectMode = true;

        // update views
        notifyItemRangeChanged(0, getItemCount());
    }

    public void exitSelectionMode() {
        isSelectMode = false;

        // clear selection
        int count = getItemCount();
        Object object;
        // Clears the flag on every Bookmark among the flat positions. Group headers fail the
        // instanceof check and are skipped.
        for (int i = 0; i < count; i++) {
            object = getListItem(i);
            if (object instanceof Bookmark) ((Bookmark) object).setSelected(false);
        }

        // update views
        notifyItemRangeChanged(0, count);
    }

    public boolean isSelectionMode() {
        return isSelectMode;
    }

    public boolean hasSelectedBookmarks() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object object = getListItem(i);
            // Stops at the first selected bookmark; an empty list returns false.
            if (object instanceof Bookmark && ((Bookmark) object).isSelected()) return true;
        }
        return false;
    }

    public GroupViewHolder createGroupViewHolder(ViewGroup parent) {
        View view = inflater.inflate(LayoutIds.item_history_group, parent, false);
        return new GroupViewHolder(this, view);
    }

    public HistoryViewHolder createBookmarkViewHolder(ViewGroup parent) {
        HistoryViewHolder holder = new HistoryViewHolder(this, inflater.inflate(LayoutIds.item_bookmark, parent, false));
        // Listeners are attached once per holder and look up the bound bookmark by position on
        // each event.
        holder.itemView.setOnClickListener(new BookmarkClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new BookmarkLongClickListener(this, holder));
        return holder;
    }

    public void bindGroupViewHolder(GroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.bindGroup((HistoryGroup) group);
    }

    public void bindBookmarkViewHolder(HistoryViewHolder holder, int flatPosition, Object child) {
        holder.bindBookmark((Bookmark) child);
    }
}
