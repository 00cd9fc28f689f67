/*
 * Copies styleable ids into constants that code in this package can use without importing the
 * app's R class. Each int[] is the attribute set passed to obtainStyledAttributes, and each int is
 * an index into the TypedArray that call returns.
 */
package com.eltera.tools;

import com.tl.news.R;

/**
 * Styleable resource ids.
 */
public final class ResIds {
    /**
     * Pair this array with the three CircleLoadingView_ indices below, which read from the
     * TypedArray it produces.
     */
    public static final int[] CircleLoadingView = R.styleable.CircleLoadingView;
    public static final int CircleLoadingView_src = R.styleable.CircleLoadingView_src;
    public static final int CircleLoadingView_loading_duration = R.styleable.CircleLoadingView_loading_duration;
    public static final int CircleLoadingView_clockdirection = R.styleable.CircleLoadingView_clockdirection;
    /**
     * Pair this array with the two HorizontalProgressView_ indices below.
     */
    public static final int[] HorizontalProgressView = R.styleable.HorizontalProgressView;
    public static final int HorizontalProgressView_progress_src = R.styleable.HorizontalProgressView_progress_src;
    public static final int HorizontalProgressView_progress_type = R.styleable.HorizontalProgressView_progress_type;
}
