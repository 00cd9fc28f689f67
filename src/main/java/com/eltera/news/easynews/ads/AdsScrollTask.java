/*
 * Wraps with modulo: with 3 pages, page 2 moves to 0. With 0 or 1 pages nothing moves, yet the
 * task still reposts itself every SCROLL_DELAY.
 */
package com.eltera.news.easynews.ads;

/**
 * Shows the next ad, after the last one the first, and schedules itself again.
 */
class AdsScrollTask implements Runnable {
    final AdsLayout layout;

    AdsScrollTask(AdsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        int count = layout.viewPager.getAdapter() == null ? 0 : layout.viewPager.getAdapter().getCount();
        if (count > 1) {
            layout.viewPager.setCurrentItem((layout.viewPager.getCurrentItem() + 1) % count);
        }
        layout.postDelayed(this, AdsLayout.SCROLL_DELAY);
    }
}
