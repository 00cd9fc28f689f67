/*
 * Shows a full-screen popup that describes the connected network's state and offers the next step:
 * go online, log in, or disconnect. The SafeState passed in picks the layout and its buttons.
 * Closing takes two phases. dismiss() only starts the exit animations; when the slide ends,
 * PopupExitAnimListener posts PopupDismissRunnable, which calls dismissPopup to close the window
 * and act on pendingAction. A button click records its action first, so the activity is finished
 * and the main page opened only after the popup has slid away.
 */
package com.eltera.freewifi.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;

import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;
import com.eltera.freewifi.AnimRes;
import com.eltera.freewifi.IdRes;
import com.eltera.freewifi.LayoutRes;
import com.eltera.freewifi.impl.AccessPoint;
import com.eltera.freewifi.impl.WifiExt;
import com.eltera.freewifi.impl.WifiHelper;
import com.eltera.freewifi.impl.WifiManagerImpl;
import com.eltera.tools.util.ActivityLauncher;

public class ConnectStatePopup extends PopupWindow implements View.OnClickListener {
    private View contentView;
    private Button connectButton;
    private AccessPoint accessPoint;
    private Button loginButton;
    private Button disconnectButton1;
    private Button disconnectButton2;
    private Button disconnectButton3;
    private WifiManager wifiManager;
    private Context appContext;
    private Activity activity;
    /**
     * Package-private so MaskHideAnimListener can hide it when the exit fade ends. Clicking it
     * closes the popup, like the slide handle.
     */
    View maskView;
    private View contentRoot;
    // action run once the popup is closed: 1 login page, 2 start page, 3 disconnected
    private int pendingAction = 0;


    /**
     * The context must be an Activity, because it is cast to one and finished later. Only its
     * application context is used for resources, preferences and launching.
     */
    public ConnectStatePopup(Context context, WifiExt.SafeState state, AccessPoint accessPoint) {
        super(context);
        this.appContext = context.getApplicationContext();
        this.activity = (Activity) context;
        this.accessPoint = accessPoint;
        this.wifiManager = WifiManagerImpl.getInstance(context).getWifiManager();
        this.initContent(context, state);
    }

    /**
     * Only ACCESS, NEEDLOGIN and NOINTERNET inflate a layout, so the shared setup below needs one
     * of them. Each layout must contain content_root, v_mask and iv_slide. Buttons missing from
     * the chosen layout stay null, and onClick's identity checks allow for that.
     */
    private void initContent(Context context, WifiExt.SafeState state) {
        if (state == WifiExt.SafeState.ACCESS) {
            this.contentView = LayoutInflater.from(context).inflate(LayoutRes.wifi_connected_content, null);
            this.connectButton = (Button) contentView.findViewById(IdRes.btn_conn);
            this.disconnectButton1 = (Button) contentView.findViewById(IdRes.btn_disconn1);
            this.connectButton.setOnClickListener(this);
            this.disconnectButton1.setOnClickListener(this);
        } else if (state == WifiExt.SafeState.NEEDLOGIN) {
            this.contentView = LayoutInflater.from(context).inflate(LayoutRes.wifi_needlogin_content, null);
            this.loginButton = (Button) contentView.findViewById(IdRes.btn_login);
            this.disconnectButton2 = (Button) contentView.findViewById(IdRes.btn_disconn2);
            this.loginButton.setOnClickListener(this);
            this.disconnectButton2.setOnClickListener(this);
        } else if (state == WifiExt.SafeState.NOINTERNET) {
            this.contentView = LayoutInflater.from(context).inflate(LayoutRes.wifi_disconnect_content, null);
            this.disconnectButton3 = (Button) contentView.findViewById(IdRes.btn_disconn3);
            this.disconnectButton3.setOnClickListener(this);
        }


        this.contentRoot = this.contentView.findViewById(IdRes.content_root);
        this.maskView = this.contentView.findViewById(IdRes.v_mask);
        // The slide handle and the mask share one listener that runs the animated dismiss.
        PopupDismissClickListener dismissClickListener = new PopupDismissClickListener(this);
        this.contentView.findViewById(IdRes.iv_slide).setOnClickListener(dismissClickListener);
        this.maskView.setOnClickListener(dismissClickListener);

        this.setContentView(contentView);
        // Filling the whole window lets the mask cover the screen behind the content.
        // setAnimationStyle(0) turns off the window's own animation, so only the view animations
        // play.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(0);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setTouchable(true);
        this.setOutsideTouchable(true);
    }

    /**
     * Maps the pressed button to pendingAction and then starts the close. A disconnect button
     * drops the access point's network at once, before the exit animation, while the other actions
     * wait for dismissPopup. When the access point is null, a click does nothing at all, not even
     * close the popup.
     */
    @Override
    public void onClick(View view) {
        if (accessPoint != null) {
            if (view == connectButton) {
                pendingAction = 2;
                // Going online is recorded in both statistics helpers under the same event name.
                NoOpStatHelper.trackBeginPage(appContext, "wifi_start_internet");
                StatHelper.trackCustomEvent(appContext, "wifi_start_internet");
            } else if (view == loginButton) {
                pendingAction = 1;
            } else if (view == disconnectButton1) {
                pendingAction = 3;
                WifiHelper.disconnectNetwork(this.wifiManager, this.accessPoint.getNetworkId());
            } else if (view == disconnectButton2) {
                pendingAction = 3;
                WifiHelper.disconnectNetwork(this.wifiManager, this.accessPoint.getNetworkId());
            } else if (view == disconnectButton3) {
                pendingAction = 3;
                WifiHelper.disconnectNetwork(this.wifiManager, this.accessPoint.getNetworkId());
            }

            this.dismiss();
        }
    }

    /**
     * Slides the content in while the mask fades in. The mask is made visible here because the
     * exit path sets it to GONE.
     */
    private void startEnterAnimation() {
        Animation slideAnimation = AnimationUtils.loadAnimation(appContext, AnimRes.popup_slide_enter);
        Animation alphaAnimation = AnimationUtils.loadAnimation(appContext, AnimRes.popup_alpha_in);
        slideAnimation.setAnimationListener(new EnterAnimListener(this));
        contentRoot.startAnimation(slideAnimation);
        maskView.startAnimation(alphaAnimation);
        maskView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the popup is not showing. PopupExitAnimListener does the real removal
     * after the slide ends, and MaskHideAnimListener hides the mask after the fade.
     */
    private void startExitAnimation() {
        if (this.isShowing()) {
            Animation slideAnimation = AnimationUtils.loadAnimation(appContext, AnimRes.popup_slide_exit);
            Animation alphaAnimation = AnimationUtils.loadAnimation(appContext, AnimRes.popup_alpha_out);
            slideAnimation.setAnimationListener(new PopupExitAnimListener(this));
            alphaAnimation.setAnimationListener(new MaskHideAnimListener(this));
            contentRoot.startAnimation(slideAnimation);
            maskView.startAnimation(alphaAnimation);
        }
    }

    /**
     * Closes the window through PopupWindow's own dismiss and then acts on pendingAction. Action 1
     * finishes the activity and opens the main activity at a fixed address, 2 does the same with
     * getStartUrl(), and 0 or 3 only close. The isShowing check makes a second call a no-op, and
     * any exception from these steps is swallowed.
     */
    final void dismissPopup() {
        if (isShowing()) {
            try {
                super.dismiss();
                if (pendingAction == 1) {
                    activity.finish();
                    ActivityLauncher.openMainActivityWithUri(appContext, "http://toutiao.eastday.com/?qid=YOUR_CHANNEL_ID");
                } else if (pendingAction == 2) {
                    activity.finish();
                    ActivityLauncher.openMainActivityWithUri(appContext, this.getStartUrl());
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        startEnterAnimation();
    }

    /**
     * Overridden so that close requests from onClick and PopupDismissClickListener animate first.
     * Only dismissPopup calls PopupWindow's own dismiss.
     */
    @Override
    public void dismiss() {
        startExitAnimation();
    }

    /**
     * Reads the saved start address from the wifipage_data preferences. A missing or empty value,
     * which TextUtils.isEmpty treats alike, falls back to a fixed default.
     */
    private String getStartUrl() {
        String url = appContext.getSharedPreferences("wifipage_data", Context.MODE_PRIVATE).getString("wifi_start_url", "");
        if (TextUtils.isEmpty(url)) {
            url = "http://toutiao.eastday.com/?qid=YOUR_CHANNEL_ID";
        }
        return url;
    }
}
