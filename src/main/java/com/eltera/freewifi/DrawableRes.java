package com.eltera.freewifi;

import com.tl.news.R;

/**
 * Drawable resource ids of the free wifi screens.
 */
public final class DrawableRes {
    public static final int bg_lock_wifi_signal_levellist = R.drawable.bg_lock_wifi_signal_levellist;
    public static final int bg_nopwd_wifi_signal_levellist = R.drawable.bg_nopwd_wifi_signal_levellist;
    public static final int bg_wifi_connected_status = R.drawable.bg_wifi_connected_status;
    public static final int ic_connected = R.drawable.ic_connected;
}
