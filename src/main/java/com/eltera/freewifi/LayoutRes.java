package com.eltera.freewifi;

import com.tl.news.R;

/**
 * Layout resource ids of the free wifi screens.
 */
public final class LayoutRes {
    public static final int activity_freewifi = R.layout.activity_freewifi;
    public static final int activity_wifi_detail = R.layout.activity_wifi_detail;
    public static final int fragment_freewifi = R.layout.fragment_freewifi;
    public static final int header_ap_free = R.layout.header_ap_free;
    public static final int header_ap_lock = R.layout.header_ap_lock;
    public static final int item_apinfo = R.layout.item_apinfo;
    public static final int view_input_password = R.layout.view_input_password;
    public static final int view_wifiheader = R.layout.view_wifiheader;
    public static final int wifi_connected_content = R.layout.wifi_connected_content;
    public static final int wifi_disconnect_content = R.layout.wifi_disconnect_content;
    public static final int wifi_needlogin_content = R.layout.wifi_needlogin_content;
}
