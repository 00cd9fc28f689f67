/*
 * Reports a click on a suggestion row to the adapter's listener with the item at the holder's
 * current position.
 */
package com.webapp.browser.main.searchinput;

import android.view.View;

class SuggestionClickListener implements View.OnClickListener {

    final SuggestionAdapter adapter;
    final SuggestionViewHolder holder;

    SuggestionClickListener(SuggestionAdapter adapter, SuggestionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // The range check rejects the footer position, which equals items.size(), and negative
        // positions such as RecyclerView.NO_POSITION (-1).
        if (position >= 0 && position < adapter.items.size()) {
            adapter.listener.onSuggestionSelected(adapter.items.get(position));
        }
    }
}
