/*
 * Copies ten layout ids from the generated R class into constants of the same names, so callers
 * name layouts through this class. Each value is whatever R assigns at build time. A constant here
 * needs its matching layout resource, or the R reference does not compile.
 */
package com.webapp.browser;

/**
 * Layout resource ids.
 */
public final class LayoutIds {
    public static final int activity_filemanager = R.layout.activity_filemanager;
    public static final int activity_searchinput = R.layout.activity_searchinput;
    public static final int fragment_download = R.layout.fragment_download;
    public static final int fragment_localfile = R.layout.fragment_localfile;
    public static final int item_bookmark = R.layout.item_bookmark;
    public static final int item_history_group = R.layout.item_history_group;
    public static final int item_urlsuggestion = R.layout.item_urlsuggestion;
    public static final int view_clearsearchhistory = R.layout.view_clearsearchhistory;
    public static final int view_searchinput = R.layout.view_searchinput;
    public static final int view_urlinput_helper = R.layout.view_urlinput_helper;
}
