/*
 * Feedback screen: a title bar activity whose layout is activity_feedback and whose title is the
 * feedback setting string, calling its view and listener setup from onCreate.
 */
package com.eltera.main.feedback;

import android.content.Context;
import android.os.Bundle;

import com.tl.news.R;
import com.webapp.browser.main.BaseTitlebarActivity;

public class FeedbackActivity extends BaseTitlebarActivity {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getApplicationContext();

        setTitleText(R.string.setting_feedback);

        bindViews();
        bindListeners();
    }

    private void bindViews() {

    }

    private void bindListeners() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
