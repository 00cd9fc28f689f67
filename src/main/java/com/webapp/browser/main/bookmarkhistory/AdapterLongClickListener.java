/*
 * Outside edit mode, handles a long press on a bookmark row by marking that bookmark selected and
 * passing it to the adapter's long-click listener.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltera.tools.greendao.Bookmark;

class AdapterLongClickListener implements View.OnLongClickListener {

    final BookmarkAdapter adapter;
    final BookmarkViewHolder holder;

    AdapterLongClickListener(BookmarkAdapter adapter, final BookmarkViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public boolean onLongClick(final View view) {
        // Returning true here and below consumes every long press, so no click follows it. In edit
        // mode the press does nothing else.
        if (adapter.editMode) {
            return true;
        }
        if (adapter.itemLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            final int position = holder.getAdapterPosition();
            Bookmark bookmark = adapter.bookmarks.get(position);
            // The bookmark is marked before the listener runs, so when rows are rebound for edit
            // mode the pressed row already shows as checked.
            bookmark.setSelected(true);
            adapter.itemLongClickListener.onItemLongClick(view, position, bookmark, adapter.editMode);
        }

        return true;
    }
}
