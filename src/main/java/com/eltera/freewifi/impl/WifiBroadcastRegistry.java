package com.eltera.freewifi.impl;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;

/**
 * Registers a WifiBroadcastReceiver for the Wi-Fi broadcasts and turns each one into a
 * WifiEventListener call.
 */
public class WifiBroadcastRegistry {

	// WifiManager.CONFIGURED_NETWORKS_CHANGED_ACTION, hidden from apps
	private static final String CONFIGURED_NETWORKS_CHANGED_ACTION = "android.net.wifi.CONFIGURED_NETWORKS_CHANGE";

	private WifiEventListener listener;

	public WifiBroadcastRegistry(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		filter.addAction(CONFIGURED_NETWORKS_CHANGED_ACTION);
		filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		context.registerReceiver(new WifiBroadcastReceiver(this), filter);
	}

	public void setListener(WifiEventListener listener) {
		this.listener = listener;
	}

	/**
	 * New scan results or a changed saved network rebuild the list; a changed signal asks for a
	 * fresh scan.
	 */
	void onReceive(Intent intent) {
		String action = intent.getAction();
		if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
			listener.onWifiStateChanged(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
					WifiManager.WIFI_STATE_UNKNOWN));
		} else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
			listener.onNetworkStateChanged((NetworkInfo) intent
					.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO));
		} else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
			listener.onSupplicantStateChanged((SupplicantState) intent
					.getParcelableExtra(WifiManager.EXTRA_NEW_STATE),
					intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1));
		} else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)
				|| CONFIGURED_NETWORKS_CHANGED_ACTION.equals(action)) {
			listener.onScanDelayed();
		} else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
			listener.onScanTriggered();
		}
	}
}
