/*
 * ButterKnife view binder for AboutActivity: bind looks up each annotated view by id in the source
 * and assigns it to the matching field of the target, and unbind nulls those fields again so the
 * screen's views are not held after it goes.
 */
package com.eltera.main.about;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tl.news.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing; linearCenter
    // needs no cast because its field is a plain View.
    view = finder.findRequiredView(source, R.id.linear_center, "field 'linearCenter'");
    target.linearCenter = view;
    view = finder.findRequiredView(source, R.id.tv_version_name, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tv_version_name, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.tv_eltera_channel, "field 'tvElteraChanell'");
    target.tvElteraChanell = finder.castView(view, R.id.tv_eltera_channel, "field 'tvElteraChanell'");
    view = finder.findRequiredView(source, R.id.tv_eltera_terminalId, "field 'tvElteraTerminalId'");
    target.tvElteraTerminalId = finder.castView(view, R.id.tv_eltera_terminalId, "field 'tvElteraTerminalId'");
    view = finder.findRequiredView(source, R.id.tv_eltera_home_url, "field 'tvElteraHomeUrl'");
    target.tvElteraHomeUrl = finder.castView(view, R.id.tv_eltera_home_url, "field 'tvElteraHomeUrl'");
  }

  @Override public void unbind(T target) {
    target.linearCenter = null;
    target.tvVersionName = null;
    target.tvElteraChanell = null;
    target.tvElteraTerminalId = null;
    target.tvElteraHomeUrl = null;
  }
}
