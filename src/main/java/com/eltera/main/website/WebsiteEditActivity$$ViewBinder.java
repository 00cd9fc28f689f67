/*
 * ButterKnife view binder for WebsiteEditActivity: bind finds the root layout, the website grid
 * and the close button by id, failing with the quoted field name if one is missing, and only the
 * grid is cast to its type; unbind nulls all three fields.
 */
package com.eltera.main.website;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tl.news.R;

public class WebsiteEditActivity$$ViewBinder<T extends WebsiteEditActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_layout, "field 'mRootView'");
    target.mRootView = view;
    view = finder.findRequiredView(source, R.id.website_view, "field 'mWebsiteView'");
    target.mWebsiteView = finder.castView(view, R.id.website_view, "field 'mWebsiteView'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'mBtnClose'");
    target.mBtnClose = view;
  }

  @Override public void unbind(T target) {
    target.mRootView = null;
    target.mWebsiteView = null;
    target.mBtnClose = null;
  }
}
