/*
 * Shared click handler for every access-point row and detail icon. It reads the AccessPoint from
 * the clicked view's tag, which ApViewHolder.bind sets. A click on the detail icon opens
 * WifiDetailActivity with the point's data; any other click goes to the adapter's ApClickListener.
 */
package com.eltera.freewifi.adapter;

import android.view.View;

import com.eltera.freewifi.IdRes;
import com.eltera.freewifi.impl.AccessPoint;
import com.eltera.freewifi.ui.WifiDetailActivity;
import com.eltera.freewifi.ui.WifiSecurityText;

class ItemClickListener implements View.OnClickListener {
	final WifiListAdapter adapter;
	
	ItemClickListener(WifiListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		AccessPoint ap = (AccessPoint) v.getTag();
		if (v.getId() == IdRes.iv_ap_detail) {
			WifiDetailActivity.start(adapter.context,
					ap.getSsid(),
					ap.getSignalLevelOf(101),
					WifiSecurityText.getSecurityLabel(adapter.context, ap.getSecurity(), ap.getPskType()),
					ap.getNetworkId());
		} else {
			// The listener is optional, so row clicks before setListener is called are dropped.
			if (adapter.listener != null) {
				adapter.listener.onAccessPointClick(ap);
			}
		}
	}
}
