/*
 * Pairs one feed item with a lastTime string; isNews and isAd tell the item's kind from its
 * runtime class, so a null item is neither.
 */
package com.eltera.news.easynews.model;

public class ChannelData {
    public Object data;
    public String lastTime;

    public ChannelData(Object data, String lastTime) {
        this.data = data;
        this.lastTime = lastTime;
    }

    public boolean isNews() {
        return data instanceof EasyNewsData.EasyNews;
    }

    public boolean isAd() {
        return data instanceof NewsAdData.NewsAd;
    }
}
