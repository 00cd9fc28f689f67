package com.eltera.freewifi.impl;

import android.net.wifi.SupplicantState;

/**
 * Called on the WifiHandler thread. onWifiConnecting can fire twice per attempt: from
 * handleConnect and from the network broadcast.
 */
public interface WifiStateListener {
	public void onWifiEnabled();

	public void onWifiDisabled();

	public void onWifiConnected();

	public void onWifiConnecting();

	public void onWifiDisconnected();

	public void onScanFinished();

	public void onSupplicantStateChanged(SupplicantState newState);

	public void onAuthError(AccessPoint point);

}
