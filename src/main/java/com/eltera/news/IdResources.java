/*
 * Holds named int constants, all public static final, that other code reads by name as
 * identifiers; nothing is computed here, and the class has no methods and no instance fields. Most
 * constants get their value in their own declaration, which makes each a compile-time constant
 * that referencing classes copy into themselves. A group of 25 is declared without a value and
 * receives it once in the static initializer at the end of the class. Reading one of those 25
 * forces IdResources to initialize first, while reading a declared-value constant does not. Every
 * value lies between 2131558400 and 2131558760.
 */
package com.eltera.news;

/**
 * Being final, the class cannot be subclassed, and with no instance state a value is the same
 * however it is reached; IdResources.action_bar, for example, evaluates to 2131558495 and may
 * serve as a switch case label because it is a constant variable.
 */
public final class IdResources {
    /**
     * Changing a value given in its declaration, like this one, reaches other classes only after
     * they are recompiled, since they hold their own copy of the number rather than reading this
     * field at run time.
     */
    public static final int action0 = 2131558715;
    public static final int action_bar = 2131558495;
    public static final int action_bar_activity_content = 2131558400;
    public static final int action_bar_container = 2131558494;
    public static final int action_bar_root = 2131558490;
    public static final int action_bar_spinner = 2131558401;
    public static final int action_bar_subtitle = 2131558464;
    public static final int action_bar_title = 2131558463;
    public static final int action_context_bar = 2131558496;
    public static final int action_divider = 2131558719;
    public static final int action_menu_divider = 2131558402;
    public static final int action_menu_presenter = 2131558403;
    public static final int action_mode_bar = 2131558492;
    public static final int action_mode_bar_stub = 2131558491;
    public static final int action_mode_close_button = 2131558465;
    public static final int activity_chooser_view_content = 2131558466;
    /**
     * Declared without a value, so this field is not a constant variable: callers read it at run
     * time, it cannot be a switch case label or an annotation value, and it must be assigned
     * exactly once in the static block below or the class will not compile.
     */
    public static final int ads_indicators;
    public static final int ads_viewpager;
    public static final int alertTitle = 2131558478;
    public static final int all = 2131558458;
    public static final int always = 2131558453;
    public static final int appIcon = 2131558735;
    public static final int back = 2131558733;
    public static final int beginning = 2131558451;
    public static final int bottom = 2131558429;
    public static final int btn_clear = 2131558613;
    public static final int btn_delete = 2131558614;
    public static final int btn_done = 2131558617;
    public static final int btn_manage = 2131558616;
    public static final int buttonPanel = 2131558473;
    public static final int cancel_action = 2131558716;
    public static final int cb_fav = 2131558618;
    public static final int center = 2131558430;
    public static final int center_horizontal = 2131558431;
    public static final int center_vertical = 2131558432;
    public static final int channel_edit_title = 2131558697;
    /**
     * Another blank final whose value is set in the static block; code comparing against it has to
     * use if-else tests rather than switch cases.
     */
    public static final int channel_image_close;
    public static final int channel_recycler_view;
    public static final int checkbox = 2131558487;
    public static final int chronometer = 2131558722;
    public static final int clip_horizontal = 2131558444;
    public static final int clip_vertical = 2131558445;
    public static final int collapseActionView = 2131558454;
    public static final int contentPanel = 2131558479;
    public static final int custom = 2131558485;
    public static final int customPanel = 2131558484;
    public static final int decor_content_parent = 2131558493;
    public static final int default_activity_button = 2131558469;
    public static final int description = 2131558737;
    public static final int design_bottom_sheet = 2131558587;
    public static final int design_menu_item_action_area = 2131558594;
    public static final int design_menu_item_action_area_stub = 2131558593;
    public static final int design_menu_item_text = 2131558592;
    public static final int design_navigation_view = 2131558591;
    public static final int determinate = 2131558449;
    public static final int dialog_content_wapper = 2131558595;
    public static final int dialog_custom_alongside_buttons = 2131558605;
    public static final int dialog_custom_cancel = 2131558606;
    public static final int dialog_custom_cancel_stacked = 2131558610;
    public static final int dialog_custom_confirm = 2131558607;
    public static final int dialog_custom_confirm_stacked = 2131558609;
    public static final int dialog_custom_content = 2131558604;
    public static final int dialog_custom_stacked_buttons = 2131558608;
    public static final int dialog_custom_title = 2131558603;
    public static final int dialog_layout_button = 2131558600;
    public static final int dialog_layout_content = 2131558598;
    public static final int dialog_layout_title = 2131558596;
    public static final int dialog_list_custom_list = 2131558612;
    public static final int dialog_list_custom_title = 2131558611;
    public static final int dialog_tv_message = 2131558599;
    public static final int dialog_tv_title = 2131558597;
    public static final int dilaog_button1 = 2131558601;
    public static final int dilaog_button2 = 2131558602;
    public static final int disableHome = 2131558414;
    public static final int done = 2131558734;
    public static final int download_empty_description = 2131558644;
    public static final int download_empty_icon = 2131558645;
    public static final int download_empty_view = 2131558643;
    public static final int download_progress = 2131558621;
    public static final int edit_query = 2131558497;
    public static final int end = 2131558433;
    public static final int end_padder = 2131558727;
    public static final int enterAlways = 2131558421;
    public static final int enterAlwaysCollapsed = 2131558422;
    public static final int exitUntilCollapsed = 2131558423;
    public static final int expand_activities_button = 2131558467;
    public static final int expanded_menu = 2131558486;
    public static final int filedownload_bottom_layout = 2131558652;
    public static final int fill = 2131558446;
    public static final int fill_horizontal = 2131558447;
    public static final int fill_vertical = 2131558434;
    public static final int fixed = 2131558459;
    public static final int home = 2131558404;
    public static final int homeAsUp = 2131558415;
    public static final int icon = 2131558471;
    public static final int ifRoom = 2131558455;
    public static final int image = 2131558468;
    /**
     * img_edit is a blank final, while the nearby constants in this region have declared values,
     * so it follows the same rules as ads_indicators above.
     */
    public static final int img_edit;
    public static final int indeterminate = 2131558450;
    public static final int info = 2131558726;
    public static final int item_dialog_list_item = 2131558683;
    public static final int item_touch_helper_previous_elevation = 2131558405;
    public static final int iv_app = 2131558687;
    /**
     * iv_big, iv_center, iv_error, iv_left, iv_right and iv_tag are blank finals, while the
     * neighbouring iv_app and iv_icon carry declared values; the two kinds differ in whether they
     * can be switch labels and in whether a changed number needs callers recompiled.
     */
    public static final int iv_big;
    public static final int iv_center;
    public static final int iv_error;
    public static final int iv_icon = 2131558619;
    public static final int iv_left;
    public static final int iv_right;
    public static final int iv_tag;
    public static final int left = 2131558435;
    public static final int line1 = 2131558720;
    public static final int line3 = 2131558724;
    public static final int listMode = 2131558411;
    public static final int list_item = 2131558470;
    public static final int listview = 2131558651;
    public static final int ll_root = 2131558674;
    public static final int media_actions = 2131558718;
    public static final int middle = 2131558452;
    public static final int mini = 2131558448;
    public static final int multiply = 2131558439;
    public static final int navigation_header_container = 2131558590;
    public static final int never = 2131558456;
    public static final int news_error_image = 2131558732;
    /**
     * The news_ fields from here through news_viewpager are blank finals, except news_tab_root,
     * whose value is declared; news_error_image above is also declared.
     */
    public static final int news_loading_error;
    public static final int news_loading_view;
    public static final int news_recycler_view;
    public static final int news_swipe_refresh_layout;
    public static final int news_tab_arrow;
    public static final int news_tab_layout;
    public static final int news_tab_root = 2131558647;
    public static final int news_viewpager;
    public static final int none = 2131558416;
    public static final int normal = 2131558412;
    public static final int parallax = 2131558427;
    public static final int parentPanel = 2131558475;
    public static final int paused_text = 2131558739;
    /**
     * pb_loading is assigned 2131558760 in the static block, the largest value in the class.
     */
    public static final int pb_loading;
    public static final int pin = 2131558428;
    public static final int progress_bar = 2131558738;
    public static final int progress_circular = 2131558406;
    public static final int progress_horizontal = 2131558407;
    public static final int progress_text = 2131558736;
    public static final int radio = 2131558489;
    public static final int right = 2131558436;
    public static final int screen = 2131558440;
    public static final int scroll = 2131558424;
    public static final int scrollIndicatorDown = 2131558483;
    public static final int scrollIndicatorUp = 2131558480;
    public static final int scrollView = 2131558481;
    public static final int scrollable = 2131558460;
    public static final int search_badge = 2131558499;
    public static final int search_bar = 2131558498;
    public static final int search_button = 2131558500;
    public static final int search_close_btn = 2131558505;
    public static final int search_edit_frame = 2131558501;
    public static final int search_go_btn = 2131558507;
    public static final int search_mag_icon = 2131558502;
    public static final int search_plate = 2131558503;
    public static final int search_src_text = 2131558504;
    public static final int search_voice_btn = 2131558508;
    public static final int select_dialog_listview = 2131558509;
    public static final int selected = 2131558684;
    public static final int shortcut = 2131558488;
    public static final int showCustom = 2131558417;
    public static final int showHome = 2131558418;
    public static final int showTitle = 2131558419;
    public static final int snackbar_action = 2131558589;
    public static final int snackbar_text = 2131558588;
    public static final int snap = 2131558425;
    public static final int spacer = 2131558474;
    public static final int split_action_bar = 2131558408;
    public static final int src_atop = 2131558441;
    public static final int src_in = 2131558442;
    public static final int src_over = 2131558443;
    public static final int start = 2131558437;
    public static final int status_bar_latest_event_content = 2131558717;
    public static final int submit_area = 2131558506;
    public static final int swipe = 2131558740;
    public static final int tabMode = 2131558413;
    public static final int text = 2131558725;
    public static final int text2 = 2131558723;
    public static final int textSpacerNoButtons = 2131558482;
    public static final int time = 2131558721;
    public static final int title = 2131558472;
    public static final int title_template = 2131558477;
    public static final int top = 2131558438;
    public static final int topPanel = 2131558476;
    public static final int touch_outside = 2131558586;
    public static final int triangle = 2131558461;
    /**
     * tv_btn_edit, tv_from, tv_name, tv_time, tv_tip and tv_title are blank finals, whereas
     * tv_info, tv_my, tv_percent, tv_sdcard_info and tv_state have declared values.
     */
    public static final int tv_btn_edit;
    public static final int tv_from;
    public static final int tv_info = 2131558622;
    public static final int tv_my = 2131558701;
    public static final int tv_name;
    public static final int tv_percent = 2131558624;
    public static final int tv_sdcard_info = 2131558615;
    public static final int tv_state = 2131558623;
    public static final int tv_time;
    public static final int tv_tip;
    public static final int tv_title;
    public static final int underline = 2131558462;
    public static final int up = 2131558409;
    public static final int useLogo = 2131558420;
    public static final int v_line = 2131558519;
    public static final int view_offset_helper = 2131558410;
    public static final int withText = 2131558457;
    /**
     * Last of the declared-value fields; the blank finals above are all completed by the static
     * block that follows.
     */
    public static final int wrap_content = 2131558426;

    static {
        // Runs once, when the class is initialized, which the first read of any of these 25 fields
        // triggers; reading a declared-value constant does not. Each statement must name a field
        // declared blank above, and no field may be assigned twice.
        ads_indicators = 2131558746;
        ads_viewpager = 2131558745;
        channel_image_close = 2131558698;
        channel_recycler_view = 2131558526;
        img_edit = 2131558696;
        iv_big = 2131558692;
        iv_center = 2131558695;
        iv_error = 2131558759;
        iv_left = 2131558694;
        iv_right = 2131558693;
        iv_tag = 2131558689;
        // No statement here reads another field, so reordering the assignments leaves every value
        // unchanged.
        news_loading_error = 2131558731;
        news_loading_view = 2131558730;
        news_recycler_view = 2131558729;
        news_swipe_refresh_layout = 2131558728;
        news_tab_arrow = 2131558649;
        news_tab_layout = 2131558648;
        news_viewpager = 2131558650;
        pb_loading = 2131558760;
        tv_btn_edit = 2131558703;
        tv_from = 2131558690;
        tv_name = 2131558688;
        tv_time = 2131558691;
        tv_tip = 2131558702;
        // Removing this line, or any other in the block, leaves its field unassigned and the class
        // stops compiling.
        tv_title = 2131558620;
    }
}
