/*
 * Opens the website editor from the home screen's "+" button and checks how its grid, the stored
 * sites and the home tabs stay in step. Each test builds the home and editor controllers, and
 * close() shuts the editor first and then home. The helpers read the grid's tile names, build
 * touch events on a tile, and read the next started activity. Every UI step is followed by idle(),
 * which advances the main looper by 500 ms so that posted and delayed work runs before the next
 * assertion.
 */
package com.eltera.main.website;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.eltera.main.MainActivity;
import com.eltera.main.MainActivityTest;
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

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebsiteEditActivityTest {

    /**
     * Used with shadowOf to read the intents that taps start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> home;
    private ActivityController<WebsiteEditActivity> editor;

    /** Closes the screens, so that they leave the bus. */
    @After
    public void close() {
        if (editor != null) {
            editor.close();
        }
        if (home != null) {
            home.close();
        }
    }

    /**
     * idleFor moves the looper clock forward and runs everything due within 500 ms, including
     * delayed posts that a plain idle() would leave queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Joins the name text of every attached child in layout order, so it lists only tiles that are
     * laid out; AddLightAppActivityTest uses it too.
     */
    static String names(RecyclerView grid) {
        String names = "";
        for (int i = 0; i < grid.getChildCount(); i++) {
            names += ((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText() + " ";
        }
        return names.trim();
    }

    /** A touch event at the middle of the tile, moved by (dx, dy). */
    private static void touch(RecyclerView grid, int action, View tile, int dx, int dy) {
        // Tile left and top are relative to the grid, so the point is the tile's centre in the
        // grid's own coordinates; down time and event time are the same.
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                tile.getLeft() + tile.getWidth() / 2f + dx, tile.getTop() + tile.getHeight() / 2f + dy, 0));
    }

    /** Opens the editor from the home screen's "+" button. */
    private void openEditor() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.main_addtab).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails early if the "+" button started anything other than the editor.
        assertEquals(WebsiteEditActivity.class.getName(), intent.getComponent().getClassName());
        editor = Robolectric.buildActivity(WebsiteEditActivity.class, intent).setup();
        idle();
    }

    /** Long press enters edit mode, a drag reorders, a tap deletes; closing saves the order and rebuilds home. */
    @Test
    public void editModeReordersAndDeletesAndHomeFollows() throws Exception {
        openEditor();
        RecyclerView grid = (RecyclerView) editor.get().findViewById(R.id.recycler_view);
        assertEquals("头条 百度 新浪 淘宝 京东 网易 添加", names(grid));

        // Tile 4 is 京东; after the long press the delete badge shows on site tiles but not on tile
        // 0, 头条.
        grid.getChildAt(4).performLongClick();
        idle();
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.delete).getVisibility());
        assertEquals(View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.delete).getVisibility());
        // in edit mode a touch that moves drags the tile: 京东 goes a little past the second tile
        View jd = grid.getChildAt(4);
        View second = grid.getChildAt(1);
        // The two small moves let the touch listener start the drag, and the last move sits just
        // past the centre of the second tile, so 京东 lands at position 1.
        touch(grid, MotionEvent.ACTION_DOWN, jd, 0, 0);
        // the tile's touch listener lets a move drag 100 ms (wall clock) after the touch began
        Thread.sleep(150);
        touch(grid, MotionEvent.ACTION_MOVE, jd, 1, 1);
        touch(grid, MotionEvent.ACTION_MOVE, jd, 2, 2);
        touch(grid, MotionEvent.ACTION_MOVE, second, 10, -10);
        touch(grid, MotionEvent.ACTION_UP, second, 10, -10);
        idle();
        assertEquals("头条 京东 百度 新浪 淘宝 网易 添加", names(grid));

        // In edit mode a tap deletes rather than opens: position 2 now holds 百度.
        grid.getChildAt(2).performClick();
        idle();
        assertEquals("头条 京东 新浪 淘宝 网易 添加", names(grid));

        editor.get().findViewById(R.id.btn_close).performClick();
        idle();
        assertTrue(editor.get().isFinishing());
        // The database and home tabs are checked only after the editor has gone through its
        // remaining lifecycle.
        editor.close();
        // The stored list has no 头条, because the news tab is not a stored site; home shows 头条 plus
        // the first three stored sites.
        assertEquals("京东 新浪 淘宝 网易", titles(DBService.getInstance().getAllWebsite()));
        assertEquals("头条 京东 新浪 淘宝", MainActivityTest.tabNames(home.get()));
    }

    private String opened() {
        // getNextStartedActivity removes the intent it returns, so each call reads the following
        // one.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** Outside edit mode the add tile opens the add screen, the news tile picks its home tab, a web tile opens the browser. */
    @Test
    public void tilesOpenTheirPages() {
        openEditor();
        TabLayout tabs = (TabLayout) home.get().findViewById(R.id.main_tab_layout);
        // a web tab holds the highlight until the news tile picks the news tab
        tabs.getTabAt(3).select();
        // The browser started by the web tab is read here, so the next opened() sees the tile's
        // intent.
        assertEquals(BrowserActivity.class.getName(), opened());
        RecyclerView grid = (RecyclerView) editor.get().findViewById(R.id.recycler_view);
        grid.getChildAt(6).performClick();
        assertEquals(AddLightAppActivity.class.getName(), opened());
        grid.getChildAt(0).performClick();
        idle();
        editor.close();
        // Tile 0, the news tile, has moved home's selection back to tab 0.
        assertEquals(0, tabs.getSelectedTabPosition());

        // A second editor built without an intent; tile 2 is 新浪, and its URL becomes the browser
        // intent's data.
        editor = Robolectric.buildActivity(WebsiteEditActivity.class).setup();
        idle();
        ((RecyclerView) editor.get().findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals("http://sina.cn/", browser.getDataString());
        idle();
        assertTrue(editor.get().isFinishing());
    }

    /** Closing the editor rebuilds home when a home of two stored sites got a third one. */
    @Test
    public void aSiteAddedToAShortHomeReachesIt() {
        // Calling getHomeWebsites first seeds the store, so the loop below deletes seeded rows and
        // keeps the first two.
        WebsiteRepository.getInstance().getHomeWebsites();
        ArrayList<Website> stored = DBService.getInstance().getAllWebsite();
        for (Website website : stored.subList(2, stored.size())) {
            DBService.getInstance().deleteWebsite(website);
        }
        openEditor();
        assertEquals("头条 百度 新浪", MainActivityTest.tabNames(home.get()));
        // The site is added through the fragment method directly, not through the add screen.
        new FragmentAddLightAppCustom().addWebsite("新站", "http://new.example/");
        editor.get().findViewById(R.id.btn_close).performClick();
        idle();
        editor.close();
        assertEquals("头条 百度 新浪 新站", MainActivityTest.tabNames(home.get()));
    }

    /**
     * Space-joined titles in iteration order; WebsiteRepositoryTest uses it too.
     */
    static String titles(Iterable<Website> websites) {
        String titles = "";
        for (Website website : websites) {
            titles += website.getTitle() + " ";
        }
        return titles.trim();
    }
}
