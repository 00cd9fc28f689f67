/*
 * Takes the row's ChannelData itself, not its position.
 */
package com.eltera.news.easynews.adapter;

import com.eltera.news.easynews.model.ChannelData;

/**
 * Gets the news item or stream ad of a tapped list row.
 */
public interface ChannelClickCallback {
    void onNewsItemClick(ChannelData channelData);
}
