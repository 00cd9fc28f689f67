/*
 * ButterKnife binder for MainActivity: bind looks up the tab layout, the pager and the add button
 * by id and fails on any that is missing, and unbind nulls the three fields.
 */
package com.eltera.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tl.news.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_tab_layout, "field 'mMainTabLayout'");
    target.mMainTabLayout = finder.castView(view, R.id.main_tab_layout, "field 'mMainTabLayout'");
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mMainViewPager'");
    target.mMainViewPager = finder.castView(view, R.id.main_viewpager, "field 'mMainViewPager'");
    view = finder.findRequiredView(source, R.id.main_addtab, "field 'mMainAddTabView'");
    // The add button field is a plain View, so no cast is needed here.
    target.mMainAddTabView = view;
  }

  @Override
  public void unbind(T target) {
    target.mMainTabLayout = null;
    target.mMainViewPager = null;
    target.mMainAddTabView = null;
  }
}
