/*
 * Supplies the ads layout with view factories; each createFactory call returns a fresh
 * AdImageHolder, so every carousel page gets its own image-view holder.
 */
package com.eltera.news.easynews.adapter;

import com.eltera.news.easynews.ads.AdFactoryProvider;
import com.eltera.news.easynews.ads.AdViewFactory;

class AdImageFactoryProvider implements AdFactoryProvider {

    final NewsListAdapter adapter;

    AdImageFactoryProvider(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public AdViewFactory createFactory() {
        return new AdImageHolder(this);
    }

}
