/*
 * Holds the checkbox, icon, title and URL views of one bookmark row and fills them from a
 * Bookmark, using the adapter's edit-mode flag.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.tools.greendao.Bookmark;
import com.webapp.browser.R;

public class BookmarkViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so editMode can be read at bind time.
     */
    final BookmarkAdapter adapter;
    CheckBox checkBox;
    ImageView icon;
    TextView title;
    TextView url;

    public BookmarkViewHolder(BookmarkAdapter adapter, View rootView) {

        super(rootView);
        this.adapter = adapter;
        checkBox = (CheckBox) rootView.findViewById(R.id.cb_select);
        icon = (ImageView) rootView.findViewById(R.id.iv_icon);
        title = (TextView) rootView.findViewById(R.id.tv_title);
        url = (TextView) rootView.findViewById(R.id.tv_url);

    }

    //----------------------------Public Funcations-------------------------//

    public void bind(Bookmark bookmark) {

        // The checkbox shows only in edit mode. Its checked state always comes from the bookmark,
        // so a recycled row never keeps another bookmark's check.
        if (adapter.editMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        checkBox.setChecked(bookmark.isSelected());
        title.setText(bookmark.getTitle());
        url.setText(bookmark.getUrl());

    }

}
