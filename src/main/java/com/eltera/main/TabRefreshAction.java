/*
 * Handles RxBus events for MainActivity and reacts only to main-tab edit messages. When asked, it
 * reloads the home websites into the pager adapter and rebuilds every tab, then selects the
 * requested tab and page.
 */
package com.eltera.main;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.eltera.main.website.WebsiteRepository;
import com.eltera.tools.bus.BusEvent;
import com.eltera.tools.greendao.Website;

import java.util.ArrayList;

import rx.functions.Action1;

class TabRefreshAction implements Action1 {

    final MainActivity activity;

    TabRefreshAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // Every bus event is cast to Message, so the bus must carry only Message objects while
        // this is subscribed.
        handleTabRefresh((Message)o);
    }

    public void handleTabRefresh(Message message) {
        // message 17 asks to rebuild and/or select the main tabs
        if (message.what == BusEvent.EVENT_MAINTAB_EDIT) {
            Bundle bundle = message.getData();
            boolean tabchange = bundle.getBoolean("tabchange");
            int tabselect = bundle.getInt("tabselect");
            // Only 1 to 3 are kept; for example 5 or -1 becomes 0, while 2 stays 2.
            if (tabselect <= 0 || tabselect > 3) {
                tabselect = 0;
            }

            if (tabchange) {
                ArrayList<Website> websites = WebsiteRepository.getInstance().getHomeWebsites();
                activity.pagerAdapter.setWebsites(websites);
                activity.mMainViewPager.setOffscreenPageLimit(websites.size());
                activity.mMainTabLayout.removeAllTabs();
                int size = websites.size();
                for (int i = 0; i < size; ++i) {
                    TabLayout.Tab tab = activity.mMainTabLayout.newTab();
                    View tabItemView = activity.pagerAdapter.createTabView(i, i == tabselect);
                    tab.setCustomView(tabItemView);
                    activity.mMainTabLayout.addTab(tab, (i == tabselect));
                }
            }

            // This runs even without tabchange, so an event can simply move the selection.
            activity.mMainTabLayout.getTabAt(tabselect).select();

            activity.mMainViewPager.setCurrentItem(tabselect);

            // The Message goes back to the pool here, so nothing may use it after this handler.
            message.recycle();
        }
    }
}
