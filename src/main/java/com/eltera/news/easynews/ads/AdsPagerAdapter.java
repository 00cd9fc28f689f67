/*
 * Reads ads and factoryProvider from the layout at call time; a null ads list gives zero pages.
 * Each page view is its own key, so destroyItem removes it directly.
 */
package com.eltera.news.easynews.ads;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * One page per ad; each page view comes from a new factory of the layout's provider.
 */
class AdsPagerAdapter extends PagerAdapter {
    final AdsLayout layout;

    AdsPagerAdapter(AdsLayout layout) {
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return layout.ads == null ? 0 : layout.ads.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Needs the provider set before any page is built, or this throws NullPointerException.
        AdViewFactory factory = layout.factoryProvider.createFactory();
        View view = factory.createView(container.getContext());
        factory.bindView(container.getContext(), position, layout.ads.get(position));
        // The listener keeps this page's index for AdClickCallback.
        view.setOnClickListener(new AdPageClickListener(layout, position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
