/*
 * Connects a GuideView to its pager and circle indicator for ButterKnife: bind finds both by id in
 * source and stores them in the target's fields, and unbind sets them back to null so the target
 * stops holding those views.
 */
package com.eltera.main.welcome;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tl.news.R;

public class GuideView$$ViewBinder<T extends com.eltera.main.welcome.GuideView> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    target.mViewPager = finder.castView((android.view.View)finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'"), R.id.view_pager, "field 'mViewPager'");
    target.mViewPagerIndicator = finder.castView((android.view.View)finder.findRequiredView(source, R.id.view_pager_indicator, "field 'mViewPagerIndicator'"), R.id.view_pager_indicator, "field 'mViewPagerIndicator'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mViewPagerIndicator = null;
  }
}
