/*
 * A top bar inflated from main_topbar whose four buttons each launch a screen and log statistics.
 * The constructor chain ends in the three-argument form, which inflates the layout into itself,
 * binds the views with ButterKnife and registers the bar as their click listener. onClick picks
 * the screen by view id, logs an app_topbar_click event with a label for that position to both
 * stat helpers, and after the switch logs home_page_click with type topbar.
 */
package com.eltera.main;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dlazaro66.qrcodereader.QRCodeActivity;
import com.eltera.freewifi.ui.FreeWifiActivity;
import com.eltera.main.settings.SettingsActivity;
import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;
import com.tl.news.R;
import com.webapp.browser.main.BrowserActivity;
import com.webapp.browser.main.searchinput.SearchInputActivity;

public class MainTopbar extends RelativeLayout implements View.OnClickListener {
    @Bind(R.id.btn_qrcode)
    View mBtnQrCode;
    @Bind(R.id.text_url)
    View mSearchUrl;
    @Bind(R.id.top_bar_wifi)
    View mTopWifi;
    @Bind(R.id.top_bar_profile)
    View mTopProfile;
    /**
     * The construction context, used both to start screens and as the statistics context.
     */
    private Context context;

    public MainTopbar(Context context) {
        this(context, null);
    }

    public MainTopbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTopbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.main_topbar, MainTopbar.this);

        // Binding comes before the listeners are set, because the fields are null until then.
        ButterKnife.bind(this);
        mBtnQrCode.setOnClickListener(MainTopbar.this);
        mSearchUrl.setOnClickListener(MainTopbar.this);
        mTopWifi.setOnClickListener(MainTopbar.this);
        mTopProfile.setOnClickListener(MainTopbar.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_qrcode: {
                QRCodeActivity.a(context, BrowserActivity.class);

                NoOpStatHelper.trackCustomKVEvent(context, "app_topbar_click", "pos", "二维码");
                StatHelper.trackCustomKVEvent(context, "app_topbar_click", "pos", "二维码");
            } break;
            case R.id.text_url: {
                SearchInputActivity.start(context, null);
                ((Activity)context).overridePendingTransition(0, 0);

                NoOpStatHelper.trackCustomKVEvent(context, "app_topbar_click", "pos", "搜索框");
                StatHelper.trackCustomKVEvent(context, "app_topbar_click", "pos", "搜索框");
            } break;
            case R.id.top_bar_wifi: {
                FreeWifiActivity.start(context);

                NoOpStatHelper.trackCustomKVEvent(context, "app_topbar_click", "pos", "WiFi");
                StatHelper.trackCustomKVEvent(context, "app_topbar_click", "pos", "WiFi");
            } break;
            case R.id.top_bar_profile: {
                SettingsActivity.start(context);

                NoOpStatHelper.trackCustomKVEvent(context, "app_topbar_click", "pos", "设置");
                StatHelper.trackCustomKVEvent(context, "app_topbar_click", "pos", "设置");
            } break;
        }

        // Runs after the switch on every click, including an id that no case matches.
        NoOpStatHelper.trackCustomKVEvent(context, "home_page_click", "type", "topbar");
        StatHelper.trackCustomKVEvent(context, "home_page_click", "type", "topbar");
    }
}
