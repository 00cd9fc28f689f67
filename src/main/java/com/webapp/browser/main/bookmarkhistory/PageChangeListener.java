/*
 * Keeps the activity's title and bottom bar in step with the pager. Selecting page 0 or 1 sets the
 * bookmark or history title, and any selection recomputes the bottom bar for the new page.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.support.v4.view.ViewPager;

import com.webapp.browser.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final BookmarkHistoryActivity activity;

    PageChangeListener(BookmarkHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        if (position == 0) {
            activity.setTitleText(R.string.bookmark);
        } else if (position == 1) {
            activity.setTitleText(R.string.history);
        }
        activity.updateBottomBar();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
