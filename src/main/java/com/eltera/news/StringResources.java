/*
 * Holds named int constants that other code reads by name, with no methods and no instance fields.
 * All but two take their value in the declaration and are compile-time constants copied into the
 * classes that use them. edit and finish alone are declared blank and assigned in the static
 * initializer, so reads of those two go through the field at run time. Values run from 2131099648
 * to 2131099890, and no two fields share one.
 */
package com.eltera.news;

/**
 * Final, with only static members; StringResources.abc_search_hint, for example, yields 2131099658
 * and can be a switch case label, while StringResources.edit cannot.
 */
public final class StringResources {
    /**
     * A changed number on any declared-value field takes effect in other classes only after they
     * are recompiled, because they keep their own copy.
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
    public static final int appbar_scrolling_view_behavior = 2131099840;
    public static final int bottom_sheet_behavior = 2131099841;
    public static final int button_cancel_download = 2131099674;
    public static final int button_queue_for_wifi = 2131099675;
    public static final int button_start_now = 2131099676;
    public static final int character_counter_pattern = 2131099842;
    public static final int download_error = 2131099698;
    public static final int download_paused = 2131099699;
    public static final int download_queued = 2131099700;
    public static final int download_running = 2131099701;
    public static final int download_success = 2131099702;
    public static final int download_unknown_title = 2131099703;
    /**
     * Has no initializer, making it a blank final that the static block must assign exactly once;
     * reading it triggers class initialization, unlike reading the constant fields.
     */
    public static final int edit;
    public static final int filedownload_cancel = 2131099707;
    public static final int filedownload_clear = 2131099708;
    public static final int filedownload_clear_alltask = 2131099709;
    public static final int filedownload_clear_alltaskandfile = 2131099710;
    public static final int filedownload_delete = 2131099711;
    public static final int filedownload_delete_task = 2131099712;
    public static final int filedownload_delete_taskandfile = 2131099713;
    public static final int filedownload_done = 2131099714;
    public static final int filedownload_manage = 2131099715;
    /**
     * Handled the same way as edit and set to 2131099847 below.
     */
    public static final int finish;
    public static final int hint_no_download = 2131099720;
    public static final int my_cahnnel = 2131099859;
    public static final int notification_download_complete = 2131099739;
    public static final int notification_download_failed = 2131099740;
    public static final int notification_filename_extras = 2131099741;
    public static final int notification_filename_separator = 2131099742;
    public static final int notification_need_wifi_for_size = 2131099743;
    public static final int other_channel = 2131099866;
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
     * Fields are ordered by name, not by value: this one, 2131099667, directly follows the abc_
     * run that ends at 2131099666.
     */
    public static final int status_bar_notification_info_overflow = 2131099667;
    public static final int tip_drag = 2131099890;
    public static final int wifi_recommended_body = 2131099784;
    public static final int wifi_recommended_title = 2131099785;
    public static final int wifi_required_body = 2131099786;
    public static final int wifi_required_title = 2131099787;

    static {
        // Runs during class initialization; deleting either assignment leaves a blank final
        // unassigned and compilation fails, and adding a second assignment to the same field fails
        // as well.
        edit = 2131099845;
        finish = 2131099847;
    }
}
