/*
 * Callback through which the adapter hands over the access point of a tapped row, except for taps
 * on its detail icon.
 */
package com.eltera.freewifi.adapter;

import com.eltera.freewifi.impl.AccessPoint;

public interface ApClickListener {
	public void onAccessPointClick(AccessPoint ap);
}
