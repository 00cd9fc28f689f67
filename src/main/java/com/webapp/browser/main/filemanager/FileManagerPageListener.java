/*
 * Sets the activity's title to the download or file string when page 0 or 1 is selected. The
 * scroll callbacks do nothing.
 */
package com.webapp.browser.main.filemanager;

import android.support.v4.view.ViewPager;

import com.webapp.browser.StringIds;

class FileManagerPageListener implements ViewPager.OnPageChangeListener {

    final FileManagerActivity activity;

    FileManagerPageListener(FileManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        // Any other position leaves the title unchanged.
        if (pos == 0) activity.setTitleText(StringIds.download);
        else if (pos == 1) activity.setTitleText(StringIds.file);
    }

}
