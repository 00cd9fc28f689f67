/*
 * Declares a flat table of int constants for other code to read by name, with no methods or state.
 * Name prefixes and blank lines loosely group the entries. Values inside a block are often out of
 * source order, and neighbouring values are often declared in distant blocks, so the layout of the
 * source says little about value order.
 */
package com.eltera.freewifi;

/**
 * Every field is static final int with a literal initialiser, which makes each one a compile-time
 * constant. Other classes have the value copied in when they are compiled and see a change only
 * after they are recompiled. The constants can also be used as switch case labels.
 */
public final class IdRes {
	
	
	/**
	 * By value, ap_icon (0x7f0d0184) and ap_name (0x7f0d0185) come before ap_connecting_status
	 * (0x7f0d0186), and horizontal_line (0x7f0d0187) and wifi_connect_progress (0x7f0d0188)
	 * continue the same run.
	 */
	public static final int ap_connecting_status = 0x7f0d0186;
	public static final int ap_flag_eltera = 0x7f0d0114;
	public static final int ap_flag_unlock = 0x7f0d0116;
	public static final int ap_icon = 0x7f0d0184;
	public static final int ap_name = 0x7f0d0185;
	/**
	 * btn_conn (0x7f0d01ab) belongs to a run from v_mask (0x7f0d01a9) to btn_disconn2 (0x7f0d01b9)
	 * that is split between this block and the wifi_* fields below. For example, btn_disconn1
	 * (0x7f0d01ac) is followed in value by iv_slide (0x7f0d01ad) and then wifi_detail_title_back
	 * (0x7f0d01ae).
	 */
	public static final int btn_conn = 0x7f0d01ab;
	public static final int btn_connect_ap = 0x7f0d00ae;
	public static final int btn_disconn1 = 0x7f0d01ac;
	public static final int btn_disconn2 = 0x7f0d01b9;
	public static final int btn_disconn3 = 0x7f0d01b2;
	public static final int btn_forget_ap = 0x7f0d00ad;
	public static final int btn_login = 0x7f0d01b8;
	public static final int checkbox_show_pwd = 0x7f0d0164;
	public static final int checkbox_share_pwd = 0x7f0d0165;
	public static final int content_root = 0x7f0d01aa;
	public static final int edit_input_pwd = 0x7f0d0163;
	public static final int fragment_freewifi = 0x7f0d0085;
	public static final int horizontal_line = 0x7f0d0187;
	public static final int iv_ap_detail = 0x7f0d0115;
	public static final int iv_ap_icon = 0x7f0d0113;
	public static final int iv_open_wifi = 0x7f0d01b0;
	public static final int iv_slide = 0x7f0d01ad;
	/**
	 * tv_ap_name (0x7f0d00aa) precedes tv_ap_level (0x7f0d00ab) in value, just after wifi_topbar
	 * (0x7f0d00a9). tv_ap_encrypt, btn_forget_ap and btn_connect_ap then take 0x7f0d00ac to
	 * 0x7f0d00ae.
	 */
	public static final int tv_ap_level = 0x7f0d00ab;
	public static final int tv_ap_name = 0x7f0d00aa;
	public static final int tv_ap_encrypt = 0x7f0d00ac;
	public static final int tv_header = 0x7f0d0106;
	public static final int v_ap_line = 0x7f0d0117;
	public static final int v_mask = 0x7f0d01a9;
	public static final int btn_connect = 0x7f0d0166;
	public static final int btn_open_wifi = 0x7f0d01b1;
	/**
	 * btn_clear (0x7f0d00d5) starts a run through tv_percent (0x7f0d00e0). Within it, btn_delete,
	 * tv_sdcard_info, btn_manage, btn_done and cb_fav take 0x7f0d00d6 to 0x7f0d00da. tv_title,
	 * declared near the end of the class, takes 0x7f0d00dc.
	 */
	public static final int btn_done = 0x7f0d00d9;
	public static final int btn_manage = 0x7f0d00d8;
	public static final int btn_clear = 0x7f0d00d5;
	public static final int btn_delete = 0x7f0d00d6;
	public static final int cb_fav = 0x7f0d00da;
	public static final int ed_title_layout = 0x7f0d00e2;
	public static final int download_empty_view = 0x7f0d00f3;
	public static final int download_empty_icon = 0x7f0d00f5;
	public static final int download_empty_description = 0x7f0d00f4;
	public static final int download_progress = 0x7f0d00dd;
	public static final int iv_icon = 0x7f0d00db;
	public static final int listview = 0x7f0d00fb;
	public static final int tv_info = 0x7f0d00de;
	public static final int wifi_detail_title_back = 0x7f0d01ae;
	public static final int tv_percent = 0x7f0d00e0;
	public static final int tv_state = 0x7f0d00df;
	public static final int ll_root = 0x7f0d0112;
	public static final int selected = 0x7f0d011c;
	public static final int item_dialog_list_item = 0x7f0d011b;
	public static final int wifi_title_back = 0x7f0d00fe;
	public static final int wifi_title_layout = 0x7f0d00fd;
	public static final int wifi_detail_title_caption = 0x7f0d01af;
	public static final int filedownload_bottom_layout = 0x7f0d00fc;
	public static final int wifi_topbar = 0x7f0d00a9;
	/**
	 * In value order the ptr_classic_header entries run header_text (0x7f0d00af), header_title
	 * (0x7f0d00b0), header_last_update (0x7f0d00b1), ptr_classic_header_rotate_view (0x7f0d00b2),
	 * progressbar (0x7f0d00b3), which is not the order written here.
	 */
	public static final int ptr_classic_header_rotate_view_header_text = 0x7f0d00af;
	public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0d00b1;
	public static final int ptr_classic_header_rotate_view_header_title = 0x7f0d00b0;
	public static final int ptr_classic_header_rotate_view = 0x7f0d00b2;
	public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0d00b3;
	public static final int tv_sdcard_info = 0x7f0d00d7;
	public static final int wifi_title_switch = 0x7f0d00ff;
	public static final int wifi_title_menu = 0x7f0d0100;
	public static final int wifi_disable_layout = 0x7f0d0101;
	public static final int wifi_enable_layout = 0x7f0d0102;
	public static final int wifi_loading_layout = 0x7f0d0103;
	public static final int wifi_recycler_view = 0x7f0d01b6;
	public static final int wifi_header_view = 0x7f0d01b3;
	public static final int wifi_ptr_layout = 0x7f0d01b4;
	public static final int btn_one_key = 0x7f0d01b7;
	public static final int ll_one_key = 0x7f0d01b5;
	public static final int wifi_connect_progress = 0x7f0d0188;
	
	public static final int action_bar_root = 0x7f0d005a;

	/*   Progress  */
	
	public static final int progress_circular = 0x7f0d0006;

	/**
	 * progress_circular (0x7f0d0006) and this field (0x7f0d0007) sit in the lowest run of values.
	 * That run also holds action_bar_activity_content (0x7f0d0000), home (0x7f0d0004),
	 * item_touch_helper_previous_elevation (0x7f0d0005) and split_action_bar (0x7f0d0008).
	 */
	public static final int progress_horizontal = 0x7f0d0007;

	public static final int determinate = 0x7f0d0031;
	public static final int indeterminate = 0x7f0d0032;

	public static final int action_bar_spinner = 0x7f0d0001;

	public static final int action_menu_divider = 0x7f0d0002;

	public static final int action_menu_presenter = 0x7f0d0003;

	public static final int split_action_bar = 0x7f0d0008;
	
	/**
	 * progress_bar (0x7f0d0152) sits in a run from back (0x7f0d014d) to swipe (0x7f0d0154). By
	 * value the run goes back, done, appIcon, progress_text, description, progress_bar,
	 * paused_text, swipe, which differs from the written order.
	 */
	public static final int progress_bar = 0x7f0d0152;
	public static final int progress_text = 0x7f0d0150;
	public static final int swipe = 0x7f0d0154;
	public static final int paused_text = 0x7f0d0153;
	public static final int appIcon = 0x7f0d014f;
	public static final int description = 0x7f0d0151;
	public static final int back = 0x7f0d014d;
	public static final int done = 0x7f0d014e;
	
	
	/**
	 * exitUntilCollapsed (0x7f0d0017) follows enterAlways (0x7f0d0015) and enterAlwaysCollapsed
	 * (0x7f0d0016) in value. scroll (0x7f0d0018), declared further down, lies between it and snap
	 * (0x7f0d0019).
	 */
	public static final int exitUntilCollapsed = 0x7f0d0017;
	
	public static final int enterAlways = 0x7f0d0015;

	public static final int enterAlwaysCollapsed = 0x7f0d0016;

	public static final int snap = 0x7f0d0019;
	
	public static final int item_touch_helper_previous_elevation = 0x7f0d0005;
	
	public static final int end_padder = 0x7f0d0147;
	public static final int chronometer = 0x7f0d0142;

	
	
	public static final int snackbar_action = 0x7f0d00bd;
	public static final int snackbar_text = 0x7f0d00bc;
	
	
	
	

	/********* LDialog 对话框 *********/

	/** Ldialog title*/
	public static final int dialog_layout_title = 0x7f0d00c4;

	/** Ldialog message*/
	public static final int dialog_layout_content = 0x7f0d00c6;

	/** Ldialog button*/
	public static final int dialog_layout_button = 0x7f0d00c8;

	/** Ldialog title default setting*/
	public static final int dialog_tv_title = 0x7f0d00c5;

	/** Ldialog  Message default setting*/
	public static final int dialog_tv_message = 0x7f0d00c7;

	/** Ldialog button1 default setting*/
	public static final int dilaog_button1 = 0x7f0d00c9;

	/** Ldialog button2 default setting*/
	public static final int dilaog_button2 = 0x7f0d00ca;

	/** Dialog Custom Title*/
	public static final int dialog_custom_title = 0x7f0d00cb;

	/** Dialog  Content Layout */
	public static final int dialog_custom_content = 0x7f0d00cc;

	/** Alongside two button */
	public static final int dialog_custom_alongside_buttons = 0x7f0d00cd;

	/** Alongside two button or Stacked button both contain*/
	public static final int dialog_custom_cancel = 0x7f0d00ce;
	public static final int dialog_custom_confirm = 0x7f0d00cf;

	/** Stacked Button buttons */
	public static final int dialog_custom_stacked_buttons = 0x7f0d00d0;

	/** Stacked Button */
	public static final int dialog_custom_cancel_stacked = 0x7f0d00d2;
	/**
	 * confirm_stacked (0x7f0d00d1) is one below cancel_stacked (0x7f0d00d2). This reverses the
	 * order of dialog_custom_cancel (0x7f0d00ce) and dialog_custom_confirm (0x7f0d00cf).
	 */
	public static final int dialog_custom_confirm_stacked = 0x7f0d00d1;

	/** Dialog ListView*/
	public static final int dialog_list_custom_list = 0x7f0d00d4;

	/** Custom  Title Layout*/
	public static final int dialog_list_custom_title = 0x7f0d00d3;




	/** Windows  Layout*/
	public static final int dialog_content_wapper = 0x7f0d00c3;

	/** Dialog touch_outside*/
	public static final int touch_outside = 0x7f0d00ba;

	/**
	 * navigation_header_container (0x7f0d00be) is followed by design_navigation_view (0x7f0d00bf)
	 * and then the three design_menu_item entries. After them, dialog_content_wapper (0x7f0d00c3)
	 * leads into the dialog block that starts at 0x7f0d00c4.
	 */
	public static final int navigation_header_container = 0x7f0d00be;
	public static final int design_menu_item_text = 0x7f0d00c0;
	public static final int design_menu_item_action_area_stub = 0x7f0d00c1;
	public static final int design_menu_item_action_area = 0x7f0d00c2;
	public static final int design_navigation_view = 0x7f0d00bf;
	public static final int design_bottom_sheet = 0x7f0d00bb;

	public static final int action_bar_container = 0x7f0d005e;
	public static final int action_divider = 0x7f0d013f;
	public static final int media_actions = 0x7f0d013e;

	public static final int cancel_action = 0x7f0d013c;
	public static final int action0 = 0x7f0d013b;

	/**
	 * parentPanel (0x7f0d004b) has the lowest value in this block, with spacer (0x7f0d004a),
	 * declared further down, directly below it. checkbox (0x7f0d0057) is the highest, right after
	 * expanded_menu (0x7f0d0056).
	 */
	public static final int topPanel = 0x7f0d004c;
	public static final int title_template = 0x7f0d004d;
	public static final int checkbox = 0x7f0d0057;
	public static final int contentPanel = 0x7f0d004f;
	public static final int custom = 0x7f0d0055;
	public static final int customPanel = 0x7f0d0054;
	public static final int parentPanel = 0x7f0d004b;
	public static final int scrollIndicatorDown = 0x7f0d0053;
	public static final int scrollIndicatorUp = 0x7f0d0050;
	public static final int scrollView = 0x7f0d0051;
	public static final int textSpacerNoButtons = 0x7f0d0052;



	/**
	 * These six fill most values from 0x7f0d0140 to 0x7f0d0146. chronometer (0x7f0d0142) and
	 * end_padder (0x7f0d0147), declared above, take the value between time and text2 and the value
	 * after info.
	 */
	public static final int info = 0x7f0d0146;
	public static final int line1 = 0x7f0d0140;
	public static final int line3 = 0x7f0d0144;
	public static final int text = 0x7f0d0145;
	public static final int text2 = 0x7f0d0143;
	public static final int time = 0x7f0d0141;

	public static final int status_bar_latest_event_content = 0x7f0d013d;
	/**
	 * Together with action_bar_container (0x7f0d005e) and edit_query (0x7f0d0061), fields take
	 * every value from action_mode_bar_stub (0x7f0d005b) to select_dialog_listview (0x7f0d006d).
	 * Here search_src_text (0x7f0d0068) comes before search_close_btn (0x7f0d0069) and submit_area
	 * (0x7f0d006a).
	 */
	public static final int action_mode_bar_stub = 0x7f0d005b;
	public static final int action_mode_bar = 0x7f0d005c;
	public static final int decor_content_parent = 0x7f0d005d;
	public static final int action_bar_activity_content = 0x7f0d0000;
	public static final int action_bar = 0x7f0d005f;
	public static final int action_context_bar = 0x7f0d0060;
	public static final int search_bar = 0x7f0d0062;
	public static final int search_edit_frame = 0x7f0d0065;
	public static final int search_mag_icon = 0x7f0d0066;
	public static final int search_plate = 0x7f0d0067;
	public static final int submit_area = 0x7f0d006a;
	public static final int search_src_text = 0x7f0d0068;
	public static final int search_close_btn = 0x7f0d0069;
	public static final int search_go_btn = 0x7f0d006b;
	public static final int search_voice_btn = 0x7f0d006c;
	public static final int search_button = 0x7f0d0064;

	public static final int select_dialog_listview = 0x7f0d006d;

	public static final int search_badge = 0x7f0d0063;

	public static final int edit_query = 0x7f0d0061;

	/**
	 * action_bar_title (0x7f0d003f) through spacer (0x7f0d004a) take consecutive values.
	 * default_activity_button (0x7f0d0045) falls between image (0x7f0d0044) and list_item
	 * (0x7f0d0046), and icon and title take 0x7f0d0047 and 0x7f0d0048, ahead of buttonPanel.
	 */
	public static final int action_bar_title = 0x7f0d003f;
	public static final int action_bar_subtitle = 0x7f0d0040;
	public static final int action_mode_close_button = 0x7f0d0041;
	public static final int activity_chooser_view_content = 0x7f0d0042;
	public static final int list_item = 0x7f0d0046;
	public static final int expand_activities_button = 0x7f0d0043;

	public static final int default_activity_button = 0x7f0d0045;
	public static final int image = 0x7f0d0044;
	public static final int radio = 0x7f0d0059;
	public static final int shortcut = 0x7f0d0058;
	public static final int expanded_menu = 0x7f0d0056;
	public static final int alertTitle = 0x7f0d004e;
	public static final int buttonPanel = 0x7f0d0049;
	public static final int spacer = 0x7f0d004a;
	public static final int icon = 0x7f0d0047;
	public static final int title = 0x7f0d0048;


	public static final int triangle = 0x7f0d003d;
	public static final int underline = 0x7f0d003e;

	/**
	 * Apart from fill_vertical, these run from multiply (0x7f0d0027) to fill_horizontal
	 * (0x7f0d002f). fill_vertical (0x7f0d0022) lies instead between end (0x7f0d0021) and left
	 * (0x7f0d0023).
	 */
	public static final int src_atop = 0x7f0d0029;
	public static final int src_in = 0x7f0d002a;
	public static final int src_over = 0x7f0d002b;
	public static final int clip_horizontal = 0x7f0d002c;
	public static final int clip_vertical = 0x7f0d002d;
	public static final int fill = 0x7f0d002e;
	public static final int fill_horizontal = 0x7f0d002f;
	public static final int fill_vertical = 0x7f0d0022;
	public static final int multiply = 0x7f0d0027;
	public static final int screen = 0x7f0d0028;




	public static final int start = 0x7f0d0025;
	public static final int end = 0x7f0d0021;




	/**
	 * none (0x7f0d0010), written last, falls between homeAsUp (0x7f0d000f) and showCustom
	 * (0x7f0d0011) in value.
	 */
	public static final int disableHome = 0x7f0d000e;
	public static final int homeAsUp = 0x7f0d000f;
	public static final int showCustom = 0x7f0d0011;
	public static final int showHome = 0x7f0d0012;
	public static final int showTitle = 0x7f0d0013;
	public static final int useLogo = 0x7f0d0014;
	public static final int none = 0x7f0d0010;


	public static final int up = 0x7f0d0009;




	public static final int home = 0x7f0d0004;


	public static final int view_offset_helper = 0x7f0d000a;



	public static final int listMode = 0x7f0d000b;


	public static final int tabMode = 0x7f0d000d;


	public static final int normal = 0x7f0d000c;



	public static final int parallax = 0x7f0d001b;
	public static final int pin = 0x7f0d001c;




	public static final int scroll = 0x7f0d0018;



	public static final int wrap_content = 0x7f0d001a;






	public static final int center = 0x7f0d001e;


	public static final int center_horizontal = 0x7f0d001f;
	public static final int center_vertical = 0x7f0d0020;
	public static final int left = 0x7f0d0023;
	public static final int right = 0x7f0d0024;



	/**
	 * By value the order is always (0x7f0d0035), collapseActionView (0x7f0d0036), ifRoom
	 * (0x7f0d0037), never (0x7f0d0038), then withText (0x7f0d0039).
	 */
	public static final int never = 0x7f0d0038;
	public static final int always = 0x7f0d0035;
	public static final int ifRoom = 0x7f0d0037;
	public static final int collapseActionView = 0x7f0d0036;

	public static final int bottom = 0x7f0d001d;
	public static final int top = 0x7f0d0026;



	public static final int withText = 0x7f0d0039;

	public static final int scrollable = 0x7f0d003c;
	public static final int fixed = 0x7f0d003b;
	public static final int mini = 0x7f0d0030;
	public static final int all = 0x7f0d003a;



	public static final int tv_title = 0x7f0d00dc;

	/**
	 * beginning (0x7f0d0033) and middle (0x7f0d0034) fill the values between indeterminate
	 * (0x7f0d0032) and always (0x7f0d0035).
	 */
	public static final int beginning = 0x7f0d0033;
	public static final int middle = 0x7f0d0034;

}
