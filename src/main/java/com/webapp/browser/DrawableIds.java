/*
 * Copies four drawable ids from the generated R class into constants of the same names, so callers
 * such as HistoryViewHolder name icons through this class.
 */
package com.webapp.browser;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
    public static final int ic_history_default = R.drawable.ic_history_default;
    public static final int share_default = R.drawable.share_default;
    public static final int url_enter_list_ico_history_sch = R.drawable.url_enter_list_ico_history_sch;
    public static final int url_enter_list_ico_search_sch = R.drawable.url_enter_list_ico_search_sch;
}
