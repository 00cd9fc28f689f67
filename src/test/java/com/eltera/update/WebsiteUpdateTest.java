/*
 * Robolectric test that opens MainActivity and runs WebsiteUpdate for website version "20161001".
 * It then waits until the home screen's tab names change from the stored sites to the server's.
 */
package com.eltera.update;

import com.eltera.StandIns;
import com.eltera.main.MainActivity;
import com.eltera.main.MainActivityTest;

import org.junit.After;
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

    private ActivityController<MainActivity> home;

    @After
    public void close() {
        if (home != null) {
            home.close();
        }
    }

    /** The server's sites replace the stored ones and the home screen rebuilds its tabs (message 17). */
    @Test
    public void serverSitesRenameTheHomeTabs() throws Exception {
        StandIns.server();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab names stored before the update, joined by spaces.
        assertEquals("头条 百度 新浪 淘宝", MainActivityTest.tabNames(home.get()));

        new WebsiteUpdate(RuntimeEnvironment.getApplication(), "", "20161001").update();
        // The update finishes later, so the test polls up to 10000 ms for the rebuilt tabs to
        // carry the new names.
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "头条 视频 小说 游戏".equals(MainActivityTest.tabNames(home.get()));
            }
        }, 10000));
    }
}
