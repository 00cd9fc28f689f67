/*
 * ButterKnife view binder for FragmentAddLightAppCustom: bind finds the title and URL edit fields,
 * the URL input helper and the add button in the inflated view, failing with the quoted field name
 * on a missing id; the button stays a plain View while the others are cast. unbind nulls all four
 * fields.
 */
package com.eltera.main.website;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tl.news.R;

public class FragmentAddLightAppCustom$$ViewBinder<T extends FragmentAddLightAppCustom> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'mTitleEdit'");
    target.mTitleEdit = finder.castView(view, R.id.et_title, "field 'mTitleEdit'");
    view = finder.findRequiredView(source, R.id.et_url, "field 'mUrlEdit'");
    target.mUrlEdit = finder.castView(view, R.id.et_url, "field 'mUrlEdit'");
    view = finder.findRequiredView(source, R.id.url_input_helper, "field 'mUrlInputHelper'");
    target.mUrlInputHelper = finder.castView(view, R.id.url_input_helper, "field 'mUrlInputHelper'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd'");
    target.mBtnAdd = view;
  }

  @Override public void unbind(T target) {
    target.mTitleEdit = null;
    target.mUrlEdit = null;
    target.mUrlInputHelper = null;
    target.mBtnAdd = null;
  }
}
