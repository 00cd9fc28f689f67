/*
 * Runs FreeWifiActivity end to end under Robolectric. The shadow WifiManager and
 * ConnectivityManager are set up as the device's surroundings, and StubServer answers the online
 * check, password and sharing requests. Tests read back visible texts, started intents, dialogs,
 * popups and saved configurations. setUp clears cached singletons and sets the gateway, and joined
 * plays the system's part after association. open builds the activity and waits for the list to
 * fill, while row, shows, tap, pull, typePassword and savedKey act on and inspect the screen. Most
 * checks poll through until, because scans, checks and connections finish asynchronously.
 */
package com.eltera.freewifi.ui;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eltera.StandIns;
import com.eltera.freewifi.IdRes;
import com.eltera.freewifi.greendao.DBWifiService;
import com.eltera.freewifi.impl.WifiManagerImpl;
import com.eltera.main.MainActivity;
import com.eltera.update.UpdateManager;
import com.eltera.update.WifiPageUpdate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The free-wifi jobs from the screen, on Robolectric's WifiManager and ConnectivityManager
 * set as the user's surroundings, and the stand-in server's check page and password services.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeWifiActivityTest {

    /**
     * Fixed BSSIDs used across tests, so the same AP is scanned and joined under one address.
     */
    static final String CAFE = "02:00:00:00:01:01", HOME = "02:00:00:00:02:01";

    Application app;
    WifiManager wifiManager;
    ShadowWifiManager wifi;

    @Before
    public void setUp() throws Exception {
        StandIns.server();
        // Every test starts online; the portal test switches the server to PORTAL and OFFLINE
        // itself.
        StubServer.setNetwork(StubServer.Network.ONLINE);
        app = RuntimeEnvironment.getApplication();
        // These singletons keep the first application they saw (its WifiManager, receiver and
        // database); each test has an application of its own. NetworkCheckScheduler starts clean at
        // each check.
        setInstance(WifiManagerImpl.class, null);
        setInstance(com.qihoo.freewifi.WifiManagerImpl.class, null);
        setInstance(DBWifiService.class, null);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi = shadowOf(wifiManager);
        DhcpInfo dhcp = new DhcpInfo();
        // The same gateway value AuthManagerTest uses.
        dhcp.gateway = 0x0100007f;
        wifi.setDhcpInfo(dhcp);
    }

    /**
     * Writes a static field named instance by reflection; if the class has no such field,
     * NoSuchFieldException fails setUp.
     */
    static void setInstance(Class<?> type, Object value) throws Exception {
        Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Every AP is scanned at -55 on 2412, which is why the detail screen's level is computed from
     * -55.
     */
    static ScanResult ap(String ssid, String bssid, String capabilities) {
        return ShadowScanResult.newInstance(ssid, bssid, capabilities, -55, 2412);
    }

    /** What the device does once it has joined a network. */
    void joined(String ssid, String bssid, int networkId) {
        // Sets, in order, the connection info with a quoted SSID and a completed supplicant, then
        // a connected Wi-Fi NetworkInfo as both the Wi-Fi and the active network, and only then
        // sends the broadcast, so receivers read the new state.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setNetworkId(networkId);
        shadowOf(info).setRssi(-50);
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        wifi.setConnectionInfo(info);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // extraInfo carries the quoted SSID, as the platform's Wi-Fi NetworkInfo does.
        shadowOf(network).setExtraInfo("\"" + ssid + "\"");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
    }

    /**
     * Builds and resumes the activity with an optional intent (null for a plain launch), then
     * waits until the list shows more than one visible text, so its first fill has happened.
     */
    FreeWifiActivity open(Intent intent) throws Exception {
        final FreeWifiActivity activity = Robolectric.buildActivity(FreeWifiActivity.class, intent).setup().get();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity.findViewById(IdRes.wifi_recycler_view)).size() > 1;
            }
        });
        return activity;
    }

    /**
     * Every wait allows 8000 ms; a timeout fails the test through assertTrue.
     */
    static void until(Callable<Boolean> condition) throws Exception {
        assertTrue(StandIns.waitFor(condition, 8000));
    }

    /**
     * Collects texts depth-first in child order and skips any view that is not VISIBLE together
     * with its whole subtree; the shows comparisons rely on this order.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Looks only at the RecyclerView's attached children, so the AP's row must be laid out;
     * returns null if no name matches.
     */
    static View row(FreeWifiActivity activity, String ssid) {
        RecyclerView list = (RecyclerView) activity.findViewById(IdRes.wifi_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(IdRes.tv_ap_name);
            if (name != null && ssid.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Compares the whole list of visible texts, order included, so an extra or missing text keeps
     * the wait going.
     */
    static Callable<Boolean> shows(final View view, final String... texts) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(view).equals(Arrays.asList(texts));
            }
        };
    }

    /**
     * A down and an up 10 ms apart at (10, 10) in the view's own coordinates, used for the title
     * switch.
     */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    void pull(FreeWifiActivity activity) {
        // The fragment is found by its container id, and its refreshLayout field is read directly.
        FragmentFreeWifi fragment = (FragmentFreeWifi) activity.getSupportFragmentManager()
                .findFragmentById(IdRes.fragment_freewifi);
        // A pull that starts the refresh at once: the header's scroll animation re-posts itself
        // at Robolectric's paused clock, so it is given no duration.
        fragment.refreshLayout.autoRefresh(true, 0);
    }

    Dialog typePassword(String password, boolean share) {
        // Acts on the most recently shown dialog, which must be the password prompt; the share box
        // is always set explicitly, so false means no share.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(IdRes.edit_input_pwd)).setText(password);
        ((CheckBox) dialog.findViewById(IdRes.checkbox_share_pwd)).setChecked(share);
        // Returned so the caller can later tell a new prompt from this one.
        dialog.findViewById(IdRes.btn_connect).performClick();
        return dialog;
    }

    String savedKey(String ssid) {
        // Matches saved configurations by quoted SSID; returns null when none is saved and "" for
        // a saved network with no key, so an open network differs from a missing one.
        for (WifiConfiguration config : wifiManager.getConfiguredNetworks()) {
            if (config.SSID.equals("\"" + ssid + "\"")) {
                return config.preSharedKey == null ? "" : config.preSharedKey;
            }
        }
        return null;
    }

    /** With wifi off, the open button turns it on and the scan is listed; the switch turns it off. */
    @Test
    public void screenTurnsWifiOnListsTheScanAndTurnsItOff() throws Exception {
        // The off panel shows because the radio starts disabled.
        wifi.setWifiState(WifiManager.WIFI_STATE_DISABLED);
        wifi.setScanResults(Arrays.asList(ap("CMCC", "02:00:00:00:00:01", "[ESS]"),
                ap("Home-Net", HOME, "[WPA2-PSK-CCMP][ESS]"), ap("Office", "02:00:00:00:00:02", "[WPA-PSK-CCMP][ESS]")));
        // The top bar's wifi button starts this screen (MainTopbarTest clicks it).
        FreeWifiActivity activity = Robolectric.buildActivity(FreeWifiActivity.class).setup().get();
        View off = activity.findViewById(IdRes.wifi_disable_layout);
        assertEquals(View.VISIBLE, off.getVisibility());

        activity.findViewById(IdRes.btn_open_wifi).performClick();
        // The button enables Wi-Fi through WifiManager at once; the screen follows
        // WIFI_STATE_CHANGED, so the test sends that broadcast itself.
        assertTrue(wifiManager.isWifiEnabled());
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        // The free header carries its count: the one open AP is free, and the two secured ones go
        // under 其他WiFi, the other section.
        until(shows(activity.findViewById(IdRes.wifi_recycler_view),
                "1免费WiFi", "CMCC", "其他WiFi", "Home-Net", "Office"));
        assertEquals(View.GONE, off.getVisibility());

        // The switch is driven by touch; after the disabled broadcast and an idle looper, the off
        // panel shows again.
        tap(activity.findViewById(IdRes.wifi_title_switch));
        assertFalse(wifiManager.isWifiEnabled());
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, off.getVisibility());
    }

    /** Tapping an open AP connects to it; the header shows connecting, then connected. */
    @Test
    public void tappingAnOpenApConnectsAndTheHeaderFollows() throws Exception {
        wifi.setScanResults(Arrays.asList(ap("Free-Open", "02:00:00:00:00:09", "[ESS]")));
        FreeWifiActivity activity = open(null);
        // Clicking an open row connects with no password prompt.
        row(activity, "Free-Open").performClick();
        View header = activity.findViewById(IdRes.wifi_header_view);
        // 正在连接… is the connecting text shown under the SSID.
        until(shows(header, "Free-Open", "正在连接…"));
        // The open AP is saved without a pre-shared key, and the network with id 0 is enabled.
        assertEquals("", savedKey("Free-Open"));
        assertTrue(wifi.isNetworkEnabled(0));

        // Once association is played through joined, the header moves on to 已连接, connected.
        joined("Free-Open", "02:00:00:00:00:09", 0);
        until(shows(header, "Free-Open", "已连接"));
    }

    /** Connected and online, the check opens the popup; start surfing opens the start page the update stored. */
    @Test
    public void onlineCheckOpensThePopupWhoseStartSurfingOpensTheStartPage() throws Exception {
        // The identity and the stored start page must be ready before the popup's start button is
        // used.
        StandIns.identityReady();
        // Stores wifi page version 2; the wait polls the shared preference until the update has
        // finished, since the start page it stores is what the popup opens later.
        WifiPageUpdate.update(app, "2");
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(app.getSharedPreferences(UpdateManager.CONFIG_NAME, Context.MODE_PRIVATE)
                        .getString(UpdateManager.WIFIPAGE_VERSION, ""));
            }
        });
        wifi.setScanResults(Arrays.asList(ap("Free-Open", "02:00:00:00:00:09", "[ESS]")));
        // Joined before the screen opens, so the online check runs at once and, with the server
        // online, shows the popup.
        joined("Free-Open", "02:00:00:00:00:09", 0);
        final FreeWifiActivity activity = open(null);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app).getLatestPopupWindow() != null;
            }
        });
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // Online gives start surfing (开始上网) and disconnect (断开连接).
        assertEquals(Arrays.asList("开始上网", "断开连接"), texts(popup.getContentView()));

        // Start surfing finishes this screen and starts MainActivity with the start page as its
        // data.
        popup.getContentView().findViewById(IdRes.btn_conn).performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://wifi.start.example/official.html", next.getDataString());
    }

    /** A row's detail icon shows the AP; forget network drops its saved network. */
    @Test
    public void detailIconShowsTheApAndForgetsItsNetwork() throws Exception {
        // A saved PSK network, so the detail screen has a configuration to forget.
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"Home-Net\"";
        saved.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        int id = wifiManager.addNetwork(saved);
        wifi.setScanResults(Arrays.asList(ap("Home-Net", HOME, "[WPA2-PSK-CCMP][ESS]")));
        FreeWifiActivity activity = open(null);
        row(activity, "Home-Net").findViewById(IdRes.iv_ap_detail).performClick();

        WifiDetailActivity detail = Robolectric.buildActivity(WifiDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("Home-Net", ((TextView) detail.findViewById(IdRes.tv_ap_name)).getText().toString());
        // The level text is calculateSignalLevel of the scanned -55 on a 101-step scale, followed
        // by a percent sign.
        assertEquals(WifiManager.calculateSignalLevel(-55, 101) + "%",
                ((TextView) detail.findViewById(IdRes.tv_ap_level)).getText().toString());
        // WPA2 comes from the [WPA2-PSK-CCMP] capabilities.
        assertEquals("WPA2", ((TextView) detail.findViewById(IdRes.tv_ap_encrypt)).getText().toString());
        detail.findViewById(IdRes.btn_forget_ap).performClick();
        // Forget removes the configuration by id and closes the detail screen.
        assertNull(wifi.getWifiConfiguration(id));
        assertTrue(detail.isFinishing());
    }

    /**
     * Pull to refresh asks the vendor plugin and the app's password library; their APs move to
     * the free list, and each connects with its own password (the vendor's, the library's) unasked.
     */
    @Test
    public void pullToRefreshFreesApsWithKnownPasswordsWhichConnectWithThem() throws Exception {
        wifi.setScanResults(Arrays.asList(ap("Cafe-Free", CAFE, "[WPA2-PSK-CCMP][ESS]"),
                ap("Home-Net", HOME, "[WPA2-PSK-CCMP][ESS]"), ap("Locked", "02:00:00:00:00:07", "[WPA2-PSK-CCMP][ESS]")));
        // Joined to an AP outside the scan, so none of the three rows is the current connection.
        joined("Mobile", "02:00:00:00:00:08", 5);
        FreeWifiActivity activity = open(null);
        View list = activity.findViewById(IdRes.wifi_recycler_view);
        // Before the pull nothing is free: the count is 0 and all three rows sit under the other
        // section.
        assertEquals(Arrays.asList("0免费WiFi", "其他WiFi", "Cafe-Free", "Home-Net", "Locked"), texts(list));

        pull(activity);
        // After the services answer, Cafe-Free and Home-Net move under the free header with count
        // 2, and Locked stays in the other section.
        until(shows(list, "2免费WiFi", "Cafe-Free", "Home-Net", "其他WiFi", "Locked"));
        // Freed rows show the unlock flag.
        assertEquals(View.VISIBLE, row(activity, "Cafe-Free").findViewById(IdRes.ap_flag_unlock).getVisibility());
        final FragmentFreeWifi fragment = (FragmentFreeWifi) activity.getSupportFragmentManager()
                .findFragmentById(IdRes.fragment_freewifi);
        // Waits for the refresh to end before any row is tapped.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !fragment.refreshLayout.isRefreshing();
            }
        });

        // A freed row connects with its known password, which is saved in quotes as
        // WifiConfiguration keeps it, and no prompt appears.
        row(activity, "Cafe-Free").performClick();
        until(new Saved("Cafe-Free"));
        assertEquals("\"cafe2016\"", savedKey("Cafe-Free"));
        row(activity, "Home-Net").performClick();
        until(new Saved("Home-Net"));
        assertEquals("\"home8888\"", savedKey("Home-Net"));
        // No password dialog was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Polls until a configuration for the SSID exists, whatever its key.
     */
    class Saved implements Callable<Boolean> {
        final String ssid;

        Saved(String ssid) {
            this.ssid = ssid;
        }

        @Override
        public Boolean call() {
            return savedKey(ssid) != null;
        }
    }

    /** A typed password is stored in the "wifi" database once connected, and shared when ticked. */
    @Test
    public void typedPasswordIsStoredAndSharedWhenTicked() throws Exception {
        wifi.setScanResults(Arrays.asList(ap("Neighbour", "02:00:00:00:00:06", "[WPA2-PSK-CCMP][ESS]")));
        FreeWifiActivity activity = open(null);
        row(activity, "Neighbour").performClick();
        // Typed with the share box ticked.
        typePassword("secret123", true);
        until(shows(activity.findViewById(IdRes.wifi_header_view), "Neighbour", "正在连接…"));
        // The typed key is saved before the connection completes.
        assertEquals("\"secret123\"", savedKey("Neighbour"));

        joined("Neighbour", "02:00:00:00:00:06", 0);
        // Sharing happens only after joining; the wait looks for the kept share_wifiPassword
        // request with this BSSID and checks its password.
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Map<String, String> shared : StubServer.kept("share_wifiPassword")) {
                    if ("02:00:00:00:00:06".equals(shared.get("bssid"))) {
                        return "secret123".equals(shared.get("password"));
                    }
                }
                return false;
            }
        });
        // The app's own SQLite database named wifi, read with raw SQL: table AP, looked up by
        // BSSID, holds the SSID, the password and a SHARED flag of 1.
        SQLiteDatabase db = app.openOrCreateDatabase("wifi", Context.MODE_PRIVATE, null);
        Cursor row = db.rawQuery("SELECT SSID, PWD, SHARED FROM AP WHERE BSSID = ?", new String[]{"02:00:00:00:00:06"});
        assertTrue(row.moveToFirst());
        assertEquals("Neighbour", row.getString(0));
        assertEquals("secret123", row.getString(1));
        assertEquals(1, row.getInt(2));
        row.close();
    }

    /** Started from a notification, the screen cancels it and connects to its AP once the first scan lists it. */
    @Test
    public void notificationLaunchCancelsItAndConnectsToItsAp() throws Exception {
        wifi.setScanResults(Arrays.asList(ap("Free-Open", "02:00:00:00:00:09", "[ESS]")));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 7 is named in the intent's notifyId extra, so the screen can cancel it.
        notifications.notify(7, new Notification());
        FreeWifiActivity activity = open(new Intent(app, FreeWifiActivity.class).putExtra("notifyId", 7)
                .putExtra("ssid", "Free-Open").putExtra("bssid", "02:00:00:00:00:09"));
        // The notification is gone by the time the list has filled.
        assertEquals(0, shadowOf(notifications).size());
        until(shows(activity.findViewById(IdRes.wifi_header_view), "Free-Open", "正在连接…"));
        // The AP from the intent's ssid and bssid is open, so it is saved and enabled without a
        // prompt.
        assertTrue(wifi.isNetworkEnabled(0));
    }

    /** A typed password the AP refuses is forgotten, the dialog asks again with an error, and the next one connects. */
    @Test
    public void failedAuthForgetsTheTypedPasswordAndTheNextOneConnects() throws Exception {
        wifi.setScanResults(Arrays.asList(ap("Locked", "02:00:00:00:00:07", "[WPA2-PSK-CCMP][ESS]")));
        FreeWifiActivity activity = open(null);
        row(activity, "Locked").performClick();
        // Kept so the re-shown prompt can be told from this one.
        final Dialog first = typePassword("wrong-pass", false);
        until(shows(activity.findViewById(IdRes.wifi_header_view), "Locked", "正在连接…"));
        assertNotNull(savedKey("Locked"));

        // A connection info holding only the BSSID, then a DISCONNECTED supplicant state with
        // ERROR_AUTHENTICATING, which is how the platform reports a refused key.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID("02:00:00:00:00:07");
        wifi.setConnectionInfo(info);
        app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NEW_STATE, (Parcelable) SupplicantState.DISCONNECTED)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A new dialog instance means the prompt was shown again.
                return ShadowDialog.getLatestDialog() != first;
            }
        });
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        // The field's error says the password is wrong and must be typed again.
        assertEquals("密码出错,请重新输入", ((EditText) again.findViewById(IdRes.edit_input_pwd)).getError().toString());
        // The refused configuration was removed.
        assertNull(savedKey("Locked"));

        typePassword("rightpass2", false);
        View header = activity.findViewById(IdRes.wifi_header_view);
        until(shows(header, "Locked", "正在连接…"));
        assertEquals("\"rightpass2\"", savedKey("Locked"));
        // The first configuration is the new one, since the refused one was removed; its id is the
        // one enabled and then joined.
        int netId = wifiManager.getConfiguredNetworks().get(0).networkId;
        assertTrue(wifi.isNetworkEnabled(netId));
        joined("Locked", "02:00:00:00:00:07", netId);
        until(shows(header, "Locked", "已连接"));
    }

    /** A portal's check offers log in, which opens the login page; no internet offers disconnect. */
    @Test
    public void portalOffersLoginAndNoInternetOffersDisconnect() throws Exception {
        // The stub server now answers the check as a captive portal.
        StubServer.setNetwork(StubServer.Network.PORTAL);
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "\"Free-Open\"";
        saved.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        final int id = wifiManager.addNetwork(saved);
        // Saved and enabled ahead of time, so the screen opens already on this network.
        wifiManager.enableNetwork(id, true);
        wifi.setScanResults(Arrays.asList(ap("Free-Open", "02:00:00:00:00:09", "[ESS]")));
        joined("Free-Open", "02:00:00:00:00:09", id);
        final FreeWifiActivity portal = open(null);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app).getLatestPopupWindow() != null;
            }
        });
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // A portal offers log in (登录) and disconnect.
        assertEquals(Arrays.asList("登录", "断开连接"), texts(popup.getContentView()));
        popup.getContentView().findViewById(IdRes.btn_login).performClick();
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return portal.isFinishing();
            }
        });
        // Log in finishes the screen and starts an activity on the login page's URL.
        assertEquals("http://toutiao.eastday.com/?qid=YOUR_CHANNEL_ID", shadowOf(app).getNextStartedActivity().getDataString());

        // With the server offline, a second activity on the same joined network runs the check
        // again.
        StubServer.setNetwork(StubServer.Network.OFFLINE);
        final PopupWindow old = popup;
        open(null);
        until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The popup must be a new one, not the portal's.
                return shadowOf(app).getLatestPopupWindow() != old;
            }
        });
        popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(IdRes.btn_disconn3).performClick();
        // Disconnect disables the saved network.
        assertFalse(wifi.isNetworkEnabled(id));
    }
}
