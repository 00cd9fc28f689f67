/*
 * Shared click listener for news rows: it reads the adapter position stored as the row's tag,
 * removes the header offset and passes that row to the registered callback, if there is one.
 */
package com.eltera.news.easynews.adapter;

import android.view.View;

import com.eltera.news.easynews.model.ChannelData;

class ChannelClickListener implements View.OnClickListener {

    final NewsListAdapter adapter;

    ChannelClickListener(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // 所有页表点击的入口
        if (adapter.listener != null) {
            int index = (Integer) v.getTag();
            adapter.listener.onNewsItemClick(adapter.channels.get(index - adapter.getHeaderCount()));
        }
    }
}
