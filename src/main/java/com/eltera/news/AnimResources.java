/*
 * Copies the fade-in and fade-out animation ids from com.tl.news.R into public constants.
 */
package com.eltera.news;

import com.tl.news.R;

/**
 * Animation ids of the news part, by name.
 */
public final class AnimResources {
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
}
