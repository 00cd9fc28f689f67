/*
 * Base activity for screens with a title bar. On creation it looks up the back, title and done
 * views and makes the back button finish the activity. Subclasses then drive the title and done
 * views through the final setters. Those setters dereference fields bound in onCreate, so they
 * work only after super.onCreate has run and the layout holds those view ids.
 */
package com.webapp.browser.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import com.eltera.base.BaseSwipeBackActivity;
import com.webapp.browser.ColorResourceIds;
import com.webapp.browser.ViewIds;

public abstract class BaseTitlebarActivity extends BaseSwipeBackActivity
{
    View backButton;
    TextView titleView;
    TextView doneView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, since bindListeners dereferences backButton.
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        backButton = findViewById(ViewIds.back);
        titleView = (TextView) findViewById(ViewIds.title);
        doneView = (TextView) findViewById(ViewIds.done);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getStatusBarColor() {
        return ColorResourceIds.colorSystemBarGray;
    }

    public final void setTitleText(@StringRes int resid) {
        titleView.setText(resid);
    }

    public final void setDoneText(@StringRes int resid) {
        doneView.setText(resid);
    }

    public final void setDoneVisibility(int visibility) {
        doneView.setVisibility(visibility);
    }

    public final void setDoneClickListener(View.OnClickListener listener) {
        doneView.setOnClickListener(listener);
    }
}
