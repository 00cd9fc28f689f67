/*
 * Handles a tap on a bookmark row. In select mode it flips the row's checkbox and the bookmark's
 * selected flag together; otherwise it passes the view, position and bookmark to the adapter's
 * click listener, if one is set.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

import com.eltera.tools.greendao.Bookmark;

class BookmarkClickListener implements View.OnClickListener {
    final BookmarkHistoryAdapter adapter;
    final HistoryViewHolder holder;

    BookmarkClickListener(BookmarkHistoryAdapter adapter, HistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read at tap time, so a recycled holder reports the row it shows now.
        int pos = holder.getAdapterPosition();
        Bookmark bookmark = (Bookmark) adapter.getListItem(pos);
        // adapter is in select mode
        if (adapter.isSelectMode) {
            boolean isChecked = !holder.checkBox.isChecked();
            holder.checkBox.setChecked(isChecked);
            bookmark.setSelected(isChecked);
        } else {
            if (adapter.mItemClickListener != null)
                adapter.mItemClickListener.onItemClick(v, pos, bookmark);
        }
    }
}
