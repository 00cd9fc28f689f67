/*
 * bindView receives no view, so an implementation must keep the view made by createView; data is
 * the ad at that position, typed Object.
 */
package com.eltera.news.easynews.ads;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one carousel page. AdsLayout calls createView, then bindView, on the
 * same instance.
 */
public abstract class AdViewFactory {

    public abstract View createView(Context context);

    public abstract void bindView(Context context, int position, Object data);
}
