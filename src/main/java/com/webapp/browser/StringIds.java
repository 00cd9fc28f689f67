/*
 * Maps names to fixed int values that other classes read as StringIds.name. A field given a
 * literal in its declaration is a constant variable, so javac copies its number into each class
 * that uses it, and a change here reaches those classes only after they are recompiled. The
 * eighteen blank finals are filled by the static block at the end. They are read from this class
 * at run time, trigger class initialization on first use, and cannot appear as case labels or
 * annotation values.
 */
package com.webapp.browser;

public final class StringIds {
	/**
	 * Blank final whose value, 2131099680, comes from the static block, so it is not a
	 * compile-time constant. Removing that assignment or adding a second one is a compile error.
	 */
	public static final int confirm;


	public static final int filedownload;

	public static final int contextmenu_copylink;

	public static final int download;
	 public static final int file;
	 /**
	  * ViewIds also declares done, with 2131558734 rather than this class's 2131099696. If both
	  * classes are statically imported on demand, a bare done is ambiguous, so qualify it with the
	  * class name.
	  */
	 public static final int done;
	 /**
	  * Initialized inline, so unlike the blank finals around it, its 2131099727 is copied into
	  * every class compiled against it.
	  */
	 public static final int incognito_mode = 2131099727;
	public static final int history_tip1;
	public static final int history_tip2;
	public static final int history;
	public static final int bookmark;
	public static final int cancel;
	public static final int bookmark_tip;
	public static final int contextmenu_openlink;
	public static final int contextmenu_save_image;
	public static final int contextmenu_share;
	public static final int contextmenu_sharelink;
	public static final int delete;

	/**
	 * Values fall into two bands. Most lie between 2131099648 and 2131099823, while fields such as
	 * app_name 2131099839 and url_default 2131099893 sit in a higher band, and the declaration
	 * order follows neither band.
	 */
	public static final int status_bar_notification_info_overflow = 2131099667;

	/**
	 * These five fields take the consecutive values 2131099882 to 2131099886, directly after
	 * share_more at 2131099881 further down.
	 */
	public static final int share_qq = 2131099882;
	public static final int share_qzon = 2131099883;
	public static final int share_sinaweibo = 2131099884;
	public static final int share_weixin = 2131099885;
	public static final int share_weixincircle = 2131099886;
	public static final int title_default = 2131099891;
	public static final int toolbox_page_property = 2131099892;
	/**
	 * url (2131099782) sits in the lower band between toolbox_sava_pages 2131099781 and useragent
	 * 2131099783. url_default on the next line is in the upper band at 2131099893.
	 */
	public static final int url = 2131099782;
	public static final int url_default = 2131099893;
	public static final int nonsupport_timeline = 2131099864;
	public static final int more_title = 2131099858;

	public static final int clear_search_history = 2131099679;

	/**
	 * filename 2131099716 and fullscreen_mode 2131099717 are adjacent numbers, while savepath,
	 * searchengine and page_translator come from other parts of the lower band.
	 */
	public static final int filename =         2131099716;
	public static final int savepath =         2131099767;
	public static final int searchengine =     2131099769;
	public static final int page_translator =  2131099744;
	public static final int fullscreen_mode =  2131099717;

	public static final int textsize =2131099771;



	/**
	 * addlightapp_recommand at 2131099670 follows addlightapp_custom 2131099668 and
	 * addlightapp_favorite 2131099669, which are declared below it.
	 */
	public static final int addlightapp_recommand = 2131099670;
	public static final int app_name = 2131099839;
	public static final int download_success = 2131099702;
	public static final int download_queued = 2131099700;

	/**
	 * The abc_ fields occupy 2131099648 to 2131099666 in declaration order.
	 * status_bar_notification_info_overflow, declared above, takes the next value, 2131099667.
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
	public static final int addlightapp_custom = 2131099668;
	public static final int addlightapp_favorite = 2131099669;
	/**
	 * appbar_scrolling_view_behavior, bottom_sheet_behavior, character_counter_pattern and
	 * contextmenu_copy_curlink share the upper-band run 2131099840 to 2131099843, even though they
	 * are declared apart.
	 */
	public static final int appbar_scrolling_view_behavior = 2131099840;
	public static final int bookmarkhistory = 2131099673;
	public static final int bottom_sheet_behavior = 2131099841;
	public static final int button_cancel_download = 2131099674;
	public static final int button_queue_for_wifi = 2131099675;
	public static final int button_start_now = 2131099676;
	public static final int character_counter_pattern = 2131099842;
	/**
	 * Set to 2131099678 in the static block, one below clear_search_history's inline 2131099679.
	 */
	public static final int clear;
	public static final int confirm_download = 2131099681;
	public static final int contextmenu_blank = 2131099682;
	public static final int contextmenu_copy = 2131099683;
	public static final int contextmenu_copy_curlink = 2131099843;
	public static final int contextmenu_copylink_text = 2131099685;
	public static final int contextmenu_copylink_url = 2131099686;
	public static final int contextmenu_openlink_back = 2131099688;
	public static final int contextmenu_openlink_newtab = 2131099689;
	public static final int contextmenu_savelink = 2131099691;
	public static final int contextmenu_view_image = 2131099694;
	public static final int download_error = 2131099698;
	public static final int download_paused = 2131099699;
	public static final int download_running = 2131099701;
	public static final int download_unknown_title = 2131099703;
	public static final int downloadfile = 2131099704;
	/**
	 * filedownload_cancel through filedownload_manage take 2131099707 to 2131099715, one past
	 * filedownload at 2131099706, which the static block assigns.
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
	public static final int guide_surface_now = 2131099718;
	public static final int hint_invalid_url = 2131099719;
	public static final int hint_no_download = 2131099720;
	public static final int hint_search_title = 2131099721;
	public static final int hint_title_empty = 2131099722;
	public static final int hint_url_empty = 2131099723;
	public static final int menu_add_bookmark = 2131099728;
	public static final int menu_bookmark_history = 2131099729;
	public static final int menu_exit = 2131099730;
	public static final int menu_filedownload = 2131099731;
	public static final int menu_settings = 2131099732;
	public static final int menu_toolbox = 2131099733;
	public static final int night_mode = 2131099737;
	public static final int noimage_mode = 2131099738;
	public static final int notification_download_complete = 2131099739;
	public static final int notification_download_failed = 2131099740;
	public static final int notification_filename_extras = 2131099741;
	public static final int notification_filename_separator = 2131099742;
	public static final int notification_need_wifi_for_size = 2131099743;
	/**
	 * permdesc_ (2131099745 to 2131099749) and permlab_ (2131099750 to 2131099754) pair up by
	 * suffix, so each permlab_ value is its permdesc_ partner plus five. For example,
	 * accessAllDownloads goes 2131099745 to 2131099750.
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
	 * These five values, 2131099868 to 2131099872, are in the upper band, away from the lower-band
	 * fields declared around them.
	 */
	public static final int result_cancel = 2131099868;
	public static final int result_deny = 2131099869;
	public static final int result_error = 2131099870;
	public static final int result_success = 2131099871;
	public static final int result_unknown = 2131099872;
	public static final int save = 2131099763;
	public static final int save_as = 2131099764;
	public static final int save_to_desk = 2131099765;
	public static final int save_to_home = 2131099766;
	public static final int search = 2131099768;
	public static final int settings = 2131099770;
	public static final int share_more = 2131099881;
	/**
	 * The four textsize_ variants take 2131099772 to 2131099775, directly after textsize at
	 * 2131099771.
	 */
	public static final int textsize_large = 2131099772;
	public static final int textsize_nomarl = 2131099773;
	public static final int textsize_small = 2131099774;
	public static final int textsize_superlage = 2131099775;
	/**
	 * This title (2131099776) is a different value from ViewIds.title (2131558472), so the same
	 * on-demand import ambiguity as done applies.
	 */
	public static final int title = 2131099776;
	public static final int toobox_translate = 2131099777;
	public static final int toolbox_capture_screen = 2131099778;
	public static final int toolbox_findinpage = 2131099779;
	public static final int toolbox_refresh_timer = 2131099780;
	public static final int toolbox_sava_pages = 2131099781;
	/**
	 * These 27 fields cover every value from 2131099797 to 2131099823 in declaration order.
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
	/**
	 * useragent 2131099783 and the four wifi_ fields at 2131099784 to 2131099787 continue the
	 * lower band after url 2131099782.
	 */
	public static final int useragent = 2131099783;
	public static final int wifi_recommended_body = 2131099784;
	public static final int wifi_recommended_title = 2131099785;
	public static final int wifi_required_body = 2131099786;
	public static final int wifi_required_title = 2131099787;

	static {
		// Runs once, when the class is initialized, after the inline constants are already set. It
		// must assign each of the eighteen blank finals exactly once. The alphabetical order has
		// no effect, since no assignment reads another field.
		bookmark = 2131099671;
		bookmark_tip = 2131099672;
		cancel = 2131099677;
		clear = 2131099678;
		confirm = 2131099680;
		contextmenu_copylink = 2131099684;
		contextmenu_openlink = 2131099687;
		contextmenu_save_image = 2131099690;
		contextmenu_share = 2131099692;
		contextmenu_sharelink = 2131099693;
		delete = 2131099695;
		done = 2131099696;
		// 2131099697 lands immediately before download_error 2131099698, so this static-block
		// value lines up with the inline download_ run.
		download = 2131099697;
		file = 2131099705;
		filedownload = 2131099706;
		// history, history_tip1 and history_tip2 take 2131099724 to 2131099726, so
		// incognito_mode's 2131099727 follows them.
		history = 2131099724;
		history_tip1 = 2131099725;
		history_tip2 = 2131099726;
	}
}
