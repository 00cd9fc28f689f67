/*
 * Set on AdsLayout; while none is set, taps on ads are ignored.
 */
package com.eltera.news.easynews.ads;

/**
 * Gets the index, 0 to n-1, of the tapped carousel ad.
 */
public interface AdClickCallback {
    void onAdClick(int position);
}
