package com.webapp.browser.main.bookmarkhistory;

import android.support.v7.widget.RecyclerView;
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
        // Only acts outside select mode, only with a listener set and only while the row has a
        // position (not during a pending removal or update). The bookmark is marked selected
        // before the listener runs.
        if (!adapter.isSelectMode && adapter.mItemLongClickListener != null
                && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            int pos = holder.getAdapterPosition();
            Bookmark bookmark = (Bookmark) adapter.getListItem(pos);
            bookmark.setSelected(true);
            adapter.mItemLongClickListener.onItemLongClick(v, pos, bookmark, adapter.isSelectMode);
        }
        // Always consumes the long press, even when nothing was done.
        return true;
    }
}
