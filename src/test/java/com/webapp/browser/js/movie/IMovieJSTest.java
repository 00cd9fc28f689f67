/*
 * Drives the juwanmovie JavaScript interface that the browser registers on its page. bridge()
 * opens the movie URL, completes a page load and fetches the interface, so each test can call it
 * as page script would. getMovieParams is checked against DeviceIdentity. pay is checked against
 * the entries StubServer keeps under movie_app_createorder, the latest toast and the activity it
 * starts. play is checked against the intent it starts. BramelioPlugin's paid answer is set
 * process-wide, so it is reset after every test and later tests start unpaid.
 */
package com.webapp.browser.js.movie;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bramelio.plugin.api.BramelioPlugin;
import com.eltera.StandIns;
import com.eltera.identity.DeviceIdentity;
import com.webapp.browser.main.BrowserActivity;
import com.webapp.browser.main.BrowserActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page's window.juwanmovie gives the identity values, pays through the pay plugin, plays. */
@RunWith(RobolectricTestRunner.class)
public class IMovieJSTest {

    static final String MOVIES = "http://movie.example.com/";

    /**
     * Runs after every test, failed ones included, so a test that switched the plugin to paid
     * cannot carry that into the next test.
     */
    @After
    public void unpaid() {
        BramelioPlugin.setAnswerPaid(false);
    }

    /** The bridge as a page sees it once it has started loading in the browser. */
    static IMovieJS bridge(BrowserActivity browser) {
        // Order matters here. The load callbacks run before handleIntent, and the main looper is
        // idled so posted work has run before the interface registered under juwanmovie is read.
        ShadowWebView page = BrowserActivityTest.page(browser);
        page.performSuccessfulPageLoadClientCallbacks();
        browser.handleIntent(new Intent().setData(Uri.parse(MOVIES)));
        ShadowLooper.idleMainLooper();
        return (IMovieJS) page.getJavascriptInterface("juwanmovie");
    }

    @Test
    public void thePageGetsTheIdentityValues() {
        BrowserActivity browser = BrowserActivityTest.open(MOVIES).get();
        JSONObject params = JSON.parseObject(bridge(browser).getMovieParams());
        DeviceIdentity identity = DeviceIdentity.getInstance();
        assertEquals(identity.getTid(), params.getString("terminalid"));
        assertEquals(identity.getUid(), params.getString("juwanuser"));
        assertEquals(identity.getMid(), params.getString("md5"));
        assertNotNull(params.getString("ip"));
    }

    @Test
    public void payHasTheOrderSignedAndThePluginAnswersUnpaidUnlessTold() throws Exception {
        StandIns.server();
        final BrowserActivity browser = BrowserActivityTest.open(MOVIES).get();
        IMovieJS js = bridge(browser);
        // Counts the entries already kept, since earlier tests may have added some; every later
        // check compares against this count.
        final int before = StubServer.kept("movie_app_createorder").size();
        // Arguments are strings, as page script passes them. With the plugin answering unpaid, an
        // order entry is still kept but the toast reports failure.
        js.pay("13", "Film", "One ticket", "100", "2", "http://movie.example.com/paid");
        // The result of pay arrives asynchronously, so the test waits for a toast instead of
        // asserting at once.
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        }, 5000));
        // The toast carries the failed-status text, and no activity is started, so the last pay
        // argument is not opened.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("交易状态:失败"));
        List<Map<String, String>> orders = StubServer.kept("movie_app_createorder");
        assertEquals(before + 1, orders.size());
        Map<String, String> order = orders.get(orders.size() - 1);
        assertEquals("2", order.get("order_type"));
        assertTrue(order.get("message").contains("mhtOrderName=Film"));
        assertNull(shadowOf(browser.getApplication()).getNextStartedActivity());

        // Two paid calls in a row must both reach the server, making before + 3 entries in all,
        // and each must carry its own order number.
        BramelioPlugin.setAnswerPaid(true);
        js.pay("13", "Film", "One ticket", "100", "2", "http://movie.example.com/paid");
        js.pay("13", "Film", "One ticket", "100", "2", "http://movie.example.com/paid");
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StubServer.kept("movie_app_createorder").size() == before + 3
                        && ShadowToast.getTextOfLatestToast().startsWith("交易状态:成功");
            }
        }, 5000));
        // Only after a paid result is the last pay argument opened, as the data of the started
        // activity.
        assertEquals("http://movie.example.com/paid",
                shadowOf(browser.getApplication()).getNextStartedActivity().getDataString());
        orders = StubServer.kept("movie_app_createorder");
        // Entries before + 1 and before + 2 are the two paid calls, so distinct mhtOrderNo values
        // show the number is made per call.
        assertNotEquals(orderNo(orders.get(before + 1)), orderNo(orders.get(before + 2)));
    }

    static String orderNo(Map<String, String> order) {
        // Takes the text between "mhtOrderNo=" and the next "&" in the message. For example,
        // "a=1&mhtOrderNo=X7&b=2" gives "X7". A message without the key throws
        // ArrayIndexOutOfBoundsException.
        return order.get("message").split("mhtOrderNo=")[1].split("&")[0];
    }

    @Test
    public void playSendsThePlayerIntent() {
        BrowserActivity browser = BrowserActivityTest.open(MOVIES).get();
        // play must start a player activity whose data URI carries the stream URL and the title as
        // its playurl and title query parameters.
        bridge(browser).play("Film", "http://movie.example.com/film.mp4");
        Intent player = shadowOf(browser).getNextStartedActivity();
        assertEquals("com.qihoo.video.QihooPlayerActivity", player.getComponent().getClassName());
        assertEquals("http://movie.example.com/film.mp4", player.getData().getQueryParameter("playurl"));
        assertEquals("Film", player.getData().getQueryParameter("title"));
    }
}
