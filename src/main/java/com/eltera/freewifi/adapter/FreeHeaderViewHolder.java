/*
 * Wraps the free-network header row and lets the adapter set its title, which onBindViewHolder
 * builds from the size of the free list.
 */
package com.eltera.freewifi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltera.freewifi.IdRes;

class FreeHeaderViewHolder extends RecyclerView.ViewHolder {
	final WifiListAdapter adapter;
	private TextView titleView;
	
	public FreeHeaderViewHolder(WifiListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		this.titleView = (TextView) itemView.findViewById(IdRes.tv_header);
	}
	
	public void setTitle(String title) {
		this.titleView.setText(title);
	}
}
