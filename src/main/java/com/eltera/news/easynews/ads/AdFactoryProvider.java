/*
 * Called on every page build, so returning null throws in AdsPagerAdapter.instantiateItem.
 */
package com.eltera.news.easynews.ads;

/**
 * Hands AdsLayout a new AdViewFactory for each carousel page.
 */
public interface AdFactoryProvider {
    AdViewFactory createFactory();
}
