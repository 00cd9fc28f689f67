/*
 * Declares animation int constants under prefixes such as abc_, comm_, design_, popup_ and slide_.
 * It has no methods or state, and other code reads the values by name.
 */
package com.eltera.freewifi;

/**
 * All fields are static final int with literal values, so callers have the values copied in when
 * they are compiled and see a change only after recompiling.
 */
public final class AnimRes {
	
	/** 显示和隐藏   */
	
	public static final int abc_fade_in = 0x7f050000;
	
	public static final int abc_fade_out = 0x7f050001;
	
	/** 屏幕底部渐显 */
	public static final int abc_grow_fade_in_from_bottom = 0x7f050002;
	
	/** 弹出框显示和隐藏  */
	public static final int abc_popup_enter = 0x7f050003;
	public static final int abc_popup_exit = 0x7f050004;
	
	public static final int abc_slide_in_bottom = 0x7f050006;
	public static final int abc_slide_in_top = 0x7f050007;
	public static final int abc_slide_out_bottom = 0x7f050008;
	public static final int abc_slide_out_top = 0x7f050009;
	/**
	 * abc_shrink_fade_out_from_bottom (0x7f050005) is written after the slide entries, but its
	 * value lies between abc_popup_exit (0x7f050004) and abc_slide_in_bottom (0x7f050006).
	 */
	public static final int abc_shrink_fade_out_from_bottom = 0x7f050005;

	/** 缩放效果 */
	public static final int comm_scale_in = 0x7f05000a;
	public static final int comm_scale_out = 0x7f05000b;
	public static final int comm_slide_in_from_right = 0x7f05000c;
	/**
	 * comm_slide_out_to_left (0x7f05000d), declared next, falls between comm_slide_in_from_right
	 * (0x7f05000c) and comm_slide_out_to_right (0x7f05000e).
	 */
	public static final int comm_slide_out_to_right = 0x7f05000e;
	/** 向左侧水平移动  */
	public static final int comm_slide_out_to_left = 0x7f05000d;

	public static final int design_bottom_sheet_slide_in = 0x7f05000f;
	public static final int design_bottom_sheet_slide_out = 0x7f050010;

	public static final int design_fab_in = 0x7f050011;
	public static final int design_fab_out = 0x7f050012;

	public static final int design_snackbar_in = 0x7f050013;
	public static final int design_snackbar_out = 0x7f050014;

	public static final int popup_alpha_in = 0x7f050017;
	public static final int popup_alpha_out = 0x7f050018;

	public static final int popup_slide_enter = 0x7f050019;
	public static final int popup_slide_exit = 0x7f05001a;
	
	public static final int slide_left_in = 0x7f05001f;
	public static final int slide_left_out = 0x7f050020;
	public static final int slide_right_in = 0x7f050021;
	public static final int slide_right_out = 0x7f050022;
	

}
