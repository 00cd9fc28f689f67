/*
 * Holds string resource ids as int constants. CallbackActivity passes result_ ids to
 * Toast.makeText, which looks each id up in the app's resources, so every value must match an id
 * in the built resource table or the lookup throws Resources.NotFoundException. As static final
 * primitives, the values are inlined into the classes that read them, so after changing one, every
 * such class must be recompiled. Fields are declared in name order, which is not numeric order.
 */
package com.eltera.social;

public final class StringResources {
    /**
     * The abc_ entries take consecutive values, one higher per line, through
     * abc_toolbar_collapse_description. status_bar_notification_info_overflow, declared far below,
     * takes the next value after them.
     */
    public static final int abc_action_bar_home_description = 2131099648;
    public static final int abc_action_bar_home_description_format = 2131099649;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099650;
    public static final int abc_action_bar_up_description = 2131099651;
    public static final int abc_action_menu_overflow_description = 2131099652;
    public static final int abc_action_mode_done = 2131099653;
    public static final int abc_activity_chooser_view_see_all = 2131099654;
    public static final int abc_activitychooserview_choose_application = 2131099655;
    public static final int abc_capital_off = 2131099656;
    public static final int abc_capital_on = 2131099657;
    public static final int abc_search_hint = 2131099658;
    public static final int abc_searchview_description_clear = 2131099659;
    public static final int abc_searchview_description_query = 2131099660;
    public static final int abc_searchview_description_search = 2131099661;
    public static final int abc_searchview_description_submit = 2131099662;
    public static final int abc_searchview_description_voice = 2131099663;
    public static final int abc_shareactionprovider_share_with = 2131099664;
    public static final int abc_shareactionprovider_share_with_application = 2131099665;
    public static final int abc_toolbar_collapse_description = 2131099666;
    /**
     * app_name, appbar_scrolling_view_behavior and bottom_sheet_behavior are consecutive, yet the
     * button_ entries declared after them are lower, showing that name order says nothing about
     * value order.
     */
    public static final int app_name = 2131099839;
    public static final int appbar_scrolling_view_behavior = 2131099840;
    public static final int bottom_sheet_behavior = 2131099841;
    public static final int button_cancel_download = 2131099674;
    public static final int button_queue_for_wifi = 2131099675;
    public static final int button_start_now = 2131099676;
    /**
     * This continues the run right after bottom_sheet_behavior.
     */
    public static final int character_counter_pattern = 2131099842;
    /**
     * The six download_ entries are consecutive.
     */
    public static final int download_error = 2131099698;
    public static final int download_paused = 2131099699;
    public static final int download_queued = 2131099700;
    public static final int download_running = 2131099701;
    public static final int download_success = 2131099702;
    public static final int download_unknown_title = 2131099703;
    /**
     * The nine filedownload_ entries are consecutive, and hint_no_download sits a few values
     * beyond them.
     */
    public static final int filedownload_cancel = 2131099707;
    public static final int filedownload_clear = 2131099708;
    public static final int filedownload_clear_alltask = 2131099709;
    public static final int filedownload_clear_alltaskandfile = 2131099710;
    public static final int filedownload_delete = 2131099711;
    public static final int filedownload_delete_task = 2131099712;
    public static final int filedownload_delete_taskandfile = 2131099713;
    public static final int filedownload_done = 2131099714;
    public static final int filedownload_manage = 2131099715;
    public static final int hint_no_download = 2131099720;
    public static final int more_title = 2131099858;
    public static final int nonsupport_timeline = 2131099864;
    /**
     * The five notification_ entries are consecutive, and the permdesc_ block starts two values
     * after the last of them.
     */
    public static final int notification_download_complete = 2131099739;
    public static final int notification_download_failed = 2131099740;
    public static final int notification_filename_extras = 2131099741;
    public static final int notification_filename_separator = 2131099742;
    public static final int notification_need_wifi_for_size = 2131099743;
    /**
     * permdesc_ and permlab_ form ten consecutive values, permdesc_ first. Each permlab_ entry is
     * five above the permdesc_ entry with the same suffix: 2131099745 for
     * permdesc_accessAllDownloads and 2131099750 for permlab_accessAllDownloads.
     */
    public static final int permdesc_accessAllDownloads = 2131099745;
    public static final int permdesc_downloadCacheNonPurgeable = 2131099746;
    public static final int permdesc_downloadCompletedIntent = 2131099747;
    public static final int permdesc_downloadManager = 2131099748;
    public static final int permdesc_downloadManagerAdvanced = 2131099749;
    public static final int permlab_accessAllDownloads = 2131099750;
    public static final int permlab_downloadCacheNonPurgeable = 2131099751;
    public static final int permlab_downloadCompletedIntent = 2131099752;
    public static final int permlab_downloadManager = 2131099753;
    public static final int permlab_downloadManagerAdvanced = 2131099754;
    /**
     * result_cancel, result_error and result_success feed the toasts in CallbackActivity's
     * onCancel, onError and onComplete. All five result_ values are consecutive.
     */
    public static final int result_cancel = 2131099868;
    public static final int result_deny = 2131099869;
    public static final int result_error = 2131099870;
    public static final int result_success = 2131099871;
    public static final int result_unknown = 2131099872;
    /**
     * The six share_ entries are consecutive.
     */
    public static final int share_more = 2131099881;
    public static final int share_qq = 2131099882;
    public static final int share_qzon = 2131099883;
    public static final int share_sinaweibo = 2131099884;
    public static final int share_weixin = 2131099885;
    public static final int share_weixincircle = 2131099886;
    public static final int status_bar_notification_info_overflow = 2131099667;
    /**
     * title_default and url_default are two apart.
     */
    public static final int title_default = 2131099891;
    /**
     * The 27 umeng_fb_ entries run consecutively from 2131099797 to 2131099822. Their names are
     * kept exactly as declared.
     */
    public static final int umeng_fb_back = 2131099797;
    public static final int umeng_fb_change_contact_title = 2131099798;
    public static final int umeng_fb_contact_email = 2131099799;
    public static final int umeng_fb_contact_info = 2131099800;
    public static final int umeng_fb_contact_info_hint = 2131099801;
    public static final int umeng_fb_contact_key_email = 2131099802;
    public static final int umeng_fb_contact_key_other = 2131099803;
    public static final int umeng_fb_contact_key_phone = 2131099804;
    public static final int umeng_fb_contact_key_qq = 2131099805;
    public static final int umeng_fb_contact_other = 2131099806;
    public static final int umeng_fb_contact_phone = 2131099807;
    public static final int umeng_fb_contact_qq = 2131099808;
    public static final int umeng_fb_contact_save = 2131099809;
    public static final int umeng_fb_feedback = 2131099810;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131099811;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131099812;
    public static final int umeng_fb_notification_ticker_text = 2131099813;
    public static final int umeng_fb_reply_content_default = 2131099814;
    public static final int umeng_fb_send = 2131099815;
    public static final int umeng_fb_send_fail = 2131099816;
    public static final int umeng_fb_sending = 2131099817;
    public static final int umeng_fb_time_minutes_ago = 2131099818;
    public static final int umeng_fb_time_pre_year_format = 2131099819;
    public static final int umeng_fb_time_right_now = 2131099820;
    public static final int umeng_fb_time_this_year_format = 2131099821;
    public static final int umeng_fb_title = 2131099822;
    public static final int umeng_fb_write_contact_title = 2131099823;
    public static final int url_default = 2131099893;
    /**
     * The four wifi_ entries are consecutive. No two constants in this class share a value, so
     * each id maps back to one name.
     */
    public static final int wifi_recommended_body = 2131099784;
    public static final int wifi_recommended_title = 2131099785;
    public static final int wifi_required_body = 2131099786;
    public static final int wifi_required_title = 2131099787;
}
