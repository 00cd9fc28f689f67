package com.eltera.update;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.eltera.StandIns;
import com.eltera.freewifi.IdRes;
import com.eltera.freewifi.impl.AccessPoint;
import com.eltera.freewifi.impl.WifiExt;
import com.eltera.freewifi.ui.ConnectStatePopup;
import com.eltera.freewifi.ui.FreeWifiActivity;
import com.eltera.identity.DeviceIdentityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiPageUpdateTest {

    /** U5: the channel's wifi start page is stored, and "start surfing" in the wifi popup opens it. */
    @Test
    public void storedStartPageOpensFromTheWifiPopup() throws Exception {
        StandIns.server();
        final Application app = RuntimeEnvironment.getApplication();
        DeviceIdentityTest.identityReady();
        WifiPageUpdate.update(app, "2");
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(app.getSharedPreferences(UpdateManager.CONFIG_NAME, Context.MODE_PRIVATE)
                        .getString(UpdateManager.WIFIPAGE_VERSION, ""));
            }
        }, 10000));

        Activity wifi = Robolectric.buildActivity(FreeWifiActivity.class).setup().get();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ConnectStatePopup popup = new ConnectStatePopup(wifi, WifiExt.SafeState.ACCESS,
                AccessPoint.fromWifiInfo(wifiManager.getConnectionInfo(), NetworkInfo.DetailedState.CONNECTED));
        popup.showAsDropDown(wifi.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        popup.getContentView().findViewById(IdRes.btn_conn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("http://wifi.start.example/official.html",
                shadowOf(app).getNextStartedActivity().getDataString());
    }
}
