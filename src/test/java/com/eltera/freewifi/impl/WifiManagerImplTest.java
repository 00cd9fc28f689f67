/*
 * Tests how access points are built from platform scan results and saved configurations.
 * AccessPoint.fromScanResult reads security from the capabilities string. WifiManagerImpl merges
 * Robolectric's scan results, saved networks and connection info into two sorted lists, and
 * derives its state from the supplicant state and the Wi-Fi NetworkInfo. scan fixes frequency 2412
 * so only SSID, BSSID, capabilities and level vary, and ssids reduces a list to its names for
 * order checks.
 */
package com.eltera.freewifi.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiManagerImplTest {

    static ScanResult scan(String ssid, String bssid, String capabilities, int level) {
        return ShadowScanResult.newInstance(ssid, bssid, capabilities, level, 2412);
    }

    static List<String> ssids(List<AccessPoint> points) {
        List<String> out = new ArrayList<>();
        for (AccessPoint point : points) {
            out.add(point.getSsid());
        }
        return out;
    }

    /** Security is WEP before PSK before EAP; the PSK type tells WPA, WPA2 and both apart. */
    @Test
    public void securityAndPskTypeComeFromTheScanCapabilities() {
        AccessPoint wep = AccessPoint.fromScanResult(scan("a", "02:00:00:00:00:01", "[WEP][ESS]", -50));
        AccessPoint wpa = AccessPoint.fromScanResult(scan("b", "02:00:00:00:00:02", "[WPA-PSK-TKIP][ESS]", -50));
        AccessPoint wpa2 = AccessPoint.fromScanResult(scan("c", "02:00:00:00:00:03", "[WPA2-PSK-CCMP][ESS]", -50));
        AccessPoint both = AccessPoint.fromScanResult(scan("d", "02:00:00:00:00:04",
                "[WPA-PSK-TKIP][WPA2-PSK-CCMP][WPS][ESS]", -50));
        AccessPoint eap = AccessPoint.fromScanResult(scan("e", "02:00:00:00:00:05", "[WPA2-EAP-CCMP][ESS]", -50));
        AccessPoint open = AccessPoint.fromScanResult(scan("f", "02:00:00:00:00:06", "[ESS]", -50));
        // Codes asserted: 0 open, 1 WEP, 2 PSK, 3 EAP; a network with both WPA and WPA2 still
        // counts as PSK, and the WPS tag does not change it.
        assertEquals(Arrays.asList(1, 2, 2, 2, 3, 0), Arrays.asList(wep.getSecurity(), wpa.getSecurity(),
                wpa2.getSecurity(), both.getSecurity(), eap.getSecurity(), open.getSecurity()));
        // EAP has no PSK type, so it gives UNKNOWN; advertising both WPA-PSK and WPA2-PSK gives
        // WPA_WPA2.
        assertEquals(Arrays.asList(AccessPoint.PskType.WPA, AccessPoint.PskType.WPA2, AccessPoint.PskType.WPA_WPA2,
                AccessPoint.PskType.UNKNOWN), Arrays.asList(wpa.getPskType(), wpa2.getPskType(), both.getPskType(),
                eap.getPskType()));
    }

    /**
     * A saved network takes in every scan of its SSID and security, keeping the strongest signal,
     * and drops out when none is in range; hidden and ad-hoc results are skipped. The connected
     * AP is in neither list; carriers, open and saved networks are free, the rest locked, each
     * strongest first.
     */
    @Test
    public void scansAndSavedNetworksMergeSortAndSplit() {
        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ShadowWifiManager wifi = shadowOf(wifiManager);
        WifiConfiguration home = new WifiConfiguration();
        // WifiConfiguration keeps SSIDs in double quotes while scan results carry them bare, and
        // Home-Net must still match across the two.
        home.SSID = "\"Home-Net\"";
        home.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        // addNetwork returns the id that the merged point is expected to carry.
        int homeId = wifiManager.addNetwork(home);
        WifiConfiguration away = new WifiConfiguration();
        // Saved but absent from the scan, so it must appear in neither list.
        away.SSID = "\"Away\"";
        away.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        wifiManager.addNetwork(away);
        // Two Home-Net scans at -85 and -40 fold into one saved point at -40; the empty SSID and
        // the IBSS result are dropped.
        wifi.setScanResults(Arrays.asList(scan("Home-Net", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -85),
                scan("Home-Net", "02:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -40),
                scan("Cafe", "02:00:00:00:00:03", "[ESS]", -30),
                scan("Locked", "02:00:00:00:00:04", "[WPA2-PSK-CCMP][ESS]", -60),
                scan("Corp", "02:00:00:00:00:05", "[WPA2-EAP-CCMP][ESS]", -50),
                scan("ChinaNet", "02:00:00:00:00:06", "[ESS]", -80),
                scan("Open", "02:00:00:00:00:07", "[ESS]", -70),
                scan("", "02:00:00:00:00:08", "[ESS]", -30),
                scan("Adhoc", "02:00:00:00:00:09", "[IBSS]", -30)));
        WifiInfo connected = ShadowWifiInfo.newInstance();
        // Cafe's BSSID, so the connected open network at -30 is left out of both lists.
        shadowOf(connected).setBSSID("02:00:00:00:00:03");
        wifi.setConnectionInfo(connected);

        WifiManagerImpl manager = new WifiManagerImpl(app);
        // Reads the connection set above; onScanDelayed then builds the lists, and the main looper
        // is idled 100 ms so any work it posted runs.
        manager.updateConnectionInfo();
        manager.onScanDelayed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Free list strongest first: Home-Net -40, Open -70, the carrier network -80; the locked
        // list is Corp -50, then Locked -60.
        assertEquals(Arrays.asList("Home-Net", "Open", "ChinaNet"), ssids(manager.getMainPoints()));
        assertEquals(Arrays.asList("Corp", "Locked"), ssids(manager.getOtherPoints()));
        AccessPoint saved = manager.getMainPoints().get(0);
        assertEquals(homeId, saved.getNetworkId());
        // The stronger of its two scans.
        assertEquals(-40, saved.getRssi());
    }

    /** Associated to an AP (supplicant completed) while the network still gets its address, the state is Connected. */
    @Test
    public void completedSupplicantIsConnected() {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Only the supplicant state is set; the BSSID, SSID and address keep their defaults.
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // The Wi-Fi NetworkInfo is still OBTAINING_IPADDR and CONNECTING, yet a COMPLETED
        // supplicant is enough for Connected.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.OBTAINING_IPADDR,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));

        WifiManagerImpl manager = new WifiManagerImpl(app);
        manager.updateConnectionInfo();
        assertEquals(WifiExt.WifiState.Connected, manager.getWifiState());
    }
}
