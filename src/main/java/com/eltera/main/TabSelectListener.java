/*
 * Forwards TabLayout's selected, unselected and reselected callbacks to MainActivity's selectTab,
 * resetTab and reselectTab, which hold all of the tab logic.
 */
package com.eltera.main;

import android.support.design.widget.TabLayout;

class TabSelectListener implements TabLayout.OnTabSelectedListener {

    final MainActivity activity;

    TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.selectTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.resetTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        activity.reselectTab(tab);
    }
}
