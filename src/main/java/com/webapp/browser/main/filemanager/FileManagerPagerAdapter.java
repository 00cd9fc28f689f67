/*
 * Supplies the file manager pages and their tab titles: position 0 is the download fragment and
 * position 1 is the local file fragment.
 */
package com.webapp.browser.main.filemanager;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.webapp.browser.StringIds;

/**
 * Page adapter for filemanager activity
 */
class FileManagerPagerAdapter extends FragmentPagerAdapter {

    final FileManagerActivity activity;
    private Resources resources;

    /**
     * @param fm activity fragment manager
     */
    public FileManagerPagerAdapter(FileManagerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        // The page titles are read from these resources.
        resources = activity.getResources();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only the first time a position is shown, then reuses the
        // stored fragment.
        if (position == 0) return FragmentDownload.newInstance();
        else if (position == 1) return FragmentLocalFile.newInstance();
        return null;
    }

    @Override
    public int getCount() {
        // The pager shows as many pages as this reports, so only position 0 is created.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) return resources.getString(StringIds.download);
        else if (position == 1) return resources.getString(StringIds.file);
        return super.getPageTitle(position);
    }

}
