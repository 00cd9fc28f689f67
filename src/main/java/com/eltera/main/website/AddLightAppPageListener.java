/*
 * Keeps the add-light-app activity's title in step with the pager's current page. Selecting page 1
 * sets the recommend title and tells the activity that page was selected; page 0 sets the custom
 * title. Scroll callbacks do nothing.
 */
package com.eltera.main.website;

import android.support.v4.view.ViewPager;

import com.tl.news.R;

class AddLightAppPageListener implements ViewPager.OnPageChangeListener {
    final AddLightAppActivity activity;

    AddLightAppPageListener(AddLightAppActivity addlightappactivity) {
        activity = addlightappactivity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Any position other than 0 or 1 leaves the title as it was.
     */
    public void onPageSelected(int position) {
        if(position == 1) {
            activity.setTitleText(R.string.addlightapp_recommand);
            activity.onRecommendPageSelected();
        } else
        if(position == 0)
            activity.setTitleText(R.string.addlightapp_custom);
    }

    public void onPageScrollStateChanged(int state) {
    }
}
