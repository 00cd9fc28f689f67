/*
 * Drives AuthManager against the stub server, with Robolectric's Wi-Fi and connectivity services
 * set to a connected Wi-Fi network. The tests check the handshake request it sends, the listener's
 * result, the terminal id DeviceIdentity keeps, the portal URL the home screen opens, and how URL
 * failures and parameters are handled. setUp prepares the network and identity before every test.
 * startAuth blocks until the AuthListener has written the shared result slot, and close shuts the
 * home activity when a test built one.
 */
package com.eltera.auth;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.eltera.StandIns;
import com.eltera.identity.DeviceIdentity;
import com.eltera.main.MainActivity;
import com.eltera.tools.net.RequestCallback;
import com.webapp.browser.main.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    Application app;
    WifiInfo wifiInfo;
    /**
     * One-element array so the anonymous Result and Callable objects can write and read the
     * outcome; null means no answer yet, and startAuth resets it to null before each run.
     */
    final Boolean[] result = new Boolean[1];
    /**
     * The process-wide DeviceIdentity instance; tests read and set its tid directly, so what they
     * set here is what AuthManager later sees.
     */
    final DeviceIdentity identity = DeviceIdentity.getInstance();
    /**
     * Only the home-screen test sets this; it stays null otherwise, which close checks.
     */
    ActivityController<MainActivity> home;

    /** On the router's Wi-Fi: the gateway (the auth server) is this machine, the phone is 192.168.10.23. */
    @Before
    public void setUp() throws Exception {
        StandIns.server();
        app = RuntimeEnvironment.getApplication();
        // isAuthing is static and outlives a test, so it is reset to false before each test starts
        // auth.
        AuthManager.isAuthing = false;
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = new DhcpInfo();
        // The gateway the app reads from DhcpInfo; portalUrlFailuresReachTheCaller later swaps in
        // a different one to make the router unreachable.
        dhcp.gateway = 0x0100007F;
        shadowOf(wifiManager).setDhcpInfo(dhcp);
        wifiInfo = ShadowWifiInfo.newInstance();
        // This IP and the MAC below are what the first test expects in the handshake's localIp and
        // authData fields.
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("192.168.10.23"));
        shadowOf(wifiInfo).setMacAddress("0a:1b:2c:3d:4e:5f");
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
        // Makes an active, connected Wi-Fi network the current connection the app sees.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        StandIns.identityReady();
    }

    @After
    public void close() {
        // Closing the controller ends MainActivity's lifecycle so it does not carry into the next
        // test.
        if (home != null) {
            home.close();
        }
    }

    /** The handshake on 6060 carries the device key and the Wi-Fi IP; the terminal id from 6080 is kept. */
    @Test
    public void authShakesHandsAndKeepsTheTerminalId() throws Exception {
        startAuth();
        assertTrue(result[0]);
        // The terminal id arrives after the listener's result, so it is polled for up to 5000 ms
        // until it carries the R6001- prefix.
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return identity.getTid().startsWith("R6001-");
            }
        }, 5000));
        // Every router_auth request the stub server has kept; the last one belongs to this test,
        // since earlier tests may have added entries.
        List<Map<String, String>> handshakes = StubServer.kept("router_auth");
        Map<String, String> last = handshakes.get(handshakes.size() - 1);
        assertEquals("0a:1b:2c:3d:4e:5f", last.get("authData"));
        // WifiInfo.getIpAddress returns the address as an int, so localIp is compared with that
        // int's decimal string rather than with 192.168.10.23.
        assertEquals(String.valueOf(wifiInfo.getIpAddress()), last.get("localIp"));
    }

    /** On success the home screen asks the router's URL and opens it, with the identity appended, in the browser. */
    @Test
    public void homeScreenOpensThePortalUrlAfterAuth() throws Exception {
        // setup() runs create, start and resume; the test never calls startAuth and relies on the
        // home screen starting auth and the URL request by itself.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        final Intent[] started = new Intent[1];
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity consumes each intent, so each poll looks at the next
                // started activity and any started before the browser are passed over.
                started[0] = shadowOf(app).getNextStartedActivity();
                return started[0] != null
                        && started[0].getComponent().getClassName().equals(BrowserActivity.class.getName());
            }
        }, 10000));
        // The expected query is built from the identity at assert time, so it must match the uid,
        // mid and tid held once auth has finished.
        assertEquals("http://portal.router.example/welcome.html?juwanuser=" + identity.getUid() + "&md5="
                + identity.getMid() + "&terminalid=" + identity.getTid(), started[0].getDataString());
    }

    /** A refused handshake reports failure; the terminal id is fetched only while the kept one is missing or a placeholder. */
    @Test
    public void terminalIdIsFetchedOnlyAfterAnAcceptedHandshakeWhileMissing() throws Exception {
        // With the router refusing, no router_auth entry is kept, so the count taken here must be
        // unchanged afterwards.
        int before = StubServer.kept("router_auth").size();
        StubServer.setRouterAccepts(false);
        // The finally block restores acceptance even if startAuth's wait fails, so later tests see
        // an accepting router.
        try {
            startAuth();
        } finally {
            StubServer.setRouterAccepts(true);
        }
        assertFalse(result[0]);
        assertEquals(before, StubServer.kept("router_auth").size());
        // No fetch followed the refusal, so the tid is still the value it had before.
        assertEquals("", identity.getTid());

        // A kept, non-placeholder tid makes the next accepted handshake skip the fetch.
        identity.setTid("T42");
        startAuth();
        assertTrue(result[0]);
        // There is no event to wait for when a fetch must not happen, so the test sleeps 500 ms
        // and then checks that the tid was left alone.
        Thread.sleep(500);
        assertEquals("T42", identity.getTid());
    }

    /** The portal URL's failures reach the caller: an unreachable router, an error answer, an answer without a type, no JSON. */
    @Test
    public void portalUrlFailuresReachTheCaller() throws Exception {
        DhcpInfo dhcp = new DhcpInfo();
        // A gateway other than setUp's, where nothing answers, so the network request itself
        // fails.
        dhcp.gateway = 0x0200007F;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        final int[] failures = new int[1];
        RequestCallback caller = new RequestCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(int statusCode, String message) {
                failures[0]++;
            }
        };
        // Only this call goes over the network; the three later cases feed answers straight into
        // UrlCallback, so each adds exactly one failure synchronously.
        AuthManager.openUrl(app, caller);
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return failures[0] == 1;
            }
        }, 10000));
        // Three more failures: a nonzero code, a code 0 whose data has a url but no type, and text
        // that is not JSON; with the network failure that makes 4.
        new UrlCallback(caller).onSuccess("{\"code\":1,\"msg\":\"not authenticated\"}");
        new UrlCallback(caller).onSuccess("{\"code\":0,\"data\":{\"url\":\"http://a.example/p\"}}");
        new UrlCallback(caller).onSuccess("<html></html>");
        assertEquals(4, failures[0]);
    }

    /** Type 1 URLs get the user, mid and terminal id appended; other types pass as they are; bad URLs become "". */
    @Test
    public void authParamsAreAppendedToType1Urls() {
        assertEquals("http://a.example/p?juwanuser=" + identity.getUid() + "&md5=" + identity.getMid()
                + "&terminalid=" + identity.getTid(), AuthManager.appendAuthParams(1, "http://a.example/p"));
        assertEquals("http://a.example/p", AuthManager.appendAuthParams(2, "http://a.example/p"));
        assertEquals("", AuthManager.appendAuthParams(1, "not a url"));
        // null is handled like an unparsable URL instead of throwing.
        assertEquals("", AuthManager.appendAuthParams(1, null));
    }

    /**
     * Clears result[0] first so an earlier answer is not mistaken for this one, then starts auth
     * and polls for up to 10 seconds until the listener writes the outcome, which callers read
     * afterwards.
     */
    private void startAuth() throws Exception {
        result[0] = null;
        AuthManager.startAuth(app, new Result());
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null;
            }
        }, 10000));
    }

    /**
     * An inner, non-static class, so it can store the boolean outcome in the test's shared result
     * slot.
     */
    class Result implements AuthListener {
        @Override
        public void onResult(boolean success) {
            result[0] = success;
        }
    }
}
