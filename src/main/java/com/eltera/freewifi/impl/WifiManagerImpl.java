package com.eltera.freewifi.impl;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.text.TextUtils;

import com.eltera.freewifi.impl.WifiExt.WifiState;
import com.eltera.tools.util.Logger;
import com.eltera.tools.util.NetworkUtils;
import com.eltera.freewifi.query.PasswordEntry;
import com.eltera.freewifi.query.PasswordFetcher;
import com.eltera.freewifi.query.PasswordListener;
import com.eltera.freewifi.query.PasswordQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Central Wi-Fi state holder. It takes platform events, posts them to WifiHandler, and keeps
 * scanned access points split into main, other and pending lists.
 */
public class WifiManagerImpl implements WifiEventListener {

	/**
	 * Monitor for wifiState, listener callbacks and list rebuilds. A private one-byte array gives
	 * it an object of its own.
	 */
	private final byte[] lock = new byte[1];

	private WifiStateListener stateListener;

	WifiManager wifiManager;

	private WifiBroadcastRegistry receiverRegistry;

	private WifiHandler handler = new WifiHandler(this);

	private ScanHandler scanHandler = new ScanHandler(this);

	private Context context;

	private PasswordQuery scanQuery;

	PasswordFetcher queryEngine;

	/**
	 * Every access point from the last merge, sorted. mainPoints and otherPoints are rebuilt from
	 * it after each scan.
	 */
	ArrayList<AccessPoint> allAccessPoints = new ArrayList(64);

	private ArrayList<AccessPoint> pendingPoints = new ArrayList(3);

	private ArrayList<AccessPoint> mainPoints = new ArrayList(32);

	private ArrayList<AccessPoint> otherPoints = new ArrayList(32);

	/**
	 * Entries from the last non-empty password query. matchConnectType looks points up here by
	 * BSSID.
	 */
	ArrayList<PasswordEntry> connectTypes = new ArrayList();

	/**
	 * Wall-clock milliseconds of the last query that returned entries; 0 until one does.
	 */
	long lastQueryTime;

	private WifiInfo wifiInfo;
	private DetailedState detailedState;
	private WifiState wifiState;

	private AccessPoint connectingAccessPoint, connectedAccessPoint;

	private static WifiManagerImpl instance;

	/**
	 * Lazily created single instance. The first caller's context is kept; later contexts are
	 * ignored.
	 */
	public static WifiManagerImpl getInstance(Context context) {
		if (instance == null) {
			instance = new WifiManagerImpl(context);
		}
		return instance;
	}

	public WifiManagerImpl(Context context) {
		this.context = context;
		wifiManager = (WifiManager) this.context
				.getSystemService(Context.WIFI_SERVICE);
		receiverRegistry = new WifiBroadcastRegistry(context);
		receiverRegistry.setListener(this);

		scanQuery = new PasswordQuery(context);
		queryEngine = new PasswordFetcher();
	}

	public void setListener(WifiStateListener listener) {
		this.stateListener = listener;
	}

	public void clearListener() {
		this.stateListener = null;
	}

	public WifiBroadcastRegistry getBroadcastRegistry() {
		return this.receiverRegistry;
	}

	public WifiManager getWifiManager() {
		return this.wifiManager;
	}

	public void setSearchKeyword(String keyword) {
		this.scanQuery.connect(keyword);
	}

	public void connectAsync(AccessPoint point) {
		if (point == null)
			return;

		// Only the newest connect request is kept, and it goes ahead of queued state messages.
		handler.removeMessages(2);
		handler.sendMessageAtFrontOfQueue(handler.obtainMessage(
				2, point));
	}

	public boolean setWifiEnabled(boolean enabled) {
		boolean isSuccess = false;
		try {
			// Any active access-point mode is switched off before Wi-Fi is toggled. An exception
			// leaves the result false.
			if (WifiHelper.isApEnabled(wifiManager)) {
				WifiHelper.setApEnabled(wifiManager, false);
			}
			isSuccess = wifiManager.setWifiEnabled(enabled);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

	public boolean isWifiEnabled() {
		boolean isWifiEnabled = false;
		// A failing query counts as disabled.
		try {
			isWifiEnabled = this.wifiManager.isWifiEnabled();
		} catch (Exception e) {
		}
		return isWifiEnabled;
	}

	public boolean isWifiConnected() {
		return isWifiEnabled() ? NetworkUtils.isWifiConnected(this.context)
				: false;
	}

	public WifiState getWifiState() {
		synchronized (lock) {
			return wifiState;
		}
	}

	public void scheduleScan() {
		scanHandler.scheduleScan();
	}

	public void cancelScan() {
		scanHandler.cancelScan();
	}

	public ArrayList<AccessPoint> getMainPoints() {
		return this.mainPoints;
	}

	public ArrayList<AccessPoint> getOtherPoints() {
		return this.otherPoints;
	}

	public AccessPoint getConnectedAccessPoint() {
		return this.connectedAccessPoint;
	}

	public AccessPoint getConnectingAccessPoint() {
		return this.connectingAccessPoint;
	}

	/**
	 * Refreshes wifiInfo, detailedState and wifiState from the system. If getConnectionInfo
	 * throws, all three stay unchanged. connectedAccessPoint is only set here, never cleared.
	 */
	public void updateConnectionInfo() {
		if (isWifiEnabled()) {
			NetworkInfo networkInfo = NetworkUtils
					.getWifiNetworkInfo(this.context);

			try {
				this.wifiInfo = this.wifiManager.getConnectionInfo();
			} catch (Exception e) {
				return;
			}

			if (networkInfo != null) {
				this.detailedState = networkInfo.getDetailedState();
				// A NetworkInfo that is not yet connected falls back to the state derived from
				// wifiInfo.
				this.wifiState = networkInfo.isConnected() ? WifiState.Connected
						: WifiState.from(this.wifiInfo);

			} else {
				this.wifiState = WifiState.from(this.wifiInfo);
			}

			if (this.detailedState != null
					&& this.detailedState == DetailedState.CONNECTED) {
				this.connectedAccessPoint = convertFromWifiInfo(this.wifiInfo,
						this.detailedState);
			}

		} else {
			this.wifiState = WifiState.Disabled;
		}

	}

	/**
	 * Runs on the handler thread. A netId of -1 is treated as failure: nothing changes and no
	 * callback fires.
	 */
	void handleConnect(AccessPoint point) {
		if (point == null)
			return;

		int netId = WifiHelper.connectAccessPoint(this.wifiManager, point);
		if (netId != -1) {
			this.connectingAccessPoint = point;
			// Marked invalid and taken out of the lists while the connection is attempted.
			this.connectingAccessPoint.setValid(false);
			removeFromLists(this.connectingAccessPoint);
			setWifiState(WifiState.Connecting);
			if (this.stateListener != null) {
				this.stateListener.onWifiConnecting();
			}
		}
	}

	private void setWifiState(WifiState state) {
		synchronized (lock) {
			this.wifiState = state;
		}
	}

	final void onWifiEnabled() {
		synchronized (lock) {
			if (stateListener != null) {
				stateListener.onWifiEnabled();
			}
		}
	}

	/**
	 * Drops every cached point so the next enable starts from empty lists.
	 */
	final void onWifiDisabled() {
		this.allAccessPoints.clear();
		this.pendingPoints.clear();
		this.otherPoints.clear();
		this.mainPoints.clear();
		this.connectedAccessPoint = null;
		this.connectingAccessPoint = null;

		if (stateListener != null) {
			stateListener.onWifiDisabled();
		}
	}

	final void onWifiConnected() {
		setWifiState(WifiState.Connected);
		this.connectingAccessPoint = null;
		// The connected point is hidden from the lists; sortAccessPointLists also skips it by
		// BSSID.
		removeFromLists(this.connectedAccessPoint);
		if (stateListener != null) {
			stateListener.onWifiConnected();
		}
	}

	/**
	 * Acts only when onNetworkStateChanged found the connecting SSID in allAccessPoints.
	 */
	final void onWifiConnecting() {
		if (this.connectingAccessPoint != null) {
			Logger.logDebug("WifiManagerImpl:", "handleOnWifiConnecting");
			setWifiState(WifiState.Connecting);
			removeFromLists(this.connectingAccessPoint);
			if (this.stateListener != null)
				this.stateListener.onWifiConnecting();

		} else {
			Logger.logInfo("WifiManagerImpl:", "ignore null connecting AccessPoint");
		}
	}

	final void onWifiDisconnected() {
		setWifiState(WifiState.Disconnected);
		this.connectedAccessPoint = null;
		if (stateListener != null) {
			stateListener.onWifiDisconnected();
		}
	}

	void notifySupplicantState(SupplicantState state) {
		synchronized (lock) {
			if (stateListener != null) {
				stateListener.onSupplicantStateChanged(state);
			}
		}
	}

	void notifyAuthError(AccessPoint ap) {
		if (ap != null) {
			synchronized (lock) {
				if (stateListener != null) {
					stateListener.onAuthError(ap);
				}
			}
		}
	}

	/**
	 * Runs after a 20 ms or 50 ms debounce. The listener is not told if Wi-Fi went off in the
	 * meantime.
	 */
	final void onScanFinished() {
		updateAccessPointList();
		if (stateListener != null && isWifiEnabled()) {
			stateListener.onScanFinished();
		}
	}

	/**
	 * Copies security from the scan result with the same BSSID. With no match, or on error, the
	 * point keeps what fromWifiInfo set.
	 */
	private AccessPoint convertFromWifiInfo(WifiInfo wifiInfo,
			DetailedState detailedState) {
		AccessPoint point = AccessPoint.fromWifiInfo(wifiInfo, detailedState);
		try {
			List<ScanResult> scanResults = this.wifiManager.getScanResults();
			int size = scanResults.size();
			for (int i = 0; i < size; ++i) {
				ScanResult result = scanResults.get(i);
				if (result.BSSID.equals(point.getBssid())) {
					point.updateSecurity(result);
					return point;
				}
			}
		} catch (Exception ex) {
			Logger.logError("WifiManagerImpl:", "convertFromWifiInfo error", ex);
		}
		return point;
	}

	/**
	 * Removes only the first BSSID match, checking main, then other, then pending. Exceptions are
	 * swallowed.
	 */
	private void removeFromLists(AccessPoint point) {
		if (point == null)
			return;
		try {
			int i;
			int size = this.mainPoints.size();
			for (i = 0; i < size; ++i) {
				AccessPoint p = this.mainPoints.get(i);
				if (p.getBssid().equals(point.getBssid())) {
					this.mainPoints.remove(p);
					return;
				}
			}
			size = this.otherPoints.size();
			for (i = 0; i < size; ++i) {
				AccessPoint p = this.otherPoints.get(i);
				if (p.getBssid().equals(point.getBssid())) {
					this.otherPoints.remove(p);
					return;
				}
			}
			size = this.pendingPoints.size();
			for (i = 0; i < size; ++i) {
				AccessPoint p = this.pendingPoints.get(i);
				if (p.getBssid().equals(point.getBssid())) {
					this.pendingPoints.remove(p);
					return;
				}
			}
		} catch (Exception ex) {
		}
	}


	@Override
	public void onWifiStateChanged(int state) {
		this.handleWifiStateChange(state);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onNetworkStateChanged(NetworkInfo networkInfo) {
		// Each network change restarts a 20 ms timer, so a burst of broadcasts yields one list
		// rebuild.
		handler.removeMessages(17);
		handler.sendEmptyMessageDelayed(
				17, 20L);

		updateConnectionState(networkInfo.getDetailedState());
		
		NetworkInfo.State state = networkInfo.getState();
		
		if (state == NetworkInfo.State.CONNECTED) {
			if (connectedAccessPoint == null) {
				// Extra info carries the quoted SSID. The connected point is only looked up when
				// none is known yet.
				if (!TextUtils.isEmpty(networkInfo.getExtraInfo())) {
					connectedAccessPoint = findAccessPointBySsid(AccessPoint
							.removeQuotes(networkInfo.getExtraInfo()));
				}
			}
			handler.removeMessages(14);
			handler.sendEmptyMessage(14);
		} else if(state == NetworkInfo.State.CONNECTING) {
			if (!TextUtils.isEmpty(networkInfo.getExtraInfo())) {
				connectingAccessPoint = findAccessPointBySsid(AccessPoint
						.removeQuotes(networkInfo.getExtraInfo()));
			}
			handler.removeMessages(13);
			handler.sendEmptyMessage(13);
		} else if(state == NetworkInfo.State.DISCONNECTED) {
			handler.removeMessages(12);
			handler.sendEmptyMessage(12);
		}
	}

	@Override
	public void onScanDelayed() {
		handler.removeMessages(17);
		handler.sendEmptyMessageDelayed(
				17, 50L);
	}

	@Override
	public void onSupplicantStateChanged(SupplicantState state, int error) {
		if (state != null) {
			// On an authentication failure, a queried or user password is forgotten. Any other
			// configuration is disabled but kept. Listeners then get message 16.
			if (error == WifiManager.ERROR_AUTHENTICATING) {
				Logger.logDebug("WifiManagerImpl:", "onSupplicantStateChanged : ERROR_AUTHENTICATING");
				if (connectingAccessPoint != null) {
					AccessPoint saved = connectingAccessPoint;
					WifiInfo current = wifiManager.getConnectionInfo();
					// Acts only if the supplicant is still on the same BSSID, so a late error from
					// an earlier attempt is ignored.
					if (current != null
							&& !TextUtils.isEmpty(current.getBSSID())
							&& current.getBSSID().equals(saved.getBssid())) {
						if (saved.isQueriedPassword()) {
							WifiHelper.forgetNetwork(wifiManager,
									saved.getNetworkId());
						} else if (saved.isUser()) {
							WifiHelper.forgetNetwork(wifiManager,
									saved.getNetworkId());
						} else {
							WifiHelper.disableAndSave(wifiManager,
									saved.getNetworkId());
						}
						Message msg = handler
								.obtainMessage(
										16,
										saved);
						handler.removeMessages(16);
						msg.sendToTarget();
					}
				}
			}
			// Once connected, or outside a connecting phase, the stored detailed state is left as
			// is.
			if (wifiState == WifiState.Connected
					|| !WifiHelper.isConnecting(state)) {
				updateConnectionState(null);
			} else {
				updateConnectionState(WifiInfo.getDetailedStateOf(state));
			}
			handler.removeMessages(15);
			handler.obtainMessage(15,
					state).sendToTarget();
		}
	}

	@Override
	public void onScanTriggered() {
		scanHandler.scheduleScan();
	}

	/**
	 * A null state keeps the previous detailedState. Scans pause while an IP address is obtained;
	 * every other enabled state requests one. The last point whose updateFromWifiInfo returns true
	 * becomes the connected point.
	 */
	private void updateConnectionState(DetailedState state) {
		try {

			if (!isWifiEnabled()) {
				this.wifiInfo = null;
				this.detailedState = DetailedState.DISCONNECTED;
				scanHandler.cancelScan();
			} else {
				if (state == DetailedState.OBTAINING_IPADDR) {
					scanHandler.cancelScan();
				} else {
					scanHandler.requestScan();
				}
				if (state != null) {
					this.detailedState = state;
				}
				this.wifiInfo = wifiManager.getConnectionInfo();
				if (wifiInfo != null) {
					ArrayList<AccessPoint> points = this.allAccessPoints;
					int size = points.size();
					for (int i = 0; i < size; ++i) {
						if (points.get(i).updateFromWifiInfo(this.wifiInfo,
								this.detailedState)) {
							this.connectedAccessPoint = points.get(i);
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.logError("WifiManagerImpl:", "updateConnectionState error", e);
		}
	}

	private void handleWifiStateChange(int state) {
		if (state == WifiManager.WIFI_STATE_ENABLED) {
			scanHandler.requestScan();
			setWifiState(WifiState.Enabled);
			handler.removeMessages(7);
			handler.sendEmptyMessage(7);
		} else if (state == WifiManager.WIFI_STATE_DISABLED) {
			this.wifiInfo = null;
			this.detailedState = DetailedState.DISCONNECTED;
			scanHandler.cancelScan();
			setWifiState(WifiState.Disabled);
			handler.removeMessages(9);
			handler.sendEmptyMessage(9);
		} else if (state == WifiManager.WIFI_STATE_DISABLING) {
			this.wifiInfo = null;
			this.detailedState = null;
			scanHandler.cancelScan();
			setWifiState(WifiState.Disabling);
		}
	}

	/**
	 * Returns the first point with this SSID; several BSSIDs may share it.
	 */
	public AccessPoint findAccessPointBySsid(String ssid) {
		if (TextUtils.isEmpty(ssid))
			return null;
		for (AccessPoint point : this.allAccessPoints) {
			if (ssid.equals(point.getSsid()))
				return point;
		}
		return null;
	}

	public AccessPoint findAccessPointByBssid(String bssid) {
		if (TextUtils.isEmpty(bssid))
			return null;
		for (AccessPoint point : this.allAccessPoints) {
			if (bssid.equals(point.getBssid()))
				return point;
		}
		return null;
	}

	public long getLastQueryTime() {
		return lastQueryTime;
	}

	/**
	 * Two-stage query. scanQuery runs over raw scan results, then queryEngine runs over
	 * allAccessPoints. Both results gather in one list.
	 */
	public void scanAccessPoints(final PasswordListener listener) {
		final ArrayList collected = new ArrayList();
		List<ScanResult> results = wifiManager.getScanResults();
		scanQuery.requestPasswords(results, new ScanQueryCallback(this, collected, listener));
	}
	
	private boolean matchConnectType(AccessPoint ap){
		boolean matched = false;
		Iterator<PasswordEntry> typeIterator = connectTypes.iterator();
		while ((typeIterator.hasNext()) && !matched) {
			PasswordEntry entry = typeIterator.next();
			// BSSIDs compare ignoring case, and the first match wins. The entry type indexes
			// ConnectType values, so it must lie in 0 to values().length - 1.
			if ((entry.getBssid() != null) && (entry.getBssid().equalsIgnoreCase(ap.getBssid()))) {
				ap.setConnectType(AccessPoint.ConnectType.values()[entry.getType()]);
				ap.setPassword(entry.getPassword());
				matched = true;
			}
		}
		return matched;
	}

	/**
	 * Build, merge and sort happen under lock, so a rebuild never interleaves with listener
	 * callbacks that also take it.
	 */
	private void updateAccessPointList() {
		synchronized (lock) {
			ArrayList<AccessPoint> list = buildAccessPointList();
			mergeAccessPoints(list);
			sortAccessPointLists();
		}
	}

	/**
	 * Configured networks go in first so scan results refresh them rather than add duplicates;
	 * matching is by SSID through ssidMap.
	 */
	private ArrayList<AccessPoint> buildAccessPointList() {
		ArrayList<AccessPoint> list = new ArrayList<AccessPoint>(64);

		ListMultimap<String, AccessPoint> ssidMap = new ListMultimap<String, AccessPoint>(this);

		List<WifiConfiguration> configuredNetworks = wifiManager
				.getConfiguredNetworks();
		if (configuredNetworks != null) {
			for (WifiConfiguration configuration : configuredNetworks) {
				AccessPoint ap = AccessPoint.fromConfiguration(configuration);
				ap.updateFromWifiInfo(wifiInfo, detailedState);
				list.add(ap);
				ssidMap.put(ap.getSsid(), ap);
			}
		}

		List<ScanResult> results = null;
		try {
			results = this.wifiManager.getScanResults();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (results != null) {
			for (ScanResult scanResult : results) {
				// Empty-SSID and ad-hoc [IBSS] results are skipped.
				if (scanResult.SSID == null || scanResult.SSID.length() == 0
						|| scanResult.capabilities.contains("[IBSS]")) {
					continue;
				}

				boolean found = false;
				for (AccessPoint accessPoint : ssidMap.get(scanResult.SSID)) {
					if (accessPoint.updateFromScan(scanResult)) {
						found = true;
					}
				}
				// A result no existing point accepts becomes a new point. It is also put in
				// ssidMap so later results with the same SSID merge into it.
				if (!found) {
					AccessPoint newAp = AccessPoint
							.fromScanResult(scanResult);
					list.add(newAp);
					ssidMap.put(newAp.getSsid(), newAp);
				}
			}
		}

		Iterator<AccessPoint> accessIterator = list.iterator();
		while (accessIterator.hasNext()) {
			AccessPoint accessPoint = accessIterator.next();
			// A point whose RSSI is still Integer.MAX_VALUE counts as not seen in this scan and is
			// dropped.
			if (accessPoint.getRssi() == Integer.MAX_VALUE) {
				accessIterator.remove();
			}
		}
		return list;
	}

	/**
	 * The connected BSSID and points with signal level -1 go to neither list. Known carriers,
	 * points with a queried entry, open networks and saved networks go to main; the rest go to
	 * other. pendingPoints is cleared and not refilled here.
	 */
	private void sortAccessPointLists() {
		this.mainPoints.clear();
		this.otherPoints.clear();
		this.pendingPoints.clear();

		ArrayList<AccessPoint> aplist = this.allAccessPoints;
		int size = aplist.size();
		for (int i = 0; i < size; ++i) {
			AccessPoint point = aplist.get(i);
			if (point.getSignalLevel() != -1) {
				if ((wifiInfo == null || wifiInfo.getBSSID() == null || !wifiInfo
						.getBSSID().equals(point.getBssid()))) {
					if (Carrier.isKnownCarrier(point.getCarrier())) {
						this.mainPoints.add(point);
					} else if (matchConnectType(point)) {
						this.mainPoints.add(point);
					} else if (point.getSecurity() == 0
							|| point.getNetworkId() != -1) {
						this.mainPoints.add(point);
					} else {
						this.otherPoints.add(point);
					}

					// An open or saved network has a queried connect type reset to UNKNOWN; it
					// stays in main either way.
					if (point.getSecurity() == 0 || point.getNetworkId() != -1) {
						if (point.isQueriedPassword()) {
							point.setConnectType(AccessPoint.ConnectType.UNKNOWN);
						}
					}
				}
			}
		}
	}

	/**
	 * Old AccessPoint objects that equal a new one are kept and refreshed by copyFrom, so
	 * references held elsewhere stay current. Unmatched old points are removed, the remaining new
	 * ones appended, then all sorted by natural order.
	 */
	private void mergeAccessPoints(ArrayList<AccessPoint> list) {
		ArrayList<AccessPoint> aplist = this.allAccessPoints;

		try {
			Iterator<AccessPoint> iterator = aplist.iterator();
			while (iterator.hasNext()) {
				AccessPoint oldOne = iterator.next();
				boolean found = false;
				for (int i = 0; i < list.size(); ++i) {
					AccessPoint newOne = list.get(i);
					if (newOne.equals(oldOne)) {
						// Removing the match lets each new point merge into at most one old point.
						// Whatever remains in list is genuinely new.
						list.remove(i);
						oldOne.copyFrom(newOne);
						found = true;
						break;
					}
				}
				if (!found) {
					iterator.remove();
				}
			}

			aplist.addAll(list);

			if (aplist.size() > 1) {
				Collections.sort(aplist);
			}

		} catch (Exception e) {
			Logger.logError("WifiManagerImpl:", "updateAplist error", e);
		}
	}
}
