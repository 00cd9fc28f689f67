/*
 * Holds named int constants that callers read as ColorResources fields; the class has no methods.
 * All but one are constant expressions set where they are declared, and the Java compiler copies
 * these into every class that reads them. So a changed value reaches a caller only after that
 * caller is recompiled. The exception, black12, is assigned in the static block and is read from
 * this class at run time instead.
 */
package com.eltera.downloadprovider;

public final class ColorResources {
    /**
     * Values are literals that rise with declaration order up to
     * switch_thumb_normal_material_light, with gaps between them: for example 2131492875 is
     * followed by 2131492878 and then 2131492885, so no value can be derived from a neighbour by
     * adding an offset.
     */
    public static final int LDialogs_dim_lighter_gray = 2131492864;
    public static final int LDialogs_transparent = 2131492865;
    public static final int abc_input_method_navigation_guard = 2131492866;
    public static final int abc_search_url_text_normal = 2131492867;
    public static final int abc_search_url_text_pressed = 2131492868;
    public static final int abc_search_url_text_selected = 2131492869;
    public static final int accent_material_dark = 2131492870;
    public static final int accent_material_light = 2131492871;
    public static final int background_floating_material_dark = 2131492872;
    public static final int background_floating_material_light = 2131492873;
    public static final int background_material_dark = 2131492874;
    public static final int background_material_light = 2131492875;
    /**
     * Declared as a blank final with no initializer, so the static block must assign it exactly
     * once or the class will not compile. Because it is not a constant expression, it cannot serve
     * as a switch case label, unlike its neighbours.
     */
    public static final int black12;
    public static final int bright_foreground_disabled_material_dark = 2131492885;
    public static final int bright_foreground_disabled_material_light = 2131492886;
    public static final int bright_foreground_inverse_material_dark = 2131492887;
    public static final int bright_foreground_inverse_material_light = 2131492888;
    public static final int bright_foreground_material_dark = 2131492889;
    public static final int bright_foreground_material_light = 2131492890;
    public static final int button_material_dark = 2131492891;
    public static final int button_material_light = 2131492892;
    public static final int dim_foreground_disabled_material_dark = 2131492925;
    public static final int dim_foreground_disabled_material_light = 2131492926;
    public static final int dim_foreground_material_dark = 2131492927;
    public static final int dim_foreground_material_light = 2131492928;
    public static final int foreground_material_dark = 2131492929;
    public static final int foreground_material_light = 2131492930;
    public static final int highlighted_text_material_dark = 2131492932;
    public static final int highlighted_text_material_light = 2131492933;
    public static final int hint_foreground_material_dark = 2131492934;
    public static final int hint_foreground_material_light = 2131492935;
    public static final int material_blue_grey_800 = 2131492945;
    public static final int material_blue_grey_900 = 2131492946;
    public static final int material_blue_grey_950 = 2131492947;
    public static final int material_deep_teal_200 = 2131492948;
    public static final int material_deep_teal_500 = 2131492949;
    public static final int material_grey_100 = 2131492950;
    public static final int material_grey_300 = 2131492951;
    public static final int material_grey_50 = 2131492952;
    public static final int material_grey_600 = 2131492953;
    public static final int material_grey_800 = 2131492954;
    public static final int material_grey_850 = 2131492955;
    public static final int material_grey_900 = 2131492956;
    public static final int primary_dark_material_dark = 2131492960;
    public static final int primary_dark_material_light = 2131492961;
    public static final int primary_material_dark = 2131492962;
    public static final int primary_material_light = 2131492963;
    public static final int primary_text_default_material_dark = 2131492964;
    public static final int primary_text_default_material_light = 2131492965;
    public static final int primary_text_disabled_material_dark = 2131492966;
    public static final int primary_text_disabled_material_light = 2131492967;
    public static final int ripple_material_dark = 2131492972;
    public static final int ripple_material_light = 2131492973;
    public static final int secondary_text_default_material_dark = 2131492974;
    public static final int secondary_text_default_material_light = 2131492975;
    public static final int secondary_text_disabled_material_dark = 2131492976;
    public static final int secondary_text_disabled_material_light = 2131492977;
    public static final int switch_thumb_disabled_material_dark = 2131492978;
    public static final int switch_thumb_disabled_material_light = 2131492979;
    public static final int switch_thumb_normal_material_dark = 2131492980;
    public static final int switch_thumb_normal_material_light = 2131492981;
    /**
     * The values jump here from 2131492981 to 2131493003 and then run without a gap to 2131493012.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131493003;
    public static final int abc_background_cache_hint_selector_material_light = 2131493004;
    public static final int abc_color_highlight_material = 2131493005;
    public static final int abc_primary_text_disable_only_material_dark = 2131493006;
    public static final int abc_primary_text_disable_only_material_light = 2131493007;
    public static final int abc_primary_text_material_dark = 2131493008;
    public static final int abc_primary_text_material_light = 2131493009;
    public static final int abc_search_url_text = 2131493010;
    public static final int abc_secondary_text_material_dark = 2131493011;
    public static final int abc_secondary_text_material_light = 2131493012;
    /**
     * These two are listed light before dark, but their values run the other way: light is
     * 2131493015 and dark is 2131493014, and no constant here holds 2131493013.
     */
    public static final int switch_thumb_material_light = 2131493015;
    public static final int switch_thumb_material_dark = 2131493014;

    static {
        // Runs once, when the class is initialised, for example on the first read of black12 from
        // another class, since that read is not inlined; reads of the other constants alone do not
        // trigger it.
        black12 = 2131492878;
    }
}
