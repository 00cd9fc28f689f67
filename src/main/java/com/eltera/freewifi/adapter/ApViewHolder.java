/*
 * Holds the views of one access-point row and fills them from an AccessPoint. The constructor
 * looks up the child views once. bind sets the name, picks the icon drawable and its signal level,
 * and shows or hides the separator. It also stores the point as the tag of both the row and its
 * detail icon, so the adapter's shared ItemClickListener can read it back on click.
 */
package com.eltera.freewifi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltera.freewifi.DrawableRes;
import com.eltera.freewifi.IdRes;
import com.eltera.freewifi.impl.AccessPoint;

class ApViewHolder extends RecyclerView.ViewHolder {
	final WifiListAdapter adapter;
	private TextView nameView;
	private ImageView iconView;
	private ImageView detailIconView;
	private View lineView;
	private TextView brandFlagView;
	private ImageView unlockFlagView;

	public ApViewHolder(WifiListAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		this.nameView = (TextView) itemView.findViewById(IdRes.tv_ap_name);
		this.iconView = (ImageView) itemView.findViewById(IdRes.iv_ap_icon);
		this.detailIconView = (ImageView) itemView
				.findViewById(IdRes.iv_ap_detail);
		this.lineView = itemView.findViewById(IdRes.v_ap_line);
		this.brandFlagView = (TextView) itemView
				.findViewById(IdRes.ap_flag_eltera);
		this.unlockFlagView = (ImageView) itemView
				.findViewById(IdRes.ap_flag_unlock);
	}

	public void bind(AccessPoint ap, int lineVisibility) {
		nameView.setText(ap.getSsid());
		// A configurable point gets its drawable even if it is also secured. If neither check
		// holds, the drawable from an earlier bind of this recycled view stays, and only its level
		// is changed below.
		if (ap.isConfigurable()) {
			iconView.setImageResource(DrawableRes.bg_nopwd_wifi_signal_levellist);
		} else if (ap.isSecured()) {
			iconView.setImageResource(DrawableRes.bg_lock_wifi_signal_levellist);
		}
		iconView.setImageLevel(ap.getSignalLevel());
		lineView.setVisibility(lineVisibility);
		detailIconView.setTag(ap);
		detailIconView.setOnClickListener(adapter.itemClickListener);
		itemView.setTag(ap);
		itemView.setOnClickListener(adapter.itemClickListener);

		/**
		 * 显示解锁图标
		 */
		if (ap.isQihoo360() || ap.hasKnownPassword()) {
			// The flag is shown when either check is true and hidden otherwise, so a recycled row
			// never keeps the flag of its previous point.
			unlockFlagView.setVisibility(View.VISIBLE);
		} else {
			unlockFlagView.setVisibility(View.GONE);
		}
	}
}
