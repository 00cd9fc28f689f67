/*
 * Holds named int constants that other classes read as IdResources fields. Most are constant
 * expressions set where they are declared; thirteen are blank finals given their values in the
 * static block at the end. The split matters to callers: the first kind is inlined into the
 * reading class and may be used as a switch case label. The static-block ones are read at run
 * time, cannot be case labels, and pick up a changed value without the caller being recompiled.
 */
package com.eltera.downloadprovider;

public final class IdResources {
    /**
     * These thirteen have no initializer, so each must be assigned exactly once in the static
     * block. A label such as case IdResources.btn_done will not compile, so code that dispatches
     * on them must compare with if and == instead.
     */
    public static final int btn_clear;
    public static final int btn_delete;
    public static final int btn_done;
    public static final int btn_manage;
    public static final int cb_fav;
    public static final int download_empty_view;
    public static final int download_progress;
    public static final int iv_icon;
    public static final int listview;
    public static final int tv_info;
    public static final int tv_sdcard_info;
    public static final int tv_state;
    public static final int tv_title;
    /**
     * From here on each constant carries its literal. Names are in alphabetical order but values
     * are not: action0 is 2131558715, while the next, action_bar, is 2131558495. Across the class,
     * values range from 2131558400 (action_bar_activity_content) to 2131558739 (paused_text).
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
    public static final int alertTitle = 2131558478;
    public static final int always = 2131558453;
    public static final int appIcon = 2131558735;
    public static final int beginning = 2131558451;
    public static final int buttonPanel = 2131558473;
    public static final int cancel_action = 2131558716;
    public static final int checkbox = 2131558487;
    public static final int chronometer = 2131558722;
    public static final int collapseActionView = 2131558454;
    public static final int contentPanel = 2131558479;
    public static final int custom = 2131558485;
    public static final int customPanel = 2131558484;
    public static final int decor_content_parent = 2131558493;
    public static final int default_activity_button = 2131558469;
    public static final int description = 2131558737;
    /**
     * The dialog_ and dilaog_ constants together take every value from 2131558595 to 2131558612
     * once each, and the static block continues the run at 2131558613 with btn_clear.
     */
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
    /**
     * These two sit next to download_empty_view, which the static block sets to 2131558643, making
     * 2131558643 to 2131558645 one run.
     */
    public static final int download_empty_description = 2131558644;
    public static final int download_empty_icon = 2131558645;
    public static final int edit_query = 2131558497;
    public static final int end = 2131558433;
    public static final int end_padder = 2131558727;
    public static final int expand_activities_button = 2131558467;
    public static final int expanded_menu = 2131558486;
    /**
     * Its value 2131558652 directly follows listview, which the static block sets to 2131558651.
     */
    public static final int filedownload_bottom_layout = 2131558652;
    public static final int home = 2131558404;
    public static final int homeAsUp = 2131558415;
    public static final int icon = 2131558471;
    public static final int ifRoom = 2131558455;
    public static final int image = 2131558468;
    public static final int info = 2131558726;
    public static final int item_dialog_list_item = 2131558683;
    public static final int line1 = 2131558720;
    public static final int line3 = 2131558724;
    public static final int listMode = 2131558411;
    public static final int list_item = 2131558470;
    public static final int media_actions = 2131558718;
    public static final int middle = 2131558452;
    public static final int multiply = 2131558439;
    public static final int never = 2131558456;
    public static final int none = 2131558416;
    public static final int normal = 2131558412;
    public static final int parentPanel = 2131558475;
    public static final int paused_text = 2131558739;
    public static final int progress_bar = 2131558738;
    public static final int progress_circular = 2131558406;
    public static final int progress_horizontal = 2131558407;
    public static final int progress_text = 2131558736;
    public static final int radio = 2131558489;
    public static final int screen = 2131558440;
    public static final int scrollIndicatorDown = 2131558483;
    public static final int scrollIndicatorUp = 2131558480;
    public static final int scrollView = 2131558481;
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
    public static final int spacer = 2131558474;
    public static final int split_action_bar = 2131558408;
    public static final int src_atop = 2131558441;
    public static final int src_in = 2131558442;
    public static final int src_over = 2131558443;
    public static final int status_bar_latest_event_content = 2131558717;
    public static final int submit_area = 2131558506;
    public static final int tabMode = 2131558413;
    public static final int text = 2131558725;
    public static final int text2 = 2131558723;
    public static final int textSpacerNoButtons = 2131558482;
    public static final int time = 2131558721;
    public static final int title = 2131558472;
    public static final int title_template = 2131558477;
    public static final int topPanel = 2131558476;
    public static final int up = 2131558409;
    public static final int useLogo = 2131558420;
    public static final int withText = 2131558457;
    public static final int wrap_content = 2131558426;

    static {
        // Runs once, when the class is initialised, for example on the first read of one of these
        // thirteen fields from another class. Assignments follow declaration order, not value
        // order.
        btn_clear = 2131558613;
        btn_delete = 2131558614;
        btn_done = 2131558617;
        // btn_manage gets 2131558616 and btn_done 2131558617 although they are written the other
        // way round. So in value order the run 2131558613 to 2131558623 goes btn_clear,
        // btn_delete, tv_sdcard_info, btn_manage, btn_done, cb_fav, iv_icon, tv_title,
        // download_progress, tv_info, tv_state, with download_empty_view and listview set apart at
        // 2131558643 and 2131558651.
        btn_manage = 2131558616;
        cb_fav = 2131558618;
        download_empty_view = 2131558643;
        download_progress = 2131558621;
        iv_icon = 2131558619;
        listview = 2131558651;
        tv_info = 2131558622;
        tv_sdcard_info = 2131558615;
        tv_state = 2131558623;
        tv_title = 2131558620;
    }
}
