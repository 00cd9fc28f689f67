/*
 * Maps names to fixed int values that other classes read as ViewIds.name. A field with a literal
 * in its declaration is a constant variable that javac inlines into callers, so changing one
 * requires those callers to be recompiled. The blank finals get their numbers from the static
 * block at the end and are read from this class at run time. All values lie between 2131558400 and
 * 2131558824, and several consecutive runs mix both kinds of field.
 */
package com.webapp.browser;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so callers use the class
 * name rather than an instance.
 */
public final class ViewIds {
	public static final int progress_circular = 2131558406;
	public static final int default_activity_button = 2131558469;
	public static final int none = 2131558416;
	public static final int left = 2131558435;
	public static final int filedownload_bottom_layout = 2131558652;
	public static final  int checkbox = 2131558487;
	public static final  int tv_sdcard_info = 2131558615;
	public static final int activity_chooser_view_content = 2131558466;
	public static final int alertTitle = 2131558478;
	public static final int tv_state = 2131558623;
	/**
	 * Gets 2131558685 from the static block. Together with rl_root 2131558680, cb_select
	 * 2131558681, tv_url 2131558682, item_dialog_list_item 2131558683, selected 2131558684 and
	 * iv_arrow 2131558686, it forms a gap-free run.
	 */
	public static final  int tv_group;
	public static final   int iv_commit_search = 2131558700;
	public static final   int tv_tip = 2131558702;


	public static final  int progress_bar = 2131558738;
	public static final  int tv_info = 2131558622;
	public static final  int center_horizontal = 2131558431;
	public static final  int web_topbar = 2131558522;
	public static final  int dialog_layout_content = 2131558598;
	public static final  int ll_root = 2131558674;
	public static final  int dialog_list_custom_title = 2131558611;
	public static final  int swipe = 2131558740;





	/**
	 * url_topbar_layout 2131558761, url_input_layout 2131558762 and search_go_layout 2131558763
	 * are followed by edittext, url_input_clear, btn_search_go and btn_search_cancel at 2131558764
	 * to 2131558767, all four set in the static block.
	 */
	public static final int url_input_layout = 2131558762;
	public static final int edit_query = 2131558497;
	public static final int action_context_bar = 2131558496;
	public static final int action_bar_activity_content = 2131558400;
	/**
	 * Gets 2131558525 from the static block. Between v_line 2131558519 and this field, only
	 * web_topbar 2131558522 is inline; rl_bottom, tv_clear, webview_content and web_bottombar are
	 * also static-block values.
	 */
	public static final int loading_view;
	public static final int up = 2131558409;
	public static final int webview_content;
	public static final int right_layout = 2131558819;
	public static final int tv_clear;
	public static final int refresh;
	public static final int tv_url;
	public static final int more;
	public static final int useLogo = 2131558420;
	public static final int text_url;
	public static final int home = 2131558404;
	public static final int action_bar_container = 2131558494;
	public static final int search_icon;
	public static final int action_bar = 2131558495;
	public static final int share;
	public static final  int recycler_view;
	public static final  int dialog_layout_title = 2131558596;

	public static final  int rv_bookmark;
	public static final  int rv_history;
	public static final  int dialog_list_custom_list = 2131558612;
	public static final  int progress_horizontal = 2131558407;
	public static final  int cb_select;
	public static final  int iv_arrow;
	/**
	 * The five tv_url_prefix fields are set to 2131558774 to 2131558778 in index order, so
	 * tv_url_prefix3 is 2131558773 + 3 = 2131558776.
	 */
	public static final  int tv_url_prefix1;
	public static final  int tv_url_prefix2;
	public static final  int tv_url_prefix3;
	public static final  int tv_url_prefix4;
	public static final  int tv_url_prefix5;
	public static final  int btn_download;
	public static final  int switchbutton_nightmode;
	public static final  int back;
	public static final  int showTitle = 2131558419;
	public static final  int normal = 2131558412;
	public static final int scrollView = 2131558481;
	/**
	 * txtFont0 to txtFont3 get 2131558783 to 2131558786, so the digit suffix equals the offset
	 * from 2131558783. For example, txtFont2 is 2131558783 + 2 = 2131558785.
	 */
	public static final int txtFont0;
	public static final int txtFont1;
	public static final int txtFont2;
	public static final int txtFont3;
	/**
	 * Set to 2131558734 here but 2131099696 in StringIds. The shared simple name is ambiguous
	 * under on-demand static imports of both classes, so qualify it with the class name.
	 */
	public static final int done;
	/**
	 * rl_night_mode 2131558796 through web_progressbar 2131558824 is an unbroken run that
	 * alternates inline and static-block fields. For example, rl_backward 2131558804 is inline,
	 * backward 2131558805 is static, rl_forward 2131558806 is inline and forward 2131558807 is
	 * static.
	 */
	public static final int rl_menu_done  = 2131558799;
	public static final int rl_night_mode  = 2131558796;
	public static final int night_mode_on  = 2131558797;
	public static final int night_mode_off  = 2131558798;
	public static final int menu_done  = 2131558800;
	public static final int menu_shown  = 2131558803;
	public static final int rl_menu = 2131558808;
	public static final int forward;
	public static final int rl_forward = 2131558806;
	public static final int backward;
	public static final int rl_backward = 2131558804;
	public static final int rl_share = 2131558801;
	public static final int menu= 2131558809;
	public static final int rl_home = 2131558810;
	/**
	 * Receives 2131558820 in the static block, between right_layout 2131558819 and refresh_layout
	 * 2131558821.
	 */
	public static final int tool_bar_more;
	public static final int rl_multiwindow = 2131558811;
	public static final int iv_multi = 2131558812;
	public static final int blank_area_right = 2131558814;
	public static final int blank_area_left = 2131558793;
	public static final int rl_root = 2131558680;
	public static final int iv_thumbnail;
	public static final int indeterminate = 2131558450;
	public static final int tv_title;
	public static final int tool_top_bar = 2131558817;
	public static final int refresh_layout = 2131558821;
	public static final int edittext;




	public static final int action_menu_presenter = 2131558403;
	public static final int action_bar_title = 2131558463;
	public static final int never = 2131558456;
	public static final int image = 2131558468;
	public static final int action_bar_spinner = 2131558401;
	public static final int item_touch_helper_previous_elevation = 2131558405;
	public static final int custom = 2131558485;
	public static final int customPanel = 2131558484;
	public static final int search_badge = 2131558499;
	/**
	 * Set to 2131558472 in the static block, distinct from StringIds.title at 2131099776.
	 */
	public static final int title;
	public static final int search_bar = 2131558498;
	public static final int scrollIndicatorUp = 2131558480;
	public static final int search_edit_frame = 2131558501;
	public static final int search_mag_icon = 2131558502;
	public static final int search_plate = 2131558503;
	public static final int search_src_text = 2131558504;
	public static final int search_close_btn = 2131558505;
	public static final int search_go_btn = 2131558507;
	public static final int submit_area = 2131558506;
	public static final int search_voice_btn = 2131558508;
	public static final int select_dialog_listview = 2131558509;
	public static final int view_offset_helper = 2131558410;
	public static final int menu_add_favorite;
	public static final int btn_stop;

	public static final int appIcon = 2131558735;
	public static final int status_bar_latest_event_content = 2131558717;
	public static final int title_bar = 2131558510;
	public static final int btn_qrcode;



	/**
	 * The nine fields from here through design_navigation_view, including touch_outside,
	 * design_bottom_sheet and the snackbar_ pair, cover 2131558586 to 2131558594 with each value
	 * once.
	 */
	public static final int navigation_header_container = 2131558590;
	public static final int design_menu_item_action_area_stub = 2131558593;
	public static final int design_menu_item_text = 2131558592;
	public static final int design_menu_item_action_area = 2131558594;
	public static final int design_bottom_sheet = 2131558587;
	public static final int touch_outside = 2131558586;
	public static final int snackbar_text = 2131558588;
	public static final int snackbar_action = 2131558589;
	public static final int design_navigation_view = 2131558591;
	public static final  int parentPanel = 2131558475;
	public static final  int topPanel = 2131558476;
	public static final int bottom = 2131558429;
	public static final  int dialog_custom_cancel_stacked = 2131558610;

	public static final int title_template = 2131558477;
	public static final int v_line = 2131558519;


	/**
	 * listMode 2131558411, normal 2131558412 and tabMode 2131558413 are consecutive. fixed and
	 * scrollable, at 2131558459 and 2131558460, belong to a separate run.
	 */
	public static final int listMode = 2131558411;
	public static final  int tabMode = 2131558413;
	public static final  int fixed = 2131558459;
	public static final  int scrollable = 2131558460;


	/**
	 * These six fields take 2131558421 to 2131558427 except 2131558426, which is wrap_content,
	 * declared at the end of the list.
	 */
	public static final  int parallax = 2131558427;
	public static final  int snap = 2131558425;
	public static final  int enterAlways = 2131558421;
	public static final  int enterAlwaysCollapsed = 2131558422;
	public static final  int exitUntilCollapsed = 2131558423;
	public static final  int scroll = 2131558424;

	/**
	 * Begins a gap-free run up to end_padder 2131558727. The static-block fields btn_qrcode,
	 * search_icon and text_url take 2131558712 to 2131558714, just below it.
	 */
	public static final int action0 = 2131558715;
	public static final int url_input_helper;
	public static final int expanded_menu = 2131558486;
	public static final int iv_tip;

	public static final int action_bar_root = 2131558490;
	public static final int action_bar_subtitle = 2131558464;
	public static final int action_divider = 2131558719;
	public static final int action_menu_divider = 2131558402;
	public static final int action_mode_bar = 2131558492;
	public static final int action_mode_bar_stub = 2131558491;
	public static final int action_mode_close_button = 2131558465;
	public static final int address_bar = 2131558818;
	public static final int all = 2131558458;
	public static final int always = 2131558453;
	public static final int area_middle = 2131558794;
	public static final int beginning = 2131558451;
	public static final int btn_clear = 2131558613;
	public static final int btn_delete = 2131558614;
	public static final int btn_done = 2131558617;
	public static final int btn_manage = 2131558616;
	/**
	 * btn_refresh 2131558822 and btn_stop 2131558823 come from the static block and sit between
	 * refresh_layout 2131558821 and web_progressbar 2131558824.
	 */
	public static final int btn_refresh;
	public static final int btn_search_cancel;
	public static final int btn_search_go;
	public static final int buttonPanel = 2131558473;
	public static final int cancel_action = 2131558716;
	public static final int cb_fav = 2131558618;
	public static final int center = 2131558430;
	public static final int center_vertical = 2131558432;
	public static final int chronometer = 2131558722;
	public static final int clip_horizontal = 2131558444;
	public static final int clip_vertical = 2131558445;
	public static final int collapseActionView = 2131558454;
	public static final int contentPanel = 2131558479;
	public static final int decor_content_parent = 2131558493;
	public static final int description = 2131558737;
	public static final int determinate = 2131558449;
	/**
	 * Opens eighteen consecutive values ending at dialog_list_custom_list 2131558612. The numbers
	 * from btn_clear 2131558613 up to tv_percent 2131558624 follow on, so the whole span from
	 * user_portrait 2131558580 to 2131558624 uses every value.
	 */
	public static final int dialog_content_wapper = 2131558595;
	public static final int dialog_custom_alongside_buttons = 2131558605;
	public static final int dialog_custom_cancel = 2131558606;
	public static final int dialog_custom_confirm = 2131558607;
	public static final int dialog_custom_confirm_stacked = 2131558609;
	public static final int dialog_custom_content = 2131558604;
	public static final int dialog_custom_stacked_buttons = 2131558608;
	public static final int dialog_custom_title = 2131558603;
	public static final int dialog_layout_button = 2131558600;
	public static final int dialog_tv_message = 2131558599;
	public static final int dialog_tv_title = 2131558597;
	public static final int dilaog_button1 = 2131558601;
	public static final int dilaog_button2 = 2131558602;
	public static final int disableHome = 2131558414;
	public static final int download_empty_description = 2131558644;
	public static final int download_empty_icon = 2131558645;
	public static final int download_empty_view = 2131558643;
	public static final int download_progress = 2131558621;
	public static final int end = 2131558433;
	public static final int end_padder = 2131558727;
	/**
	 * et_filename 2131558779 and et_savepath 2131558780 follow tv_url_prefix5 2131558778.
	 * btn_download and switchbutton_nightmode, at 2131558781 and 2131558782, then lead into the
	 * txtFont values.
	 */
	public static final int et_filename;
	public static final int et_savepath;
	public static final int expand_activities_button = 2131558467;
	/**
	 * The fb_ fields split into 2131558528 to 2131558532 and 2131558581 to 2131558585, with
	 * user_portrait at 2131558580 just before the second group.
	 */
	public static final int fb_input_layout = 2131558528;
	public static final int fb_reply_content = 2131558584;
	public static final int fb_reply_date = 2131558585;
	public static final int fb_reply_layout = 2131558581;
	public static final int fb_reply_list = 2131558532;
	public static final int fb_reply_progressBar = 2131558583;
	public static final int fb_reply_refresh = 2131558531;
	public static final int fb_reply_state_failed = 2131558582;
	public static final int fb_send_btn = 2131558529;
	public static final int fb_send_content = 2131558530;
	public static final int fill = 2131558446;
	public static final int fill_horizontal = 2131558447;
	public static final int fill_vertical = 2131558434;
	public static final int fragment_filedownload = 2131558642;
	public static final int homeAsUp = 2131558415;
	public static final int horizontal_line = 2131558791;
	public static final int icon = 2131558471;
	public static final int ifRoom = 2131558455;
	public static final int info = 2131558726;
	public static final int item_dialog_list_item = 2131558683;
	/**
	 * Gets 2131558619 from the static block, between inline cb_fav 2131558618 and tv_title
	 * 2131558620, which is also static.
	 */
	public static final int iv_icon;
	public static final int line1 = 2131558720;
	public static final int line3 = 2131558724;
	public static final int list_item = 2131558470;
	public static final int listview = 2131558651;
	public static final int media_actions = 2131558718;
	public static final int menu_done_view = 2131558795;
	public static final int middle = 2131558452;
	public static final int mini = 2131558448;
	public static final int multiply = 2131558439;
	public static final int multiwindow_number = 2131558813;
	public static final int paused_text = 2131558739;
	public static final int pin = 2131558428;
	public static final int progress_text = 2131558736;
	public static final int radio = 2131558489;
	public static final int right = 2131558436;
	public static final int rl_bottom;
	public static final int screen = 2131558440;
	public static final int scrollIndicatorDown = 2131558483;
	public static final int search_button = 2131558500;
	public static final int search_go_layout = 2131558763;
	public static final int selected = 2131558684;
	public static final int shortcut = 2131558488;
	public static final int showCustom = 2131558417;
	public static final int showHome = 2131558418;
	public static final int spacer = 2131558474;
	public static final int split_action_bar = 2131558408;
	public static final int src_atop = 2131558441;
	public static final int src_in = 2131558442;
	public static final int src_over = 2131558443;
	public static final int start = 2131558437;
	/**
	 * tablayout and viewpager take 2131558516 and 2131558517 in the static block, and no field
	 * here holds 2131558518.
	 */
	public static final int tablayout;
	public static final int text = 2131558725;
	public static final int text2 = 2131558723;
	public static final int textSpacerNoButtons = 2131558482;
	public static final int time = 2131558721;
	public static final int top = 2131558438;
	public static final int triangle = 2131558461;
	public static final int tv_percent = 2131558624;
	public static final int tv_sharemore = 2131558772;
	public static final int tv_sharetoqqfriends = 2131558770;
	public static final int tv_sharetoqzone = 2131558771;
	public static final int tv_sharetosina = 2131558773;
	public static final int tv_sharetoweixin = 2131558768;
	public static final int tv_sharetoweixincircle = 2131558769;
	public static final int underline = 2131558462;
	public static final int url_input_clear;
	public static final int url_topbar_layout = 2131558761;
	public static final int user_portrait = 2131558580;
	/**
	 * Gets 2131558641, between rv_bookmark 2131558640 and fragment_filedownload 2131558642. The
	 * download_empty_ fields and recycler_view continue the run to 2131558646.
	 */
	public static final int view_empty;
	public static final int viewpager;
	public static final int web_bottombar;
	public static final int web_progressbar;
	public static final int withText = 2131558457;
	public static final int wrap_content = 2131558426;

	static {
		// Runs once on class initialization, after the inline constants are set, and assigns 53
		// blank finals in alphabetical order. The order has no effect because no assignment reads
		// another field, but each blank final must be assigned exactly once or compilation fails.
		back = 2131558733;
		backward = 2131558805;
		btn_download = 2131558781;
		btn_qrcode = 2131558712;
		btn_refresh = 2131558822;
		btn_search_cancel = 2131558767;
		btn_search_go = 2131558766;
		btn_stop = 2131558823;
		cb_select = 2131558681;
		done = 2131558734;
		edittext = 2131558764;
		et_filename = 2131558779;
		et_savepath = 2131558780;
		forward = 2131558807;
		iv_arrow = 2131558686;
		iv_icon = 2131558619;
		iv_thumbnail = 2131558699;
		iv_tip = 2131558747;
		loading_view = 2131558525;
		menu_add_favorite = 2131558787;
		more = 2131558816;
		recycler_view = 2131558646;
		refresh = 2131558815;
		rl_bottom = 2131558520;
		rv_bookmark = 2131558640;
		rv_history = 2131558660;
		search_icon = 2131558713;
		share = 2131558802;
		switchbutton_nightmode = 2131558782;
		tablayout = 2131558516;
		text_url = 2131558714;
		title = 2131558472;
		tool_bar_more = 2131558820;
		tv_clear = 2131558521;
		tv_group = 2131558685;
		tv_title = 2131558620;
		tv_url = 2131558682;
		tv_url_prefix1 = 2131558774;
		tv_url_prefix2 = 2131558775;
		tv_url_prefix3 = 2131558776;
		tv_url_prefix4 = 2131558777;
		tv_url_prefix5 = 2131558778;
		txtFont0 = 2131558783;
		txtFont1 = 2131558784;
		txtFont2 = 2131558785;
		txtFont3 = 2131558786;
		url_input_clear = 2131558765;
		// Gets 2131558634, nowhere near url_input_clear's 2131558765 despite the shared prefix.
		url_input_helper = 2131558634;
		view_empty = 2131558641;
		viewpager = 2131558517;
		web_bottombar = 2131558524;
		web_progressbar = 2131558824;
		webview_content = 2131558523;
	}
}
