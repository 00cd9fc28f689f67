/*
 * ButterKnife binder that fills the five MainTabItem fields of a MainBottombar from its view tree
 * and clears them again. bind looks each field up by id with findRequiredView, whose description
 * string names the field in the error raised when the view is missing, and castView then converts
 * the view to MainTabItem. unbind sets all five fields back to null so the bar no longer holds the
 * views.
 */
package com.eltera.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tl.news.R;

public class MainBottombar$$ViewBinder<T extends MainBottombar> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_easynews, "field 'mFirstEasyNews'");
    target.mFirstEasyNews = finder.castView(view, R.id.first_easynews, "field 'mFirstEasyNews'");
    view = finder.findRequiredView(source, R.id.second_videos, "field 'mSecondVideos'");
    target.mSecondVideos = finder.castView(view, R.id.second_videos, "field 'mSecondVideos'");
    view = finder.findRequiredView(source, R.id.three_variable, "field 'mThreeVariable'");
    target.mThreeVariable = finder.castView(view, R.id.three_variable, "field 'mThreeVariable'");
    view = finder.findRequiredView(source, R.id.four_variable, "field 'mFourVariable'");
    target.mFourVariable = finder.castView(view, R.id.four_variable, "field 'mFourVariable'");
    view = finder.findRequiredView(source, R.id.five_additem, "field 'mFiveAddItem'");
    target.mFiveAddItem = finder.castView(view, R.id.five_additem, "field 'mFiveAddItem'");
  }

  @Override
  public void unbind(T target) {
    target.mFirstEasyNews = null;
    target.mSecondVideos = null;
    target.mThreeVariable = null;
    target.mFourVariable = null;
    target.mFiveAddItem = null;
  }
}
