/*
 * Feeds the suggestion RecyclerView from an owned list, optionally followed by one clear-history
 * footer row. setItems copies the given rows and redraws, while setShowClearButton only sets a
 * flag, so it must be called before setItems to take effect. Row clicks go through click listeners
 * back to the SearchInputListener.
 */
package com.webapp.browser.main.searchinput;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.webapp.browser.DrawableIds;
import com.webapp.browser.LayoutIds;

import java.util.ArrayList;

public class SuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected ArrayList<SuggestionItem> items;
    protected SearchInputListener listener;
    private boolean showClearButton;

    public SuggestionAdapter(SearchInputListener listener) {
        super();
        this.listener = listener;
        // The list is created once and only refilled, so setItems copies the caller's rows instead
        // of keeping that list.
        this.items = new ArrayList<>(32);
    }

    public void setItems(ArrayList<SuggestionItem> newItems) {
        items.clear();
        // Null or empty input leaves the list empty but still redraws.
        if (newItems != null && !newItems.isEmpty()) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    public void setShowClearButton(boolean showClearButton) {
        this.showClearButton = showClearButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 2 is the clear-history footer; any other type becomes a suggestion row.
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.view_clearsearchhistory, parent, false);
            v.setOnClickListener(new ClearHistoryClickListener(this));
            holder = new ClearHistoryViewHolder(this, v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_urlsuggestion, parent, false);
            SuggestionViewHolder svh = new SuggestionViewHolder(this, v);
            holder = svh;
            v.setOnClickListener(new SuggestionClickListener(this, svh));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows carry no data, so only type 1 rows are bound.
        if (getItemViewType(position) == 1) {
            SuggestionItem item = items.get(position);
            SuggestionViewHolder suggestionHolder = (SuggestionViewHolder) holder;
            suggestionHolder.titleView.setText(item.getText());
            // SEARCH rows hide the URL line and show the search icon; other types show their URL
            // and the history icon.
            if (item.getType() == SuggestionItem.SEARCH) {
                suggestionHolder.urlView.setVisibility(View.GONE);
                suggestionHolder.thumbnailView.setImageResource(DrawableIds.url_enter_list_ico_search_sch);
            } else {
                suggestionHolder.urlView.setVisibility(View.VISIBLE);
                suggestionHolder.urlView.setText(item.getUrl());
                suggestionHolder.thumbnailView.setImageResource(DrawableIds.url_enter_list_ico_history_sch);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the last item: with 3 items and the flag on, position 3 is type
        // 2.
        return showClearButton && position == items.size() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // The footer counts only when items exist: 3 items give 4 rows, no items give 0 even with
        // the flag on.
        return showClearButton && !items.isEmpty() ? items.size() + 1 : items.size();
    }
}
