/*
 * Supplies the add-light-app pager's fragments and titles: position 0 is the custom page and
 * position 1 is the recommend page.
 */
package com.eltera.main.website;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tl.news.R;

class WebsitePagerAdapter extends FragmentPagerAdapter {
    final AddLightAppActivity activity;
    private Resources resources;

    public WebsitePagerAdapter(AddLightAppActivity addlightappactivity,
                               FragmentManager fragmentmanager) {
        super(fragmentmanager);
        activity = addlightappactivity;
        // Resources are looked up once here and reused by getPageTitle.
        resources = activity.getResources();
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1)
            return FragmentAddLightAppRecommand.newInstance();
        else if (position == 0)
            return FragmentAddLightAppCustom.newInstance();
        // Positions other than 0 and 1 give null.
        return null;
    }

    @Override
    public int getCount() {
        // With a count of 1 the pager asks only for position 0, the custom page.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int page) {
        if (page == 1)
            return resources
                    .getString(R.string.addlightapp_recommand);
        else if (page == 0)
            return resources
                    .getString(R.string.addlightapp_custom);
        // Other pages fall back to the superclass title.
        return super.getPageTitle(page);
    }
}
