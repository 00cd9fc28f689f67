/*
 * About screen that fills the version and terminal id lines by appending values to the label text
 * already in the layout. It keeps a channel line hidden until two quick taps on the centre area,
 * and opens the home URL text as a page when that text is tapped. ButterKnife.bind must run before
 * bindViews and bindListeners, since both read the bound fields.
 */
package com.eltera.main.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.eltera.identity.DeviceIdentity;
import com.eltera.tools.util.AppUtils;
import com.tl.news.R;
import com.webapp.browser.main.BaseTitlebarActivity;
import com.webapp.browser.main.BrowserActivity;

import java.util.Date;

public class AboutActivity extends BaseTitlebarActivity implements View.OnClickListener {

    @Bind(R.id.linear_center)
    View linearCenter;

    @Bind(R.id.tv_version_name)
    TextView tvVersionName;

    @Bind(R.id.tv_eltera_channel)
    TextView tvElteraChanell;

    @Bind(R.id.tv_eltera_terminalId)
    TextView tvElteraTerminalId;

    @Bind(R.id.tv_eltera_home_url)
    TextView tvElteraHomeUrl;

    /**
     * Time of the previous tap on linearCenter in milliseconds; starting at -1 makes the first
     * tap's gap far above 300 ms, so a single tap never reveals the channel.
     */
    long lastClickTime = -1l;

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText(R.string.setting_about);

        ButterKnife.bind(this);
        bindViews();
        bindListeners();
    }

    private void bindViews() {
        tvVersionName.setText(tvVersionName.getText() + AppUtils.getVersionName(appContext));
        tvElteraTerminalId.setText(tvElteraTerminalId.getText() + DeviceIdentity.getInstance().getTid());
    }

    private void bindListeners() {
        linearCenter.setOnClickListener(this);
        tvElteraHomeUrl.setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutjw;
    }

    @Override
    public void onClick(View v) {
        if (v == linearCenter) {
            Date date = new Date();
            long now = date.getTime();
            // Two taps 200 ms apart give a gap of 200, under 300, so the channel line shows; taps
            // 400 ms apart do not.
            if (now - lastClickTime < 300) {
                tvElteraChanell.setText(getResources().getText(R.string.about_channel) + DeviceIdentity.getInstance().getChannel());
                tvElteraChanell.setVisibility(View.VISIBLE);
            }

            lastClickTime = now;

        } else if (v == tvElteraHomeUrl) {
            // Concatenating with an empty string turns the view's CharSequence into the String
            // URL.
            BrowserActivity.start(appContext, tvElteraHomeUrl.getText() + "");
        }
    }
}
