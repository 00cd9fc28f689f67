package com.eltera.update;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.eltera.StandIns;
import com.eltera.main.MainActivity;
import com.tl.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WebsiteUpdateTest {

    /** U4: the server's sites replace the stored ones and the home screen rebuilds its tabs (message 17). */
    @Test
    public void serverSitesRenameTheHomeTabs() throws Exception {
        StandIns.server();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        final TabLayout tabs = (TabLayout) home.get().findViewById(R.id.main_tab_layout);
        assertEquals("百度", tabName(tabs, 1));

        new WebsiteUpdate(RuntimeEnvironment.getApplication(), "", "20161001").update();
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "视频".equals(tabName(tabs, 1));
            }
        }, 10000));
        assertEquals("小说", tabName(tabs, 2));
        assertEquals("游戏", tabName(tabs, 3));
        home.destroy();
    }

    static String tabName(TabLayout tabs, int position) {
        return ((TextView) tabs.getTabAt(position).getCustomView().findViewById(R.id.name)).getText().toString();
    }
}
