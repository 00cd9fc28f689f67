/*
 * Shows a list of Bookmark rows and keeps the edit-mode flag and listeners, which the row holders
 * and click listeners read directly through package-private fields. Selection lives on each
 * Bookmark itself, so the click listeners, hasSelection and deleteSelected all work from the same
 * flags. deleteSelected removes selected bookmarks from the database and the list. exitEditMode
 * clears every selection flag before rebinding all rows.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltera.tools.greendao.Bookmark;
import com.eltera.tools.greendao.DBService;
import com.webapp.browser.R;

import java.util.ArrayList;
import java.util.Iterator;

public class BookmarkAdapter extends RecyclerView.Adapter {
    private final String logTag = "BookmarkAdapter:";
    /**
     * The constructor replaces this with the list the caller passes, so the caller and the adapter
     * see the same list.
     */
    ArrayList<Bookmark> bookmarks = new ArrayList<>();
    private LayoutInflater inflater;
    OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;
    /**
     * BookmarkViewHolder.bind reads this to show checkboxes, and both click listeners read it to
     * choose between selecting and opening.
     */
    boolean editMode;

    //-------------------------Constructors---------------------------//
    public BookmarkAdapter(Context context, ArrayList<Bookmark> bookmarks) {

        inflater = LayoutInflater.from(context);
        this.bookmarks = bookmarks;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BookmarkViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }


    //----------------------------Public Funcations---------------------------//

    public void deleteSelected() {

        Iterator<Bookmark> iterator = bookmarks.iterator();
        // i tracks the adapter position of the current item and advances only when an item stays.
        // Example: with A and C selected in [A, B, C], A is reported removed at 0, B moves to 0 so
        // i becomes 1, and C is reported removed at 1.
        for (int i = 0; iterator.hasNext(); ) {
            final Bookmark bookmark = iterator.next();
            if (bookmark.isSelected()) {
                DBService.getInstance().deleteBookmark(bookmark);
                bookmark.setSelected(false);
                // The iterator's remove keeps the loop valid while the list shrinks.
                iterator.remove();
                notifyItemRemoved(i);
            } else {
                i++;
            }
        }

    }

    public void enterEditMode() {
        editMode = true;
        notifyItemRangeChanged(0, bookmarks.size());
    }

    public void exitEditMode() {
        editMode = false;
        int size = bookmarks.size();
        for (int i = 0; i < size; i++) {
            Bookmark bookmark = bookmarks.get(i);
            // Flags are cleared so a later edit session does not start with old rows checked.
            bookmark.setSelected(false);
        }
        notifyItemRangeChanged(0, size);
    }

    public boolean isEditMode() {
        return editMode;
    }


    public boolean hasSelection() {
        int size = bookmarks.size();
        for (int i = 0; i < size; i++) {
            Bookmark bookmark = bookmarks.get(i);
            if (bookmark.isSelected()) {
                return true;
            }
        }
        return false;
    }


    public BookmarkViewHolder createItemHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_bookmark, null);
        BookmarkViewHolder myViewHolder = new BookmarkViewHolder(BookmarkAdapter.this, view);
        myViewHolder.itemView.setOnClickListener(new AdapterClickListener(BookmarkAdapter.this, myViewHolder));
        myViewHolder.itemView.setOnLongClickListener(new AdapterLongClickListener(BookmarkAdapter.this, myViewHolder));
        return myViewHolder;
    }

    public void bindItem(BookmarkViewHolder holder, int position) {
        holder.bind(bookmarks.get(position));
    }

    @Override
    public int getItemCount() {

        return bookmarks.size();
    }


}
