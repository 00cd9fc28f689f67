/*
 * Holds int constants that name the app's string resources; WifiListAdapter passes free_wifi to
 * Context.getString when it builds the free-network header title. Each field is a static final int
 * set from a literal, so Java copies the value into every class that reads it, and a changed value
 * reaches those classes only after they are recompiled. No two constants share a value.
 * Declaration order follows name groups rather than numeric order, so a new or changed value has
 * to be checked against the whole class.
 */
package com.eltera.freewifi;

/**
 * Resource ids of the app's string resources.
 */
public final class ResourceIds {

    /**
     * The abc_ entries take the consecutive values 0x7f060000 through 0x7f060012. The next value,
     * 0x7f060013, belongs to status_bar_notification_info_overflow, declared much further down, so
     * the number after the last entry of a group may already be taken.
     */
    public static final int abc_action_bar_home_description = 0x7f060000;
    public static final int abc_action_bar_home_description_format = 0x7f060001;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f060002;
    public static final int abc_action_bar_up_description = 0x7f060003;
    public static final int abc_action_menu_overflow_description = 0x7f060004;
    public static final int abc_action_mode_done = 0x7f060005;
    public static final int abc_activity_chooser_view_see_all = 0x7f060006;
    public static final int abc_activitychooserview_choose_application = 0x7f060007;
    public static final int abc_capital_off = 0x7f060008;
    public static final int abc_capital_on = 0x7f060009;
    public static final int abc_search_hint = 0x7f06000a;
    public static final int abc_searchview_description_clear = 0x7f06000b;
    public static final int abc_searchview_description_query = 0x7f06000c;
    public static final int abc_searchview_description_search = 0x7f06000d;
    public static final int abc_searchview_description_submit = 0x7f06000e;
    public static final int abc_searchview_description_voice = 0x7f06000f;
    public static final int abc_shareactionprovider_share_with = 0x7f060010;
    public static final int abc_shareactionprovider_share_with_application = 0x7f060011;
    public static final int abc_toolbar_collapse_description = 0x7f060012;

    /**
     * appbar_scrolling_view_behavior, bottom_sheet_behavior and character_counter_pattern hold the
     * adjacent values 0x7f0600c0, 0x7f0600c1 and 0x7f0600c2, although they sit in three separate
     * groups here.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f0600c0;

    public static final int bottom_sheet_behavior = 0x7f0600c1;

    /**
     * The button_ entries run from 0x7f06001a to 0x7f06001c; no constant in this class holds
     * 0x7f060014 through 0x7f060019.
     */
    public static final int button_cancel_download = 0x7f06001a;
    public static final int button_queue_for_wifi = 0x7f06001b;
    public static final int button_start_now = 0x7f06001c;

    public static final int character_counter_pattern = 0x7f0600c2;

    /**
     * The cube_ptr_ values 0x7f06008c through 0x7f060094 follow directly on wifi_required_title at
     * 0x7f06008b, which is declared near the end of the class.
     */
    public static final int cube_ptr_hours_ago = 0x7f06008c;
    public static final int cube_ptr_last_update = 0x7f06008d;
    public static final int cube_ptr_minutes_ago = 0x7f06008e;
    public static final int cube_ptr_pull_down = 0x7f06008f;
    public static final int cube_ptr_pull_down_to_refresh = 0x7f060090;
    public static final int cube_ptr_refresh_complete = 0x7f060091;
    public static final int cube_ptr_refreshing = 0x7f060092;
    public static final int cube_ptr_release_to_refresh = 0x7f060093;
    public static final int cube_ptr_seconds_ago = 0x7f060094;

    public static final int disconnect = 0x7f0600c4;

    /**
     * The download_ entries use 0x7f060032 to 0x7f060037 and the filedownload_ entries 0x7f06003b
     * to 0x7f060043, with no constant on the three values between them.
     */
    public static final int download_error = 0x7f060032;
    public static final int download_paused = 0x7f060033;
    public static final int download_queued = 0x7f060034;
    public static final int download_running = 0x7f060035;
    public static final int download_success = 0x7f060036;
    public static final int download_unknown_title = 0x7f060037;

    public static final int filedownload_cancel = 0x7f06003b;
    public static final int filedownload_clear = 0x7f06003c;
    public static final int filedownload_clear_alltask = 0x7f06003d;
    public static final int filedownload_clear_alltaskandfile = 0x7f06003e;
    public static final int filedownload_delete = 0x7f06003f;
    public static final int filedownload_delete_task = 0x7f060040;
    public static final int filedownload_delete_taskandfile = 0x7f060041;
    public static final int filedownload_done = 0x7f060042;
    public static final int filedownload_manage = 0x7f060043;

    public static final int format_wifi_security = 0x7f0600c8;
    public static final int format_wifi_signal = 0x7f0600c9;
    public static final int format_wifi_ssid = 0x7f0600ca;

    public static final int hint_no_download = 0x7f060048;

    public static final int login = 0x7f0600ce;

    public static final int needlogin = 0x7f0600d4;
    public static final int needlogin_tip = 0x7f0600d5;

    public static final int nointernet = 0x7f0600d6;
    public static final int nointernet_tip = 0x7f0600d7;

    /**
     * The notification_ entries hold 0x7f06005b to 0x7f06005f. permdesc_ continues at 0x7f060061
     * to 0x7f060065, and permlab_ follows with no gap at 0x7f060066 to 0x7f06006a.
     */
    public static final int notification_download_complete = 0x7f06005b;
    public static final int notification_download_failed = 0x7f06005c;
    public static final int notification_filename_extras = 0x7f06005d;
    public static final int notification_filename_separator = 0x7f06005e;
    public static final int notification_need_wifi_for_size = 0x7f06005f;

    public static final int open_wifi = 0x7f0600d9;

    public static final int other_wifi = 0x7f0600db;

    public static final int permdesc_accessAllDownloads = 0x7f060061;
    public static final int permdesc_downloadCacheNonPurgeable = 0x7f060062;
    public static final int permdesc_downloadCompletedIntent = 0x7f060063;
    public static final int permdesc_downloadManager = 0x7f060064;
    public static final int permdesc_downloadManagerAdvanced = 0x7f060065;

    public static final int permlab_accessAllDownloads = 0x7f060066;
    public static final int permlab_downloadCacheNonPurgeable = 0x7f060067;
    public static final int permlab_downloadCompletedIntent = 0x7f060068;
    public static final int permlab_downloadManager = 0x7f060069;
    public static final int permlab_downloadManagerAdvanced = 0x7f06006a;

    /**
     * start_surface takes 0x7f0600f1, below wifi_caption at 0x7f0600f6. free_surface and
     * free_wifi, declared among the wifi_ names, hold 0x7f0600cb and 0x7f0600cc, directly after
     * format_wifi_ssid at 0x7f0600ca.
     */
    public static final int start_surface = 0x7f0600f1;
    public static final int free_surface = 0x7f0600cb;
    public static final int status_bar_notification_info_overflow = 0x7f060013;
    /**
     * These four wifi_ entries hold 0x7f060088 to 0x7f06008b, far below the other wifi_ values and
     * directly before cube_ptr_hours_ago.
     */
    public static final int wifi_recommended_body = 0x7f060088;
    public static final int wifi_recommended_title = 0x7f060089;
    public static final int wifi_required_body = 0x7f06008a;
    public static final int wifi_required_title = 0x7f06008b;
    public static final int wifi_caption = 0x7f0600f6;
    public static final int wifi_connect = 0x7f0600f7;
    public static final int free_wifi = 0x7f0600cc;
    public static final int wifi_connected = 0x7f0600f8;
    public static final int wifi_connecting = 0x7f0600f9;
    public static final int wifi_detail = 0x7f0600fa;

    /**
     * wifi_encrypt through wifi_security_wpa_wpa2 run without a gap from 0x7f0600fb to 0x7f06010f,
     * continuing the wifi_caption to wifi_detail run at 0x7f0600f6 to 0x7f0600fa. From
     * wifi_secured_first_item on, the values pass 0xff, as in 0x7f060100.
     */
    public static final int wifi_encrypt = 0x7f0600fb;
    public static final int wifi_forget = 0x7f0600fc;
    public static final int wifi_level = 0x7f0600fd;
    public static final int wifi_name = 0x7f0600fe;
    public static final int wifi_one_key = 0x7f0600ff;
    public static final int wifi_secured_first_item = 0x7f060100;
    public static final int wifi_secured_second_item = 0x7f060101;
    public static final int wifi_security_eap = 0x7f060102;
    public static final int wifi_security_none = 0x7f060103;
    public static final int wifi_security_none_en = 0x7f060104;
    public static final int wifi_security_psk_generic = 0x7f060105;
    public static final int wifi_security_short_eap = 0x7f060106;
    public static final int wifi_security_short_psk_generic = 0x7f060107;
    public static final int wifi_security_short_wep = 0x7f060108;
    public static final int wifi_security_short_wpa = 0x7f060109;
    public static final int wifi_security_short_wpa2 = 0x7f06010a;
    public static final int wifi_security_short_wpa_wpa2 = 0x7f06010b;
    public static final int wifi_security_wep = 0x7f06010c;
    public static final int wifi_security_wpa = 0x7f06010d;
    public static final int wifi_security_wpa2 = 0x7f06010e;
    public static final int wifi_security_wpa_wpa2 = 0x7f06010f;
}
