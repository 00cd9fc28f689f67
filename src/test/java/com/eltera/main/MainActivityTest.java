/*
 * Drives MainActivity under Robolectric through its tab bar of home sites, the Back key, an
 * incoming VIEW intent and the main tab edit message on RxBus. Each test builds the activity into
 * the home field so that close() can shut it afterwards. Started activities are read back from the
 * application's shadow. Home sites come from WebsiteRepository and DBService, so the tab names a
 * test expects depend on the sites stored when it runs.
 */
package com.eltera.main;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.main.website.FragmentAddLightAppRecommand;
import com.eltera.main.website.WebsiteRepository;
import com.eltera.tools.bus.BusEvent;
import com.eltera.tools.bus.RxBus;
import com.eltera.tools.greendao.DBService;
import com.eltera.tools.greendao.Website;
import com.tl.news.R;
import com.webapp.browser.main.BrowserActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> home;

    /** Closes the home screen, so that it leaves the bus. */
    @After
    public void close() {
        // home stays null if a test fails before it builds the activity.
        if (home != null) {
            home.close();
        }
    }

    /** The names on the home screen's tabs, in order. */
    public static String tabNames(MainActivity activity) {
        String names = "";
        // Each tab's name is taken from the TextView with id name inside its custom view, and the
        // names are joined by spaces and trimmed, e.g. four tabs give "头条 推荐页 百度 新浪".
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.main_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names += ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.name)).getText() + " ";
        }
        return names.trim();
    }

    /**
     * Clicks the tab's own view inside the strip's first child, so the tab goes through the click
     * path instead of select().
     */
    private static void clickTab(MainActivity activity, int position) {
        ((ViewGroup) activity.mMainTabLayout.getChildAt(0)).getChildAt(position).performClick();
    }

    /** A tab per home site (news + the first three stored); a page tab switches the page, a web tab opens the browser. */
    @Test
    public void tabsOfTheHomeSitesSwitchPagesOrOpenTheBrowser() {
        // The home sites are loaded once before the insert, and the expected names then show the
        // inserted site right after the first tab.
        WebsiteRepository.getInstance().getHomeWebsites();
        // This site names a fragment class, so it becomes a page tab, while the stored sites with
        // URLs open the browser.
        DBService.getInstance().insertWebsite(new Website(null, "推荐页", "", "file:///android_asset/website/default.png", 1,
                FragmentAddLightAppRecommand.class.getName(), "", 0, true, 0));
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = home.get();
        assertEquals("头条 推荐页 百度 新浪", tabNames(activity));

        clickTab(activity, 1);
        assertEquals(1, activity.mMainViewPager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof FragmentAddLightAppRecommand);

        clickTab(activity, 2);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://m.baidu.com/", browser.getDataString());
        assertEquals(1, activity.mMainViewPager.getCurrentItem());
        // After a pause and resume the selection is still tab 1, so clicking the web tab did not
        // leave it selected.
        home.pause().resume();
        assertEquals(1, activity.mMainTabLayout.getSelectedTabPosition());
    }

    /** The first Back shows the exit tip, a second one within two seconds closes home. */
    @Test
    public void backTwiceExits() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        // The same event is sent twice with no clock advance in between, which keeps the second
        // press inside the two-second window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(home.get().onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(app.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(home.get().isFinishing());
        home.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.get().isFinishing());
    }

    /** Home given a URL as its data opens it in the browser. */
    @Test
    public void incomingUrlOpensInTheBrowser() {
        home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com/page.html"))).setup();
        // The main looper is advanced 500 ms before the started activity is read, which lets the
        // browser start be posted with a delay after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://www.example.com/page.html", browser.getDataString());
    }

    /**
     * Builds the bus message MainActivity listens for, with the tabchange flag and the tab to
     * select in its data bundle.
     */
    private static void sendMainTabEdit(boolean tabchange, int tabselect) {
        Bundle data = new Bundle();
        data.putBoolean("tabchange", tabchange);
        data.putInt("tabselect", tabselect);
        Message message = new Message();
        message.what = BusEvent.EVENT_MAINTAB_EDIT;
        message.setData(data);
        RxBus.get().send(message);
    }

    /** The main tab edit message (17) rebuilds the tabs from the stored sites when they changed, and selects its tab; out of 1..3 it is 0. */
    @Test
    public void mainTabEditMessageRebuildsAndSelectsTheTabs() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = home.get();
        // Tab 2 is selected first, so the selection made by the message can be seen to change it.
        activity.mMainTabLayout.getTabAt(2).select();
        // The second home site is deleted from storage only, and the tabs keep it until the
        // message arrives.
        DBService.getInstance().deleteWebsite(WebsiteRepository.getInstance().getHomeWebsites().get(1));

        // Even with tabchange false, the tabs are rebuilt from storage: the deleted site is gone
        // and the next stored one fills the last tab.
        sendMainTabEdit(false, 1);
        assertEquals("头条 百度 新浪 淘宝", tabNames(activity));
        assertEquals(1, activity.mMainTabLayout.getSelectedTabPosition());
        assertEquals(1, activity.mMainViewPager.getCurrentItem());

        // A tabselect of 5 is out of range, so both the tab and the page fall back to 0.
        sendMainTabEdit(true, 5);
        assertEquals("头条 新浪 淘宝 京东", tabNames(activity));
        assertEquals(0, activity.mMainTabLayout.getSelectedTabPosition());
        assertEquals(0, activity.mMainViewPager.getCurrentItem());
    }
}
