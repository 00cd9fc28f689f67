/*
 * Handles a tap on one bookmark row. In edit mode it flips the row's selection; otherwise it
 * passes the tap to the adapter's item listener.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.view.View;

import com.eltera.tools.greendao.Bookmark;

class AdapterClickListener implements View.OnClickListener {

    final BookmarkAdapter adapter;
    final BookmarkViewHolder holder;

    AdapterClickListener(BookmarkAdapter adapter, final BookmarkViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {

        final int position = holder.getAdapterPosition();
        Bookmark bookmark = adapter.bookmarks.get(position);
        // In edit mode the checkbox and the bookmark's selected flag are flipped together.
        // Returning here keeps the tap from also opening the bookmark.
        if (adapter.editMode) {

            final boolean selected = holder.checkBox.isChecked();
            holder.checkBox.setChecked(!selected);
            bookmark.setSelected(!selected);
            return;
        }

        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, position, bookmark);
        }
    }
}
