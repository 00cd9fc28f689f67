/*
 * Holds the locked-network header row; the adapter inflates it but binds no data to it, so it
 * shows only what its layout contains.
 */
package com.eltera.freewifi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class LockHeaderViewHolder extends RecyclerView.ViewHolder {
	final WifiListAdapter adapter;
	LockHeaderViewHolder(WifiListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
	}
}
