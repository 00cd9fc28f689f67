/*
 * Shows the current connection as a header with an icon level, the SSID and a status badge, all
 * read from the shared WifiManagerImpl rather than passed in. setWifiStatus picks the connected or
 * connecting look. setSafeCheckStatus stores the safety result and calls performClick, which goes
 * through onClick and opens a ConnectStatePopup under the divider for the connected access point.
 * The popup shows whatever safeState holds when it is built, which is CHECKING until a result
 * arrives.
 */
package com.eltera.freewifi.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltera.base.view.HorizontalProgressView;
import com.eltera.freewifi.IdRes;
import com.eltera.freewifi.ColorRes;
import com.eltera.freewifi.DrawableRes;
import com.eltera.freewifi.LayoutRes;
import com.eltera.freewifi.ResourceIds;
import com.eltera.freewifi.impl.AccessPoint;
import com.eltera.freewifi.impl.WifiExt.SafeState;
import com.eltera.freewifi.impl.WifiExt.WifiState;
import com.eltera.freewifi.impl.WifiManagerImpl;

public class WifiHeaderView extends RelativeLayout implements View.OnClickListener {

    private ImageView iconView;
    private TextView nameText;
    private TextView statusText;
    private HorizontalProgressView progressView;
    private View dividerView;
    private Context context;

    //安全检测的状态, 显示对应的图标.
    private SafeState safeState = SafeState.CHECKING;
    //连接详情框, 展示安全检测结果.
    private ConnectStatePopup detailPopup;

    /**
     * 模块的状态切换直接调用
     */
    public void setWifiStatus(WifiState wifiStatus) {
        // Only these three states have branches, so any other value, including null, leaves the
        // header as it is.
        if (wifiStatus == WifiState.Connected) {
            showConnectedStatus();
        } else if (wifiStatus == WifiState.Disconnected) {
            showDisconnectedStatus();
        } else if (wifiStatus == WifiState.Connecting) {
            showConnectingStatus();
        }
    }

    public void setSafeCheckStatus(int status) {
        // 0 maps to ACCESS, 1 to NOINTERNET and 2 to NEEDLOGIN. Any other code keeps the previous
        // state but still triggers the popup through performClick.
        if (status == 1) {
            safeState = SafeState.NOINTERNET;
        } else if (status == 2) {
            safeState = SafeState.NEEDLOGIN;
        } else if (status == 0) {
            safeState = SafeState.ACCESS;
        }
        //触发UI的更新, 注意用这种方式时需要确保: 在connected的情况下调用.
        performClick();
    }


    public WifiHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view before the findViewById calls, which search inside
        // it. The view also listens to its own clicks.
        LayoutInflater.from(context).inflate(LayoutRes.view_wifiheader, this);
        this.context = context;
        iconView = (ImageView) findViewById(IdRes.ap_icon);
        nameText = (TextView) findViewById(IdRes.ap_name);
        statusText = (TextView) findViewById(IdRes.ap_connecting_status);
        progressView = (HorizontalProgressView) findViewById(IdRes.wifi_connect_progress);
        dividerView = findViewById(IdRes.horizontal_line);
        setOnClickListener(this);
    }

    private void showConnectedStatus() {
        // The access point comes from the manager, not from the caller. With none connected, the
        // header keeps its previous content.
        AccessPoint ap = WifiManagerImpl.getInstance(context.getApplicationContext()).getConnectedAccessPoint();
        if (ap != null) {
            iconView.setImageLevel(ap.getIconLevel());
            nameText.setText(ap.getSsid());
            statusText.setTextColor(ContextCompat.getColor(context, ColorRes.white));
            statusText.setText(context.getText(ResourceIds.wifi_connected));

            Drawable drawable = ContextCompat.getDrawable(context, DrawableRes.ic_connected);
            // setCompoundDrawables needs explicit bounds, so the drawable is first sized to its
            // minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            statusText.setCompoundDrawables(drawable, null, null, null);
            statusText.setBackgroundDrawable(ContextCompat.getDrawable(context, DrawableRes.bg_wifi_connected_status));
            progressView.setVisibility(View.GONE);
        }
    }

    private void showConnectingStatus() {
        AccessPoint ap = WifiManagerImpl.getInstance(context.getApplicationContext()).getConnectingAccessPoint();
        if (ap != null) {
            iconView.setImageLevel(ap.getIconLevel());
            nameText.setText(ap.getSsid());
            statusText.setTextColor(ContextCompat.getColor(context, ColorRes.blue));
            statusText.setText(context.getText(ResourceIds.wifi_connecting));
            // Clears the connected icon and badge background, so switching from connected to
            // connecting leaves neither behind.
            statusText.setCompoundDrawables(null, null, null, null);
            statusText.setBackgroundDrawable(null);
            progressView.setVisibility(View.VISIBLE);
        }
    }

    private void showDisconnectedStatus() {
    }

    //==================================================================================================================
    //以下为弹窗的处理.
    private void showDetailPopup(AccessPoint ap) {
        // Any popup that is showing is dismissed first, so at most one is open.
        dismissDetailPopup();
        try {
            detailPopup = new ConnectStatePopup(context, safeState, ap);
            detailPopup.showAsDropDown(dividerView);
        } catch (Exception e) {
        }
    }

    private void dismissDetailPopup() {
        try {
            if (detailPopup != null && detailPopup.isShowing()) {
                detailPopup.dismiss();
                detailPopup = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Header taps and setSafeCheckStatus both end up here. Without a connected access point,
        // no popup appears.
        AccessPoint ap = WifiManagerImpl.getInstance(context.getApplicationContext()).getConnectedAccessPoint();
        if (ap != null) {
            showDetailPopup(ap);
        }
    }
}
