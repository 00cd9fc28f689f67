/*
 * Gives names to integer ids of color resources, all between 0x7f0c0000 and 0x7f0c0099, so code
 * can pass a named constant instead of a raw number. Each field is a compile-time constant, so its
 * value is copied into any class that reads it, and a changed value reaches that class only after
 * it is recompiled. Values are all distinct but neither contiguous nor in declaration order.
 */
package com.webapp.browser;

/**
 * Color resource ids.
 */
public final class ColorResourceIds {
    /**
     * The LDialogs ids take the first two values; the abc_ entries that follow mix low values such
     * as 0x7f0c0002 with ones from 0x7f0c008b upward.
     */
    public static final int LDialogs_dim_lighter_gray = 0x7f0c0000;
    public static final int LDialogs_transparent = 0x7f0c0001;
    /**
     * This value opens a second numbered run that goes on through 0x7f0c0099 and is interleaved by
     * name with the first run rather than appended after it.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c008b;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c008c;
    public static final int abc_color_highlight_material = 0x7f0c008d;
    public static final int abc_input_method_navigation_guard = 0x7f0c0002;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c008e;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c008f;
    public static final int abc_primary_text_material_dark = 0x7f0c0090;
    public static final int abc_primary_text_material_light = 0x7f0c0091;
    /**
     * abc_search_url_text sits at 0x7f0c0092 while its _normal, _pressed and _selected variants
     * sit at 0x7f0c0003 to 0x7f0c0005, so related names need not have adjacent values.
     */
    public static final int abc_search_url_text = 0x7f0c0092;
    public static final int abc_search_url_text_normal = 0x7f0c0003;
    public static final int abc_search_url_text_pressed = 0x7f0c0004;
    public static final int abc_search_url_text_selected = 0x7f0c0005;
    public static final int abc_secondary_text_material_dark = 0x7f0c0093;
    public static final int abc_secondary_text_material_light = 0x7f0c0094;
    /**
     * From here the first run climbs by one per entry in name order, starting at 0x7f0c0006, until
     * second-run entries interrupt it further down.
     */
    public static final int accent_material_dark = 0x7f0c0006;
    public static final int accent_material_light = 0x7f0c0007;
    public static final int background_floating_material_dark = 0x7f0c0008;
    public static final int background_floating_material_light = 0x7f0c0009;
    public static final int background_material_dark = 0x7f0c000a;
    public static final int background_material_light = 0x7f0c000b;
    /**
     * No constant takes 0x7f0c000c: black follows background_material_light at 0x7f0c000b with a
     * step of two, so ids must not be assumed contiguous when iterating or computing offsets.
     */
    public static final int black = 0x7f0c000d;
    public static final int black12 = 0x7f0c000e;
    public static final int black26 = 0x7f0c000f;
    public static final int black54 = 0x7f0c0010;
    public static final int black75 = 0x7f0c0011;
    public static final int black87 = 0x7f0c0012;
    public static final int blue = 0x7f0c0013;
    public static final int blue_a70 = 0x7f0c0014;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c0015;
    public static final int bright_foreground_disabled_material_light = 0x7f0c0016;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c0017;
    public static final int bright_foreground_inverse_material_light = 0x7f0c0018;
    public static final int bright_foreground_material_dark = 0x7f0c0019;
    public static final int bright_foreground_material_light = 0x7f0c001a;
    public static final int button_material_dark = 0x7f0c001b;
    public static final int button_material_light = 0x7f0c001c;
    /**
     * Because every value in this class is distinct, these cardview ids and any others here can
     * serve together as case labels in one switch statement.
     */
    public static final int cardview_dark_background = 0x7f0c001d;
    public static final int cardview_light_background = 0x7f0c001e;
    public static final int cardview_shadow_end_color = 0x7f0c001f;
    public static final int cardview_shadow_start_color = 0x7f0c0020;
    public static final int colorAccent = 0x7f0c0021;
    public static final int colorPrimary = 0x7f0c0022;
    public static final int colorPrimaryDark = 0x7f0c0023;
    public static final int colorSystemBarBlue = 0x7f0c0024;
    public static final int colorSystemBarGray = 0x7f0c0025;
    public static final int color_bg_mask = 0x7f0c0026;
    public static final int color_edittext_hint = 0x7f0c0027;
    public static final int color_web_popupmenu_text = 0x7f0c0028;
    public static final int dark = 0x7f0c0029;
    /**
     * The nine default_ indicator colors take consecutive values 0x7f0c002a through 0x7f0c0032, in
     * name order: circle, line, title, then underline.
     */
    public static final int default_circle_indicator_fill_color = 0x7f0c002a;
    public static final int default_circle_indicator_page_color = 0x7f0c002b;
    public static final int default_circle_indicator_stroke_color = 0x7f0c002c;
    public static final int default_line_indicator_selected_color = 0x7f0c002d;
    public static final int default_line_indicator_unselected_color = 0x7f0c002e;
    public static final int default_title_indicator_footer_color = 0x7f0c002f;
    public static final int default_title_indicator_selected_color = 0x7f0c0030;
    public static final int default_title_indicator_text_color = 0x7f0c0031;
    public static final int default_underline_indicator_selected_color = 0x7f0c0032;
    /**
     * The ten design_ entries run from 0x7f0c0033 to 0x7f0c003c without gaps.
     */
    public static final int design_fab_shadow_end_color = 0x7f0c0033;
    public static final int design_fab_shadow_mid_color = 0x7f0c0034;
    public static final int design_fab_shadow_start_color = 0x7f0c0035;
    public static final int design_fab_stroke_end_inner_color = 0x7f0c0036;
    public static final int design_fab_stroke_end_outer_color = 0x7f0c0037;
    public static final int design_fab_stroke_top_inner_color = 0x7f0c0038;
    public static final int design_fab_stroke_top_outer_color = 0x7f0c0039;
    public static final int design_snackbar_background_color = 0x7f0c003a;
    public static final int design_textinput_error_color_dark = 0x7f0c003b;
    public static final int design_textinput_error_color_light = 0x7f0c003c;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c003d;
    public static final int dim_foreground_disabled_material_light = 0x7f0c003e;
    public static final int dim_foreground_material_dark = 0x7f0c003f;
    public static final int dim_foreground_material_light = 0x7f0c0040;
    public static final int foreground_material_dark = 0x7f0c0041;
    public static final int foreground_material_light = 0x7f0c0042;
    public static final int gray = 0x7f0c0043;
    public static final int highlighted_text_material_dark = 0x7f0c0044;
    public static final int highlighted_text_material_light = 0x7f0c0045;
    public static final int hint_foreground_material_dark = 0x7f0c0046;
    public static final int hint_foreground_material_light = 0x7f0c0047;
    public static final int indicator_color = 0x7f0c0048;
    public static final int indicator_color_selected = 0x7f0c0049;
    /**
     * ksw_md_back_color belongs to the second run at 0x7f0c0095, while the other ksw_md_ ids
     * continue the first run from 0x7f0c004a to 0x7f0c0050.
     */
    public static final int ksw_md_back_color = 0x7f0c0095;
    public static final int ksw_md_ripple_checked = 0x7f0c004a;
    public static final int ksw_md_ripple_normal = 0x7f0c004b;
    public static final int ksw_md_solid_checked = 0x7f0c004c;
    public static final int ksw_md_solid_checked_disable = 0x7f0c004d;
    public static final int ksw_md_solid_disable = 0x7f0c004e;
    public static final int ksw_md_solid_normal = 0x7f0c004f;
    public static final int ksw_md_solid_shadow = 0x7f0c0050;
    /**
     * The material_ palette fills 0x7f0c0051 to 0x7f0c005c; material_grey_50 sits between 300 and
     * 600 and takes 0x7f0c0058.
     */
    public static final int material_blue_grey_800 = 0x7f0c0051;
    public static final int material_blue_grey_900 = 0x7f0c0052;
    public static final int material_blue_grey_950 = 0x7f0c0053;
    public static final int material_deep_teal_200 = 0x7f0c0054;
    public static final int material_deep_teal_500 = 0x7f0c0055;
    public static final int material_grey_100 = 0x7f0c0056;
    public static final int material_grey_300 = 0x7f0c0057;
    public static final int material_grey_50 = 0x7f0c0058;
    public static final int material_grey_600 = 0x7f0c0059;
    public static final int material_grey_800 = 0x7f0c005a;
    public static final int material_grey_850 = 0x7f0c005b;
    public static final int material_grey_900 = 0x7f0c005c;
    /**
     * orange at 0x7f0c005e and primary_dark_material_dark at 0x7f0c0060 skip 0x7f0c005d and
     * 0x7f0c005f, which no constant here uses.
     */
    public static final int orange = 0x7f0c005e;
    public static final int primary_dark_material_dark = 0x7f0c0060;
    public static final int primary_dark_material_light = 0x7f0c0061;
    public static final int primary_material_dark = 0x7f0c0062;
    public static final int primary_material_light = 0x7f0c0063;
    public static final int primary_text_default_material_dark = 0x7f0c0064;
    public static final int primary_text_default_material_light = 0x7f0c0065;
    public static final int primary_text_disabled_material_dark = 0x7f0c0066;
    public static final int primary_text_disabled_material_light = 0x7f0c0067;
    /**
     * After red at 0x7f0c0068 the values jump to 0x7f0c006c, leaving 0x7f0c0069 to 0x7f0c006b
     * unused by this class.
     */
    public static final int red = 0x7f0c0068;
    public static final int ripple_material_dark = 0x7f0c006c;
    public static final int ripple_material_light = 0x7f0c006d;
    public static final int secondary_text_default_material_dark = 0x7f0c006e;
    public static final int secondary_text_default_material_light = 0x7f0c006f;
    public static final int secondary_text_disabled_material_dark = 0x7f0c0070;
    public static final int secondary_text_disabled_material_light = 0x7f0c0071;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c0072;
    public static final int switch_thumb_disabled_material_light = 0x7f0c0073;
    /**
     * These two come from the second run at 0x7f0c0096 and 0x7f0c0097, placed between disabled
     * variants ending at 0x7f0c0073 and normal variants starting at 0x7f0c0074.
     */
    public static final int switch_thumb_material_dark = 0x7f0c0096;
    public static final int switch_thumb_material_light = 0x7f0c0097;
    public static final int switch_thumb_normal_material_dark = 0x7f0c0074;
    public static final int switch_thumb_normal_material_light = 0x7f0c0075;
    /**
     * translucent takes 0x7f0c0077 after 0x7f0c0075 above, so 0x7f0c0076 has no constant.
     */
    public static final int translucent = 0x7f0c0077;
    public static final int transparent = 0x7f0c0078;
    public static final int umeng_fb_gray = 0x7f0c0079;
    public static final int umeng_fb_lightblue = 0x7f0c007a;
    public static final int umeng_fb_line = 0x7f0c007b;
    public static final int umeng_fb_secondary_text_light = 0x7f0c007c;
    public static final int umeng_fb_white = 0x7f0c007d;
    /**
     * The eight vpi__ holo colors sit at 0x7f0c007e to 0x7f0c0085, while the two vpi__ theme
     * entries below take 0x7f0c0098 and 0x7f0c0099 and end the second run.
     */
    public static final int vpi__background_holo_dark = 0x7f0c007e;
    public static final int vpi__background_holo_light = 0x7f0c007f;
    public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0c0080;
    public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0c0081;
    public static final int vpi__bright_foreground_holo_dark = 0x7f0c0082;
    public static final int vpi__bright_foreground_holo_light = 0x7f0c0083;
    public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0c0084;
    public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0c0085;
    public static final int vpi__dark_theme = 0x7f0c0098;
    public static final int vpi__light_theme = 0x7f0c0099;
    /**
     * white starts at 0x7f0c0087 after an unused 0x7f0c0086, and white87 at 0x7f0c008a is the
     * highest value of the first run; a new id must avoid every value already listed.
     */
    public static final int white = 0x7f0c0087;
    public static final int white26 = 0x7f0c0088;
    public static final int white54 = 0x7f0c0089;
    public static final int white87 = 0x7f0c008a;
}
