/*
 * Holds the two toolbar favorite drawable ids, read from R, under their resource names.
 */
package com.webapp.browser;

/**
 * Drawable resource ids.
 */
public final class DrawableResourceIds {
    public static final int toolbar_favorite = R.drawable.toolbar_favorite;
    public static final int toolbar_favorite_h = R.drawable.toolbar_favorite_h;
}
