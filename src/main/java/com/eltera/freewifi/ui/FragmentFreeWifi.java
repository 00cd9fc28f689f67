/*
 * Runs the WiFi list screen by mirroring the shared WifiManagerImpl's enabled, connected and scan
 * state into its views and reacting to its listener callbacks. onCreate registers this fragment as
 * listener on the WifiManagerImpl and NetworkCheckScheduler instances, and onDestroy cancels
 * checks and clears both registrations. Scan results flow through onScanFinished into the adapter.
 * Connect requests go through connectAccessPoint, which picks a strategy from the access point's
 * source. onWifiConnected then records that source, stores manually typed passwords and starts
 * authentication. A notification tap enters through connectFromNotification and is put off until
 * the first scan if that access point is not listed yet.
 */
package com.eltera.freewifi.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.SupplicantState;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.eltera.auth.AuthManager;
import com.eltera.base.BaseFragment;
import com.eltera.base.view.CircleLoadingView;
import com.eltera.freewifi.IdRes;
import com.eltera.freewifi.LayoutRes;
import com.eltera.freewifi.adapter.WifiListAdapter;
import com.eltera.freewifi.greendao.DBWifiService;
import com.eltera.freewifi.impl.AccessPoint;
import com.eltera.freewifi.impl.NetworkCheckScheduler;
import com.eltera.freewifi.impl.NetworkCheckListener;
import com.eltera.freewifi.impl.WifiExt.WifiState;
import com.eltera.freewifi.impl.WifiManagerImpl;
import com.eltera.freewifi.impl.WifiStateListener;
import com.eltera.tools.util.Logger;
import com.eltera.freewifi.query.PasswordUploader;
import com.eltera.statistics.NoOpStatHelper;
import com.eltera.statistics.StatHelper;
import com.eltera.tools.util.ScreenUtil;
import com.kyleduo.switchbutton.SwitchButton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import uk.me.lewisdeane.ldialogs.BaseDialog.Alignment;
import uk.me.lewisdeane.ldialogs.d;
import uk.me.lewisdeane.ldialogs.g;

/**
 * WiFi列表界面
 */
public class FragmentFreeWifi extends BaseFragment
        implements View.OnClickListener, WifiStateListener, NetworkCheckListener {

    /**
     * Local store of access point entries: onWifiConnected inserts manually typed ones and
     * onAuthError deletes an entry by BSSID.
     */
    protected DBWifiService wifiDbService;

    //WiFi管理器.
    WifiManagerImpl wifiManager;

    /**
     * Pull-to-refresh container, driven by the WifiRefreshHandler set in bindListeners.
     */
    PtrClassicFrameLayout refreshLayout;
    //WiFi已启用时的列表布局
    View enableLayout;
    /**
     * Shown while WiFi is off; it holds the open-WiFi icon, whose drawable is the loading
     * animation, and the open-WiFi button.
     */
    View disableLayout;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private WifiListAdapter adapter;
    private WifiHeaderView headerView;
    //打开wifi按钮
    private Button openWifiButton;
    //提示重新打开wifi的图标
    private ImageView openWifiIcon;
    //wifi未开启时的loading动画对象.
    private AnimationDrawable loadingAnimation;

    private View backButton;
    SwitchButton wifiSwitch;
    private ImageView menuButton;

    /**
     * Spinner that showEnabledState(true) shows until onScanFinished swaps in the list through
     * updateDisabledLayout(true).
     */
    private CircleLoadingView loadingView;

    //WiFi安全扫描的实现.
    private NetworkCheckScheduler checkScheduler;
    //attach后首次扫描结果返回时触发一次安全检测, 使用标志位控制.
    private boolean scanPending = false;
    // The AP a notification named before the first scan listed it; connected after that scan.
    private String notifyBssid;


    /**
     * scanPending is set again on every attach, so after a reattach the next scan once more runs
     * the safety check and the pending notification connect.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        scanPending = true;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutRes.fragment_freewifi, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // wifiManager and checkScheduler come from getInstance, and this fragment registers itself
        // as their listener; onDestroy clears both registrations.
        wifiManager = WifiManagerImpl.getInstance(appContext);
        wifiManager.updateConnectionInfo();
        wifiManager.setListener(this);
        checkScheduler = NetworkCheckScheduler.getInstance();
        checkScheduler.setListener(this);
        wifiDbService = DBWifiService.getInstance();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initAdapter();
        bindListeners();
        // The starting state is read directly here; later changes arrive through the
        // WifiStateListener callbacks below.
        boolean wifiEnabled = wifiManager.isWifiEnabled();
        boolean wifiConnected = wifiManager.isWifiConnected();
        showEnabledState(wifiEnabled);
        setHeaderVisible(wifiConnected);
        headerView.setWifiStatus(wifiManager.getWifiState());
    }

    /**
     * With WiFi on, both layouts hide and the spinner shows until a scan finishes; with WiFi off,
     * the spinner hides and the disabled layout shows. In both cases the title switch is set to
     * match, so onWifiDisabled unchecks it.
     */
    private void showEnabledState(boolean enabled) {
        if (enabled) {
            enableLayout.setVisibility(View.GONE);
            disableLayout.setVisibility(View.GONE);
            // The open-WiFi animation started from onClick stops once WiFi reports enabled.
            stopLoadingAnimation();
            loadingView.show();
        } else {
            loadingView.hide();
            enableLayout.setVisibility(View.GONE);
            disableLayout.setVisibility(View.VISIBLE);
        }
        wifiSwitch.setChecked(enabled);
    }

    /**
     * true shows the list and hides both the spinner and the disabled layout. false swaps the two
     * layouts but leaves the spinner as it is. onScanFinished is the only caller, and it passes
     * true.
     */
    private void updateDisabledLayout(boolean enable) {
        if (enable) {
            loadingView.hide();
            enableLayout.setVisibility(View.VISIBLE);
            disableLayout.setVisibility(View.GONE);
        } else {
            enableLayout.setVisibility(View.GONE);
            disableLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setHeaderVisible(boolean show) {
        if (show) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //扫描需要按需进行.
        if (wifiManager.isWifiEnabled()) {
            wifiManager.scheduleScan();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        wifiManager.cancelScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation, cancels pending safety checks, then clears both listener
        // registrations so the shared instances stop calling into this destroyed fragment.
        stopLoadingAnimation();
        checkScheduler.cancelChecks();
        checkScheduler.clearListener();
        wifiManager.clearListener();
    }

    private void initViews() {
        // The views are looked up from rootView, so this needs the layout inflated by createView.
        backButton = rootView.findViewById(IdRes.wifi_title_back);
        wifiSwitch = (SwitchButton) rootView.findViewById(IdRes.wifi_title_switch);
        menuButton = (ImageView) rootView.findViewById(IdRes.wifi_title_menu);

        loadingView = (CircleLoadingView) rootView.findViewById(IdRes.wifi_loading_layout);

        enableLayout = rootView.findViewById(IdRes.wifi_enable_layout);
        headerView = (WifiHeaderView) enableLayout.findViewById(IdRes.wifi_header_view);
        recyclerView = (RecyclerView) enableLayout.findViewById(IdRes.wifi_recycler_view);
        layoutManager = new LinearLayoutManager(appContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        //wifi关闭布局.
        disableLayout = rootView.findViewById(IdRes.wifi_disable_layout);
        openWifiIcon = (ImageView) disableLayout.findViewById(IdRes.iv_open_wifi);
        openWifiButton = (Button) disableLayout.findViewById(IdRes.btn_open_wifi);
        // The icon's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException. It starts stopped and runs only between startLoadingAnimation and
        // stopLoadingAnimation.
        loadingAnimation = (AnimationDrawable) openWifiIcon.getDrawable();
        loadingAnimation.stop();

        refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(IdRes.wifi_ptr_layout);

    }

    private void initAdapter() {
        adapter = new WifiListAdapter(appContext);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must run after initViews and initAdapter, since it uses the views and the adapter they
     * create.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        openWifiButton.setOnClickListener(this);

        // wifiSwitch is not registered with setOnClickListener here; instead it gets a
        // WifiSwitchTouchListener that holds this fragment.
        wifiSwitch.setOnTouchListener(new WifiSwitchTouchListener(this));

        adapter.setListener(new AccessPointSelectListener(this));
        refreshLayout.setPtrHandler(new WifiRefreshHandler(this));
    }

    @Override
    public void onClick(View v) {
        if (v == openWifiButton) {
            // The animation starts only if setWifiEnabled(true) returns true, so a refused request
            // leaves the icon still.
            if (wifiManager.setWifiEnabled(true)) {
                startLoadingAnimation();
            }
        } else if (v == wifiSwitch) {
            // isChecked is read as the new position: checked turns WiFi on with the animation,
            // unchecked stops the animation and turns WiFi off. This branch ignores
            // setWifiEnabled's return value.
            if (wifiSwitch.isChecked()) {
                startLoadingAnimation();
                wifiManager.setWifiEnabled(true);
            } else {
                stopLoadingAnimation();
                wifiManager.setWifiEnabled(false);
            }
        } else if (v == menuButton) {
            //菜单暂无操作
        } else if (v == backButton) {
            activity.finish();
        }
    }

    private void refreshAccessPoints() {
        // The adapter gets two lists from the manager, the main points first and the other points
        // second.
        adapter.setAccessPoints(wifiManager.getMainPoints(), wifiManager.getOtherPoints());
    }

    //启动loading动画.
    final void startLoadingAnimation() {
        // The isRunning guard makes repeated starts from the button and the switch harmless.
        if (!loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }

    private void stopLoadingAnimation() {
        if (loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }

    //WifiStateListener的回调定义.
    @Override
    public void onScanFinished() {
        Logger.logDebug("FragmentFreeWifi:", "onWifiScanResultAvailable");
        // Every scan refreshes and reveals the list. Only the first scan after attach schedules a
        // safety check on the current connection, clears scanPending, and then connects the access
        // point named by notifyBssid if that scan lists it. For example, a notification for an
        // unscanned BSSID stores it, and this first scan finds the access point and connects.
        // connectAccessPoint ignores null, so when there is no match nothing connects.
        refreshAccessPoints();
        updateDisabledLayout(true);
        if (scanPending) {
            checkScheduler.scheduleCheck(wifiManager.getConnectedAccessPoint());
            scanPending = false;
            connectAccessPoint(wifiManager.findAccessPointByBssid(notifyBssid));
        }
    }

    @Override
    public void onWifiEnabled() {
        Logger.logDebug("FragmentFreeWifi:", "onWifiEnabled");
        showEnabledState(true);
    }

    @Override
    public void onWifiDisabled() {
        Logger.logDebug("FragmentFreeWifi:", "onWifiDisabled");
        showEnabledState(false);
    }

    @Override
    public void onWifiConnecting() {
        Logger.logDebug("FragmentFreeWifi:", "onWifiConnecting");
        // Shows the header in its connecting look, which takes the SSID from the manager's
        // connecting access point.
        setHeaderVisible(true);
        headerView.setWifiStatus(WifiState.Connecting);
    }

    @Override
    public void onWifiConnected() {
        // Shows the header. If there is a connected access point, this also schedules its safety
        // check, records a success stat for its source and starts authentication when needed. With
        // a null access point only the header changes.
        Logger.logDebug("FragmentFreeWifi:", "onWifiConnected");
        setHeaderVisible(true);
        headerView.setWifiStatus(WifiState.Connected);

        AccessPoint ap = wifiManager.getConnectedAccessPoint();
        if (ap != null) {
            checkScheduler.scheduleCheck(ap);
            // The first matching source wins, and the manual-password check comes first. An access
            // point that matches no branch records no success event.
            if (ap.isManualPassword()) {
                // Upload happens only when sharing is allowed and the password is non-empty. The
                // entry and the share choice are stored locally either way.
                if (ap.shouldSharePassword() && !TextUtils.isEmpty(ap.getPassword())) {
                    PasswordUploader.uploadPassword(ap.getBssid(), ap.getPassword(),
                            new ShareResultCallback(this));
                }
                wifiDbService.insertAP(ap.getSsid(), ap.getBssid(), ap.getPassword(),
                        ap.getSecurity(), null, null, ap.shouldSharePassword(), 1);
                NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_connect_success", "类型",
                        "用户输入密码连接");
                StatHelper.trackCustomKVEvent(appContext, "wifi_connect_success", "类型",
                        "用户输入密码连接");
            } else if (ap.isOwnHotspot()) {
                NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_connect_success", "类型",
                        "星联自建热点");
                StatHelper.trackCustomKVEvent(appContext, "wifi_connect_success", "类型",
                        "星联自建热点");
            } else if (ap.isFrom360()) {
                NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_connect_success", "类型",
                        "360");
                StatHelper.trackCustomKVEvent(appContext, "wifi_connect_success", "类型",
                        "360");
            } else if (ap.isFromPasswordLibrary()) {
                NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_connect_success", "类型",
                        "星联密码库");
                StatHelper.trackCustomKVEvent(appContext, "wifi_connect_success", "类型",
                        "星联密码库");
            } else if (ap.isOpenOrSaved()) {
                NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_connect_success", "类型",
                        "无密码或已保存密码");
                StatHelper.trackCustomKVEvent(appContext, "wifi_connect_success", "类型",
                        "无密码或已保存密码");
            }

            if (!ap.isAuthenticated()) {
                //未认证时发起认证.
                AuthManager.startAuth(appContext, new AuthResultCallback(this));
            }
        }
    }


    @Override
    public void onWifiDisconnected() {
        Logger.logDebug("FragmentFreeWifi:", "onWifiDisconnected");
        // Hides the header and cancels any pending safety checks scheduled by onScanFinished or
        // onWifiConnected.
        setHeaderVisible(false);
        headerView.setWifiStatus(WifiState.Disconnected);
        checkScheduler.cancelChecks();

    }

    @Override
    public void onSupplicantStateChanged(SupplicantState state) {

    }

    @Override
    public void onAuthError(AccessPoint ap) {
        // On a rejected password, the header hides, the password dialog reopens in its error
        // state, and the stored entry for that BSSID is deleted so the rejected password is not
        // kept.
        setHeaderVisible(false);
        showPasswordDialog(ap, true);
        wifiDbService.deleteAP(ap.getBssid());

        if(ap.isFrom360()){
            NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_connect_by_360", "result", "0");
            StatHelper.trackCustomKVEvent(appContext, "wifi_connect_by_360", "result", "0");
        }
    }


    //NetworkCheckListener的回调定义.
    @Override
    public void onCheckRequested() {

    }

    @Override
    public void onCheckResult(int result) {
        // Passes the numeric result to the header, which maps it to a safe state and opens the
        // detail popup.
        headerView.setSafeCheckStatus(result);
    }

    //连接AP的入口.
    void connectAccessPoint(AccessPoint ap) {
        // Null is ignored, which lets onScanFinished and connectFromNotification pass a failed
        // lookup. The first matching source picks the strategy and records a connect-count stat.
        // Anything unmatched falls through to the password dialog.
        if (ap != null) {
            // 1.360连接
            // 2.密码库连接
            // 3.自建热点连接
            // 4.无密码或已保存密码，直接连接
            // 5.用户输入密码连接
            if (ap.isFrom360()) {
                connectAutoAp(ap);
                NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_connect_count", "类型", "360");
                StatHelper.trackCustomKVEvent(appContext, "wifi_connect_count", "类型", "360");
            } else if (ap.isFromPasswordLibrary()) {
                connectPasswordLibraryAp(ap);
                NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_connect_count", "类型", "星联密码库");
                StatHelper.trackCustomKVEvent(appContext, "wifi_connect_count", "类型", "星联密码库");
            } else if (ap.isOwnHotspot()) {
                connectHotspotAp(ap);
                NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_connect_count", "类型", "星联自建热点");
                StatHelper.trackCustomKVEvent(appContext, "wifi_connect_count", "类型", "星联自建热点");
            } else if (ap.isOpenOrSaved()) {
                connectOpenAp(ap);
                NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_connect_count", "类型", "无密码或已保存密码");
                StatHelper.trackCustomKVEvent(appContext, "wifi_connect_count", "类型", "无密码或已保存密码");
            } else {
                showPasswordDialog(ap, false);
                NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_connect_count", "类型", "用户输入密码连接");
                StatHelper.trackCustomKVEvent(appContext, "wifi_connect_count", "类型", "用户输入密码连接");
            }
        }
    }

    /**
     * This source does not call connectAsync; it only passes the BSSID to setSearchKeyword.
     */
    private void connectAutoAp(AccessPoint ap) {
        //360热点的连接
        wifiManager.setSearchKeyword(ap.getBssid());
    }

    /**
     * The password-library, own-hotspot and open-or-saved paths all make the same connectAsync
     * call.
     */
    private void connectPasswordLibraryAp(AccessPoint ap) {
        wifiManager.connectAsync(ap);
    }

    private void connectHotspotAp(AccessPoint ap) {
        wifiManager.connectAsync(ap);
    }

    private void connectOpenAp(AccessPoint ap) {
        wifiManager.connectAsync(ap);
    }

    private void showPasswordDialog(final AccessPoint ap, boolean withError) {
        //生成dialog, 弹出
        g builder = new g(activity).b(ap.getSsid());
        // The dialog is titled with the SSID and holds a WifiPasswordInputView. withError marks
        // that view with setConnectError, as onAuthError requests.
        builder.a(Alignment.CENTER);
        final d dialog = builder.a();
        WifiPasswordInputView contentView = new WifiPasswordInputView(activity, null);
        if (withError) {
            contentView.setConnectError();
        }
        contentView.setWifiInfo(ap.getSsid(), ap.getSecurity(), ap.getPskType());
        // The listener gets this fragment, the access point and the dialog, so it can connect with
        // the typed password and close the dialog.
        contentView.setOnConnectListener(new PasswordConnectListener(this, ap, dialog));
        dialog.a(contentView);
        dialog.show();
        // The width is set after show(). A 1080 px wide screen gives 1080 * 9 / 10 = 972 px, with
        // integer division rounding down.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(appContext) * 9 / 10;
        window.setAttributes(lp);
    }

    //从notification进入后直接连接对应的wifi
    public void connectFromNotification(String ssid, String bssid) {
        Logger.logDebug("FragmentFreeWifi:", "connectNotificationWifi");
        // Only the BSSID is used for the lookup. An AP the first scan has not listed yet is
        // connected after that scan. The click stat is recorded either way.
        AccessPoint ap = wifiManager.findAccessPointByBssid(bssid);
        // notifyBssid keeps the BSSID only when the lookup failed. A hit clears it, so the later
        // first scan does not connect a second time.
        notifyBssid = ap == null ? bssid : null;
        connectAccessPoint(ap);
        NoOpStatHelper.trackCustomKVEvent(appContext, "wifi_notification", "type", "点击");
        StatHelper.trackCustomKVEvent(appContext, "wifi_notification", "type", "点击");

    }

    final void queryPasswords() {
        // Runs the password lookup; ApQueryCallback ends the pull-to-refresh when it is done.
        wifiManager.scanAccessPoints(new ApQueryCallback(this));
    }

}
