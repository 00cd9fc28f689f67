/*
 * Reads the layout's callback at tap time, so a callback set after the pages were built still gets
 * taps; the index is fixed per page.
 */
package com.eltera.news.easynews.ads;

import android.view.View;

class AdPageClickListener implements View.OnClickListener {
    final AdsLayout layout;
    final int position;

    AdPageClickListener(AdsLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (layout.clickCallback != null) {
            layout.clickCallback.onAdClick(position);
        }
    }
}
