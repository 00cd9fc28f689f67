package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

import com.eltera.tools.greendao.Bookmark;

class BookmarkLongClickListener implements View.OnLongClickListener {
    final BookmarkHistoryAdapter adapter;
    final HistoryViewHolder holder;

    BookmarkLongClickListener(BookmarkHistoryAdapter adapter, HistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        // Only acts outside select mode and only with a listener set. The bookmark is marked
        // selected before the listener runs.
        if (!adapter.isSelectMode && adapter.mItemLongClickListener != null) {
            int pos = holder.getAdapterPosition();
            Bookmark bookmark = (Bookmark) adapter.getListItem(pos);
            bookmark.setSelected(true);
            adapter.mItemLongClickListener.onItemLongClick(v, pos, bookmark, adapter.isSelectMode);
        }
        // Always consumes the long press, even when nothing was done.
        return true;
    }
}
