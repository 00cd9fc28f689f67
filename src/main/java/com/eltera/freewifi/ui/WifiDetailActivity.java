/*
 * Shows one network's name, signal level and security from the extras passed to start(), and lets
 * the user forget that network. start() adds FLAG_ACTIVITY_NEW_TASK, so a non-activity context can
 * call it. The forget button shows only when a networkId other than -1 was passed; pressing it
 * removes that network through WifiHelper and closes the screen. The connect button is always
 * hidden.
 */
package com.eltera.freewifi.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eltera.base.BaseSwipeBackActivity;
import com.eltera.freewifi.IdRes;
import com.eltera.freewifi.LayoutRes;
import com.eltera.freewifi.impl.WifiHelper;

public class WifiDetailActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    private View backButton;
    private TextView ssidText;
    private TextView levelText;
    private TextView encryptText;
    private Button forgetButton;
    private Button connectButton;
    /**
     * Saved network id from the extras, or -1 when there is none; only the forget action uses it.
     */
    private int networkId;

    /**
     * These extra keys must match the ones onCreate reads.
     */
    public static void start(Context context, String ssid, int level, String encrypt, int networkId) {
        Intent intent = new Intent(context, WifiDetailActivity.class);
        intent.putExtra("ssid", ssid);
        intent.putExtra("signalLevel", level);
        intent.putExtra("security", encrypt);
        intent.putExtra("networkId", networkId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the extras are read, because the extras go straight into them.
        initViews();
        bindListeners();

        Intent intent = getIntent();
        String ssid = intent.getStringExtra("ssid");
        // A missing level shows as 50%. The value is shown as-is with a percent sign, so 72
        // becomes "72%".
        int level = intent.getIntExtra("signalLevel", 50);
        String encrypt = intent.getStringExtra("security");
        networkId = intent.getIntExtra("networkId", -1);
        ssidText.setText(ssid);
        levelText.setText(level + "%");
        encryptText.setText(encrypt);
        if (networkId != -1) {
            forgetButton.setVisibility(View.VISIBLE);
        } else {
            forgetButton.setVisibility(View.GONE);
        }

        // Hidden every time, so the connect branch in onClick cannot be reached from this screen.
        connectButton.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_wifi_detail;
    }

    private void initViews() {
        backButton = findViewById(IdRes.wifi_detail_title_back);
        encryptText = (TextView) findViewById(IdRes.tv_ap_encrypt);
        levelText = (TextView) findViewById(IdRes.tv_ap_level);
        ssidText = (TextView) findViewById(IdRes.tv_ap_name);
        forgetButton = (Button) findViewById(IdRes.btn_forget_ap);
        connectButton = (Button) findViewById(IdRes.btn_connect_ap);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        forgetButton.setOnClickListener(this);
        connectButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == connectButton) {
            //连接按钮暂无操作
        } else if (v == forgetButton) {
            //忘记该网络
            WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
            // Removes the saved network by id, then finishes so the user returns to the previous
            // screen.
            WifiHelper.forgetNetwork(wm, networkId);
            finish();
        } else if (v == backButton) {
            finish();
        }
    }
}
