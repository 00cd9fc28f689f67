/*
 * Row holder for a bookmark or history entry. The constructor looks up the checkbox, icon, title
 * and url views once, and bindBookmark fills them from a Bookmark, showing the checkbox only while
 * the owning adapter is in select mode.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.tools.greendao.Bookmark;
import com.webapp.browser.DrawableIds;
import com.webapp.browser.ViewIds;
import com.webapp.browser.expandable.SimpleViewHolder;

public class HistoryViewHolder extends SimpleViewHolder {

    /**
     * Its isSelectMode flag is read on every bind, so a mode change shows once the rows are
     * rebound.
     */
    final BookmarkHistoryAdapter adapter;
    ImageView icon;
    CheckBox checkBox;
    TextView title;
    TextView url;

    public HistoryViewHolder(BookmarkHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The row layout must contain all four ids; a missing one leaves its field null.
        checkBox = (CheckBox) itemView.findViewById(ViewIds.cb_select);
        icon = (ImageView) itemView.findViewById(ViewIds.iv_icon);
        title = (TextView) itemView.findViewById(ViewIds.tv_title);
        url = (TextView) itemView.findViewById(ViewIds.tv_url);
    }

    /**
     * Holders are recycled, so checkbox visibility and checked state are reset on every bind.
     * Checked state comes from the model, not the old view.
     */
    public void bindBookmark(Bookmark bookmark) {
        if (adapter.isSelectMode) checkBox.setVisibility(View.VISIBLE);
        else checkBox.setVisibility(View.GONE);
        checkBox.setChecked(bookmark.isSelected());
        // Every row gets the same default icon.
        icon.setImageResource(DrawableIds.ic_history_default);
        title.setText(bookmark.getTitle());
        url.setText(bookmark.getUrl());
    }
}
