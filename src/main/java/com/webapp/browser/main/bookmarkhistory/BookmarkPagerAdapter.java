/*
 * Supplies the two pages of the bookmark and history screen and their tab titles. It records each
 * fragment it hands out in the activity's fields so the activity can query and drive it.
 */
package com.webapp.browser.main.bookmarkhistory;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.webapp.browser.R;

class BookmarkPagerAdapter extends FragmentPagerAdapter {
    final BookmarkHistoryActivity activity;
    private Resources resources;

    public BookmarkPagerAdapter(BookmarkHistoryActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        this.resources = activity.getResources();
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return FragmentBookmark.newInstance();
            case 1:
                return FragmentHistory.newInstance();
            default:
                return new Fragment();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Fields are set here rather than in getItem because FragmentPagerAdapter calls getItem
        // only when no fragment exists yet. This method also runs for reused fragments, such as
        // ones the fragment manager restores.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            activity.bookmarkFragment = (FragmentBookmark) fragment;
        } else if (position == 1) {
            activity.historyFragment = (FragmentHistory) fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at two, so only positions 0 and 1 are asked for.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return resources.getString(R.string.bookmark);
        } else if (position == 1) {
            return resources.getString(R.string.history);
        }
        return super.getPageTitle(position);
    }
}
