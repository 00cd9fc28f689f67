/*
 * Opens a titled screen with tabs over a view pager of file manager pages, and keeps the title in
 * step with the selected page.
 */
package com.webapp.browser.main.filemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.webapp.browser.LayoutIds;
import com.webapp.browser.StringIds;
import com.webapp.browser.ViewIds;
import com.webapp.browser.main.BaseTitlebarActivity;

/**
 * filemanager activity
 */
public class FileManagerActivity extends BaseTitlebarActivity {

    TabLayout tabLayout;
    ViewPager viewPager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FileManagerActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the download title to match page 0.
        setTitleText(StringIds.download);
        tabLayout = (TabLayout) findViewById(ViewIds.tablayout);
        viewPager = (ViewPager) findViewById(ViewIds.viewpager);
        viewPager.setAdapter(new FileManagerPagerAdapter(this, getSupportFragmentManager()));
        // The tabs are linked after the adapter is set, so they take their labels from its page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        // Updates the title on each page change.
        viewPager.addOnPageChangeListener(new FileManagerPageListener(this));
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_filemanager;
    }
}
