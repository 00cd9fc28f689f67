/*
 * Robolectric tests of a channel's news page, PagerViewNewsList. They cover the error view and its
 * retry, the six-hour cache clock kept in the "newsCacheTime" preferences under the channel key,
 * and the no-image setting. setUp rebinds the process-wide NewsUpdateConfig to this test's
 * application before any page is created. unreachable() cuts the feed off only after earlier loads
 * have drained from the shared okhttp client. Every page goes through NewsTab.loaded before its
 * views are read.
 */
package com.eltera.news.easynews.ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.eltera.StandIns;
import com.eltera.news.easynews.model.NewsUpdateConfig;
import com.eltera.tools.greendao.Channel;
import com.eltera.tools.net.HttpClient;
import com.eltera.tools.util.StorageUtils;
import com.tl.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import okhttp3.Dispatcher;

import static com.eltera.news.easynews.ui.NewsTab.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PagerViewNewsListTest {

    private static final long HOUR = 3600000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private NewsTab tab;

    @Before
    public void setUp() throws Exception {
        StandIns.server();
        // The clock is one object for the process: it gets this test's preferences.
        Field clock = NewsUpdateConfig.class.getDeclaredField("instance");
        clock.setAccessible(true);
        clock.set(null, null);
        NewsUpdateConfig.init(app);
    }

    @After
    public void tearDown() throws Exception {
        StandIns.server();
        if (tab != null) {
            // Only noImageModeKeepsTheDefaultPicture creates a tab, so in the other tests this
            // stays null.
            tab.close();
        }
    }

    /** With the feed unreachable the error view shows; a tap on it loads the channel. */
    @Test
    public void errorViewRetriesTheNetwork() throws Exception {
        // The feed is cut off before the first page exists, so that page's first load fails and
        // the error view is what it shows.
        unreachable();
        PagerViewNewsList page = loaded(PagerViewNewsList.create(app, yule()));
        View error = page.findViewById(R.id.news_loading_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        // StandIns.server() runs again before the click, as in setUp, so the retry loads under the
        // same setup as a normal page.
        StandIns.server();
        error.performClick();
        // The same page goes through loaded again, so the next assertions see the retry's result
        // rather than the failed first load.
        loaded(page);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, page.refreshLayout.getVisibility());
        assertEquals(4, page.newsAdapter.getItemCount());
    }

    /**
     * Within 6 hours of a network load a new page shows the cached page and its ads without the
     * network and leaves the clock alone; after 6 hours it goes to the network.
     */
    @Test
    public void freshCacheIsShownAndKeepsTheClock() throws Exception {
        // Storage is reported mounted and the cache dirs are created before the first network
        // load, which is the one that fills the cache.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StorageUtils.createCacheDirs(app);
        loaded(PagerViewNewsList.create(app, yule()));
        SharedPreferences clock = app.getSharedPreferences("newsCacheTime", Context.MODE_PRIVATE);
        long fiveHoursAgo = System.currentTimeMillis() - 5 * HOUR;
        // Backdating the stamp by 5 * 3600000 = 18000000 ms keeps it inside the 6 h limit.
        // commit() writes synchronously, so the next page reads the new value.
        clock.edit().putLong("yule", fiveHoursAgo).commit();
        unreachable();
        // The feed is unreachable, so these 4 rows can only come from the cache. The next
        // assertion then shows that a cache load leaves the stamp as it was.
        assertEquals(4, loaded(PagerViewNewsList.create(app, yule())).newsAdapter.getItemCount());
        assertEquals(fiveHoursAgo, clock.getLong("yule", 0));
        // 7 h is past the 6 h limit, so this page goes to the network, finds it unreachable and
        // shows the error view.
        clock.edit().putLong("yule", System.currentTimeMillis() - 7 * HOUR).commit();
        PagerViewNewsList stale = loaded(PagerViewNewsList.create(app, yule()));
        assertEquals(View.VISIBLE, stale.findViewById(R.id.news_loading_error).getVisibility());
    }

    /** Once images are set to never load, the rows that come on screen keep the default picture. */
    @Test
    public void noImageModeKeepsTheDefaultPicture() throws Exception {
        tab = new NewsTab();
        RecyclerView list = (RecyclerView) loaded(tab.page()).findViewById(R.id.news_recycler_view);
        // The mode is written after the list has loaded, so only rows bound from now on run under
        // it.
        app.getSharedPreferences("webconfig", Context.MODE_PRIVATE).edit().putInt("noimage_mode", 2).commit();
        // The home window shows again (Robolectric leaves it GONE), as after the settings screen.
        tab.home.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // The row is fetched after the mode change, so its image is bound under the new setting.
        ImageView image = (ImageView) NewsTab.row(list, 8).findViewById(R.id.iv_right);
        // The condition never holds, so this waits the full 1000 ms. That gives any image load
        // time to replace the default picture before the check.
        StandIns.waitFor(() -> false, 1000);
        assertTrue(NewsTab.showsDefault(image));
    }

    /**
     * The key "yule" is the one freshCacheIsShownAndKeepsTheClock reads and writes in the cache
     * clock.
     */
    private static Channel yule() {
        return new Channel(3L, "娱乐", "yule", 3, true);
    }

    /**
     * Points the proxy at a closed port and drops the open connections, once the calls still
     * running (earlier pages' loads) have given theirs back to the pool.
     */
    private static void unreachable() throws Exception {
        // Port 0 lets the system pick a free port. Closing the socket leaves that port with no
        // listener, so connections to it are refused.
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        socket.close();
        Dispatcher calls = HttpClient.getInstance().getClient().dispatcher();
        // Waits up to 10000 ms until the dispatcher has no running or queued calls. Evicting
        // before that could leave a connection from a still-running call in the pool to be reused.
        assertTrue(StandIns.waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0, 10000));
        // Pooled connections were opened before the port changed and could be reused without ever
        // going to the closed port.
        HttpClient.getInstance().getClient().connectionPool().evictAll();
    }
}
