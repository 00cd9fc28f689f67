/*
 * Fills the WelcomeActivity's two view-stub fields for ButterKnife: bind looks up the splash stub
 * and the ad stub by id in source, and unbind nulls both fields. The stubs are inflated later, in
 * showSplash.
 */
package com.eltera.main.welcome;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tl.news.R;

public class WelcomeActivity$$ViewBinder<T extends com.eltera.main.welcome.WelcomeActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    target.mViewStubSplashView = finder.castView((android.view.View)finder.findRequiredView(source, R.id.viewstub_splash_view, "field 'mViewStubSplashView'"), R.id.viewstub_splash_view, "field 'mViewStubSplashView'");
    target.mViewStubAdsView = finder.castView((android.view.View)finder.findRequiredView(source, R.id.viewstub_ads_view, "field 'mViewStubAdsView'"), R.id.viewstub_ads_view, "field 'mViewStubAdsView'");
  }

  @Override
  public void unbind(T target) {
    target.mViewStubSplashView = null;
    target.mViewStubAdsView = null;
  }
}
