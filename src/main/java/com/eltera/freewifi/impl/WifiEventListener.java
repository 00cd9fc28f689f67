package com.eltera.freewifi.impl;

import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;

/**
 * Events raised by WifiBroadcastRegistry. The state argument is compared against WifiManager
 * WIFI_STATE_* values.
 */
public interface WifiEventListener {


	void onWifiStateChanged(int state);

	void onNetworkStateChanged(NetworkInfo info);

	void onSupplicantStateChanged(SupplicantState state, int error);

	void onScanDelayed();

	void onScanTriggered();
}
