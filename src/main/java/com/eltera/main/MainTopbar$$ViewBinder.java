/*
 * ButterKnife binder for MainTopbar's four clickable views; each field is a plain View, so bind
 * assigns the looked-up view without a cast, and unbind nulls all four.
 */
package com.eltera.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tl.news.R;

public class MainTopbar$$ViewBinder<T extends MainTopbar> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from the bar's
    // layout.
    view = finder.findRequiredView(source, R.id.btn_qrcode, "field 'mBtnQrCode'");
    target.mBtnQrCode = view;
    view = finder.findRequiredView(source, R.id.text_url, "field 'mSearchUrl'");
    target.mSearchUrl = view;
    view = finder.findRequiredView(source, R.id.top_bar_wifi, "field 'mTopWifi'");
    target.mTopWifi = view;
    view = finder.findRequiredView(source, R.id.top_bar_profile, "field 'mTopProfile'");
    target.mTopProfile = view;
  }

  @Override
  public void unbind(T target) {
    target.mBtnQrCode = null;
    target.mSearchUrl = null;
    target.mTopWifi = null;
    target.mTopProfile = null;
  }
}
