/*
 * Lists color resource ids as int literals, one per name, all with package 0x7f and type 0x0c. The
 * values do not run in declaration order: some entries are skipped in place and filled by
 * constants declared near the end, and some are used by no constant. Nothing here computes or
 * checks a value, so each literal stands alone.
 */
package com.eltera.freewifi;

/** Appcompat 兼容 颜色 常量*/
public final class ColorRes {
	
	/**LDialog 透明*/
	public static final int LDialogs_transparent = 0x7f0c0001;
	/**LDialog 灰色*/
	public static final int LDialogs_dim_lighter_gray = 0x7f0c0000;
	
	
	
	
	//兼容AppCompat
	public static final int abc_input_method_navigation_guard = 0x7f0c0002;
	/**
	 * Android packs each resource id as 0xPPTTEEEE: 0x7f0c0003 is package 0x7f, type 0x0c, entry
	 * 0x0003. Every value in this class keeps the 0x7f0c prefix, and entries run from 0x0000 to
	 * 0x0099.
	 */
	public static final int abc_search_url_text_normal = 0x7f0c0003;
	/**
	 * pressed and selected follow normal at 0x0004 and 0x0005; the three url_text names differ
	 * only in the last entry number.
	 */
	public static final int abc_search_url_text_pressed = 0x7f0c0004;
	public static final int abc_search_url_text_selected = 0x7f0c0005;
	/**
	 * Entry numbers repeat across classes: 0x7f0c0000 here and 0x7f050000 in AnimRes both use
	 * entry 0. The type byte keeps the full ints distinct.
	 */
	public static final int accent_material_dark = 0x7f0c0006;
	/**
	 * Each dark and light pair takes neighbouring entries, dark first: 0x0006 and 0x0007, then
	 * 0x0008 and 0x0009, then 0x000a and 0x000b.
	 */
	public static final int accent_material_light = 0x7f0c0007;
	public static final int background_floating_material_dark = 0x7f0c0008;
	public static final int background_floating_material_light = 0x7f0c0009;
	public static final int background_material_dark = 0x7f0c000a;
	public static final int background_material_light = 0x7f0c000b;
	/**
	 * Entry 0x000c is skipped between background_material_light (0x000b) and black (0x000d). A new
	 * constant must take a value not already declared in this class, or two names would resolve to
	 * one color.
	 */
	public static final int black = 0x7f0c000d;
	/**
	 * black and its numbered names run from 0x000d to 0x0012 with no gap; the number in the name
	 * does not appear in the value.
	 */
	public static final int black12 = 0x7f0c000e;
	public static final int black26 = 0x7f0c000f;
	public static final int black54 = 0x7f0c0010;
	public static final int black75 = 0x7f0c0011;
	public static final int black87 = 0x7f0c0012;
	public static final int blue = 0x7f0c0013;
	public static final int bright_foreground_disabled_material_dark = 0x7f0c0015;
	public static final int bright_foreground_disabled_material_light = 0x7f0c0016;
	public static final int bright_foreground_inverse_material_dark = 0x7f0c0017;
	public static final int bright_foreground_inverse_material_light = 0x7f0c0018;
	public static final int bright_foreground_material_dark = 0x7f0c0019;
	public static final int bright_foreground_material_light = 0x7f0c001a;
	public static final int button_material_dark = 0x7f0c001b;
	public static final int button_material_light = 0x7f0c001c;
	/**
	 * The four cardview names run back to back from 0x001d to 0x0020.
	 */
	public static final int cardview_dark_background = 0x7f0c001d;
	public static final int cardview_light_background = 0x7f0c001e;
	public static final int cardview_shadow_end_color = 0x7f0c001f;
	public static final int cardview_shadow_start_color = 0x7f0c0020;
	/**
	 * These are compile-time constants, so Java inlines them into every class that reads them. A
	 * changed value takes effect there only after that class is rebuilt.
	 */
	public static final int colorAccent = 0x7f0c0021;
	/**
	 * colorAccent through colorSystemBarGray take 0x0021 to 0x0025 without a gap.
	 */
	public static final int colorPrimary = 0x7f0c0022;
	public static final int colorPrimaryDark = 0x7f0c0023;
	public static final int colorSystemBarBlue = 0x7f0c0024;
	public static final int colorSystemBarGray = 0x7f0c0025;
	/**
	 * After 0x0026 the list resumes at 0x002a. 0x0029 is dark, declared near the end, and no name
	 * in this class uses 0x0027 or 0x0028.
	 */
	public static final int color_bg_mask = 0x7f0c0026;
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
	 * The design_ names run unbroken from 0x0033 to 0x003c.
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
	public static final int highlighted_text_material_dark = 0x7f0c0044;
	public static final int highlighted_text_material_light = 0x7f0c0045;
	public static final int hint_foreground_material_dark = 0x7f0c0046;
	public static final int hint_foreground_material_light = 0x7f0c0047;
	/**
	 * No name here uses 0x0048 or 0x0049. The ksw_md_ block runs from 0x004a to 0x0050, and
	 * ksw_md_back_color sits apart at 0x0095.
	 */
	public static final int ksw_md_ripple_checked = 0x7f0c004a;
	public static final int ksw_md_ripple_normal = 0x7f0c004b;
	public static final int ksw_md_solid_checked = 0x7f0c004c;
	public static final int ksw_md_solid_checked_disable = 0x7f0c004d;
	public static final int ksw_md_solid_disable = 0x7f0c004e;
	public static final int ksw_md_solid_normal = 0x7f0c004f;
	public static final int ksw_md_solid_shadow = 0x7f0c0050;
	/**
	 * The material_ names are numbered in the order they are declared, not by the number in the
	 * name: material_grey_50 at 0x0058 comes after material_grey_300 at 0x0057.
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
	 * The list skips from 0x005c to 0x0060. orange, near the end, takes 0x005e, and no name uses
	 * 0x005d or 0x005f.
	 */
	public static final int primary_dark_material_dark = 0x7f0c0060;
	public static final int primary_dark_material_light = 0x7f0c0061;
	public static final int primary_material_dark = 0x7f0c0062;
	public static final int primary_material_light = 0x7f0c0063;
	public static final int primary_text_default_material_dark = 0x7f0c0064;
	public static final int primary_text_default_material_light = 0x7f0c0065;
	public static final int primary_text_disabled_material_dark = 0x7f0c0066;
	public static final int primary_text_disabled_material_light = 0x7f0c0067;
	/**
	 * 0x0068, just before this line, belongs to red further down; no name uses 0x0069 to 0x006b.
	 */
	public static final int ripple_material_dark = 0x7f0c006c;
	public static final int ripple_material_light = 0x7f0c006d;
	public static final int secondary_text_default_material_dark = 0x7f0c006e;
	public static final int secondary_text_default_material_light = 0x7f0c006f;
	public static final int secondary_text_disabled_material_dark = 0x7f0c0070;
	public static final int secondary_text_disabled_material_light = 0x7f0c0071;
	public static final int switch_thumb_disabled_material_dark = 0x7f0c0072;
	public static final int switch_thumb_disabled_material_light = 0x7f0c0073;
	public static final int switch_thumb_normal_material_dark = 0x7f0c0074;
	public static final int switch_thumb_normal_material_light = 0x7f0c0075;
	/**
	 * No name uses 0x0076. After transparent at 0x0078 the list jumps to 0x007e, so 0x0079 to
	 * 0x007d are unused.
	 */
	public static final int translucent = 0x7f0c0077;
	public static final int transparent = 0x7f0c0078;
	/**
	 * The vpi__ names from 0x007e to 0x0085 come in holo dark and light pairs, dark first.
	 */
	public static final int vpi__background_holo_dark = 0x7f0c007e;
	public static final int vpi__background_holo_light = 0x7f0c007f;
	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f0c0080;
	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f0c0081;
	public static final int vpi__bright_foreground_holo_dark = 0x7f0c0082;
	public static final int vpi__bright_foreground_holo_light = 0x7f0c0083;
	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f0c0084;
	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f0c0085;
	/**
	 * No name in this class uses 0x0086, just before white.
	 */
	public static final int white = 0x7f0c0087;

	/**
	 * The ids from here are declared after white (0x0087) but continue at 0x008b. That leaves
	 * 0x0088-0x008a for white26, white54 and white87 further down.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c008b;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f0c008c;
	public static final int abc_color_highlight_material = 0x7f0c008d;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f0c008e;
	public static final int abc_primary_text_disable_only_material_light = 0x7f0c008f;
	public static final int abc_primary_text_material_dark = 0x7f0c0090;
	public static final int abc_primary_text_material_light = 0x7f0c0091;
	/**
	 * abc_search_url_text at 0x0092 has its own value, apart from the _normal, _pressed and
	 * _selected names at 0x0003 to 0x0005; a shared stem does not mean a shared value.
	 */
	public static final int abc_search_url_text = 0x7f0c0092;
	public static final int abc_secondary_text_material_dark = 0x7f0c0093;
	public static final int abc_secondary_text_material_light = 0x7f0c0094;
	/**
	 * These fill entries skipped in the list above: blue_a70 0x0014 sits between blue 0x0013 and
	 * 0x0015, dark 0x0029 sits before 0x002a, and gray 0x0043 sits between 0x0042 and 0x0044. No
	 * value repeats.
	 */
	public static final int blue_a70 = 0x7f0c0014;
	public static final int dark = 0x7f0c0029;
	public static final int gray = 0x7f0c0043;
	/**
	 * Placed at 0x0095 rather than beside the other ksw_md_ names at 0x004a to 0x0050.
	 */
	public static final int ksw_md_back_color = 0x7f0c0095;
	/**
	 * orange and red fill gaps as well: 0x005e lies between material_grey_900 at 0x005c and
	 * primary_dark_material_dark at 0x0060, and 0x0068 follows
	 * primary_text_disabled_material_light at 0x0067.
	 */
	public static final int orange = 0x7f0c005e;
	public static final int red = 0x7f0c0068;
	/**
	 * This pair, at 0x0096 and 0x0097, is separate from the switch_thumb_disabled and
	 * switch_thumb_normal pairs at 0x0072 to 0x0075.
	 */
	public static final int switch_thumb_material_dark = 0x7f0c0096;
	public static final int switch_thumb_material_light = 0x7f0c0097;
	/**
	 * These two end the range at 0x0099, the highest entry in the class.
	 */
	public static final int vpi__dark_theme = 0x7f0c0098;
	public static final int vpi__light_theme = 0x7f0c0099;
	public static final int white26 = 0x7f0c0088;
	public static final int white54 = 0x7f0c0089;
	public static final int white87 = 0x7f0c008a;
}
