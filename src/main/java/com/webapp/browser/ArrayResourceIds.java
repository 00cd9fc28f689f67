/*
 * Names the integer ids of array resources as compile-time constants, which are copied into
 * reading classes when they compile.
 */
package com.webapp.browser;

/**
 * Array resource ids.
 */
public final class ArrayResourceIds {
    public static final int noimage_mode_strings = 0x7f0b0000;
    public static final int search_engines = 0x7f0b0001;
    public static final int ua_selection_array = 0x7f0b0002;
    public static final int ua_value_array = 0x7f0b0003;
    public static final int umeng_fb_contact_key_array = 0x7f0b0006;
    public static final int umeng_fb_contact_type_array = 0x7f0b0007;

    /**
     * Declared after the 0x7f0b0006 and 0x7f0b0007 entries, yet numbered 0x7f0b0004.
     */
    public static final int webpage_text_size_strings = 0x7f0b0004;

    public static final int webpage_text_sizes = 0x7f0b0005;
}
