/*
 * Row of five URL prefix shortcuts inflated from its own layout into this LinearLayout. The five
 * text views are found once in the constructor, and setOnClickListener is overridden to give the
 * same listener to each of them instead of the container, so the listener receives the clicked
 * prefix view itself.
 */
package com.webapp.browser.main.searchinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.webapp.browser.LayoutIds;
import com.webapp.browser.ViewIds;

public class UrlInputHelperView extends LinearLayout {

    private TextView urlPrefix1;
    private TextView urlPrefix2;
    private TextView urlPrefix3;
    private TextView urlPrefix4;
    private TextView urlPrefix5;

    public UrlInputHelperView(Context context) {
        this(context, null);
    }

    public UrlInputHelperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UrlInputHelperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(LayoutIds.view_urlinput_helper, this);

        urlPrefix1 = (TextView) findViewById(ViewIds.tv_url_prefix1);
        urlPrefix2 = (TextView) findViewById(ViewIds.tv_url_prefix2);
        urlPrefix3 = (TextView) findViewById(ViewIds.tv_url_prefix3);
        urlPrefix4 = (TextView) findViewById(ViewIds.tv_url_prefix4);
        urlPrefix5 = (TextView) findViewById(ViewIds.tv_url_prefix5);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        urlPrefix1.setOnClickListener(listener);
        urlPrefix2.setOnClickListener(listener);
        urlPrefix3.setOnClickListener(listener);
        urlPrefix4.setOnClickListener(listener);
        urlPrefix5.setOnClickListener(listener);
    }
}
