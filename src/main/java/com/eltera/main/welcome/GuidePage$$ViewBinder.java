/*
 * Binds and releases a GuidePage's three views for ButterKnife: bind looks up the top image,
 * bottom image and start button by id in source and assigns them to the target's fields, and
 * unbind clears them.
 */
package com.eltera.main.welcome;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tl.news.R;

public class GuidePage$$ViewBinder<T extends com.eltera.main.welcome.GuidePage> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // findRequiredView fails with the given field description when the id is absent.
    target.mImageTop = finder.castView((android.view.View)finder.findRequiredView(source, R.id.image_top, "field 'mImageTop'"), R.id.image_top, "field 'mImageTop'");
    target.mImageBottom = finder.castView((android.view.View)finder.findRequiredView(source, R.id.image_bottom, "field 'mImageBottom'"), R.id.image_bottom, "field 'mImageBottom'");
    target.mBtnStart = finder.castView((android.view.View)finder.findRequiredView(source, R.id.btn_start, "field 'mBtnStart'"), R.id.btn_start, "field 'mBtnStart'");
  }

  @Override
  public void unbind(T target) {
    target.mImageTop = null;
    target.mImageBottom = null;
    target.mBtnStart = null;
  }
}
