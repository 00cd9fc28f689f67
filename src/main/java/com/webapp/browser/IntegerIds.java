/*
 * Holds fourteen named int constants that fill 2131361792 to 2131361805, each number used once.
 * Thirteen are inlined into callers at compile time, and activity_delay_finish is set when the
 * class initializes.
 */
package com.webapp.browser;

public final class IntegerIds {
	public static final int activity_delay_finish;
	public static final int bottom_sheet_slide_duration= 2131361798;
	public static final int default_title_indicator_line_position = 2131361802;
	public static final int abc_config_activityDefaultDur = 2131361794;
	public static final int abc_config_activityShortDur = 2131361795;
	public static final int abc_max_action_buttons = 2131361792;
	public static final int activity_animation_duration = 2131361796;
	public static final int cancel_button_image_alpha = 2131361799;
	public static final int default_circle_indicator_orientation = 2131361800;
	public static final int default_title_indicator_footer_indicator_style = 2131361801;
	public static final int default_underline_indicator_fade_delay = 2131361803;
	public static final int default_underline_indicator_fade_length = 2131361804;
	public static final int design_snackbar_text_max_lines = 2131361793;
	public static final int status_bar_notification_info_maxnum = 2131361805;

	static {
		// Because this value is set in the static block, 2131361797 is read from this class at run
		// time and cannot serve as a switch case label.
		activity_delay_finish = 2131361797;
	}
}
