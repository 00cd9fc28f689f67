/*
 * Binds and clears the message view of a CrashActivity: bind finds the view with id textView,
 * which must exist, casts it and stores it in mTextView; unbind sets that field back to null.
 */
package com.eltera.crashhandler;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tl.news.R;

public class CrashActivity$$ViewBinder<T extends CrashActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = finder.castView(view, R.id.textView, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mTextView = null;
  }
}
