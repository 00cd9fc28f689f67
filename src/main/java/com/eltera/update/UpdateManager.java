package com.eltera.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltera.identity.DeviceIdentity;
import com.eltera.tools.net.ApiClient;
import com.eltera.tools.net.RequestCallback;
import com.eltera.tools.net.UrlSigner;
import com.eltera.tools.util.AppUtils;
import com.eltera.tools.util.DateUtils;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.MobileInfo;
import com.eltera.tools.util.NetworkUtils;

import java.util.HashMap;

/**
 * Runs at most one successful version check per calendar day and hands each changed component to
 * its own updater. checkUpdate returns early when today's check already succeeded or no network is
 * available; otherwise it waits 15 seconds on the main thread and then queries the ask_version
 * endpoint with device data and the locally stored versions. parseUpdateData then starts the app,
 * advert, website and wifi-page updaters for each version the server did not leave empty or set to
 * "ignore". The update_config preferences hold the check date and the component versions, and
 * AdUpdate writes AD_VERSION into the same file.
 */
public class UpdateManager {
    /**
     * These names are shared with other classes: AdUpdate opens CONFIG_NAME and writes AD_VERSION,
     * so renaming one means changing it there too.
     */
    public static final String CONFIG_NAME = "update_config";
    public static final String AD_VERSION = "ad_version";
    public static final String WEBSITE_VERSION = "website_version";
    public static final String WIFIPAGE_VERSION = "wifipage_version";

    protected Context mContext;
    protected SharedPreferences mPrefs;

    public UpdateManager(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
    }

    public void checkUpdate() {
        // update_date is written only after a successful request, so a failed check is retried on
        // the next call on the same day.
        if (!isUpdateDate()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            return;
        }

        // The delay is 15 * 1000 = 15000 ms; the network check above was made before the wait, so
        // the request can still fail if the connection drops in the meantime.
        MainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<String, String>(3);
                params.put("phone", getPhoneInfo());
                params.put("version", getVersionInfo());
                params.put("packagename", mContext.getPackageName());
                String url = UrlSigner.buildSignedUrl("http://v2.advert.example/api_android/ask_version", params);
                // The same params map is used both to sign the URL and as the request parameters;
                // phone and version are JSON strings built by the methods below.
                ApiClient.getInstance().request(url, null, params, new RequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        parseUpdateData(result);
                        // The date is saved after parsing even when parseUpdateData found nothing
                        // or swallowed an error, so any successful response counts as today's
                        // check.
                        mPrefs.edit().putString("update_date", DateUtils.getCurrentDate()).apply();
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
            }
        }, 15 * 1000);

    }

    final void parseUpdateData(String result) {
        try {
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("errno");
            // An errno other than 0, a missing data object or any exception means that no updater
            // runs.
            if (code == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                String appVersion = data.getString("app_version");
                String adVersion = data.getString("ad_version");
                String websiteVersion = data.getString("website_version");
                String wifiPageVersion = data.getString("wifipage_version");

                // Each component is checked on its own, so one response can start several
                // updaters; app_version acts only as a trigger here, since AppUpdate fetches its
                // own details.
                if (isHasUpdate(appVersion)) {
                    updateApp();
                }
                if (isHasUpdate(adVersion)) {
                    updateAd(adVersion);
                }
                if (isHasUpdate(websiteVersion)) {
                    updateWebsite(websiteVersion);
                }
                if (isHasUpdate(wifiPageVersion)) {
                    updateWifiPage(wifiPageVersion);
                }
            }
        } catch (Exception e) {
        }
    }

    private void updateApp() {
        AppUpdate.update(mContext, true);
    }

    private void updateAd(String newVersion) {
        AdUpdate adUpdate = new AdUpdate(mContext);
        adUpdate.update(newVersion);
    }

    private void updateWifiPage(String newVersion) {
        WifiPageUpdate.update(mContext, newVersion);
    }

    private void updateWebsite(String newVersion) {
        // Both the stored website version and the new one are passed, so WebsiteUpdate receives
        // the old value along with the new.
        WebsiteUpdate websiteUpdate = new WebsiteUpdate(mContext, getWebsiteVersion(), newVersion);
        websiteUpdate.update();
    }

    /**
     * Builds a compact JSON object string of device identifiers, which is sent as the phone
     * parameter.
     */
    final String getPhoneInfo() {
        MobileInfo mobileInfo = MobileInfo.getInstance(mContext);
        DeviceIdentity identity = DeviceIdentity.getInstance();
        JSONObject object = new JSONObject();
        object.put("tid", identity.getTid());
        object.put("mid", identity.getMid());
        object.put("cid", identity.getChannel());
        object.put("imei", mobileInfo.getDeviceId());
        object.put("mac", mobileInfo.getDeviceKey());
        object.put("imsi", mobileInfo.getSubscriberId());
        object.put("model", mobileInfo.getModel());
        return object.toJSONString();
    }

    final String getVersionInfo() {
        JSONObject object = new JSONObject();
        // The app version comes from the installed package, while the other three come from the
        // stored preferences and are empty on a first run.
        object.put("app_version", AppUtils.getAppVersion(mContext));
        object.put("ad_version", getAdVersion());
        object.put("website_version", getWebsiteVersion());
        object.put("wifipage_version", getWifiPageVersion());
        return object.toJSONString();
    }

    private boolean isUpdateDate() {
        String currentDate = DateUtils.getCurrentDate();
        String lastDate = mPrefs.getString("update_date", "");
        // Dates are compared as plain strings, so an empty lastDate on a first run never matches
        // and the check goes ahead.
        return !lastDate.equals(currentDate);
    }

    public String getAdVersion() {
        return mPrefs.getString(AD_VERSION, "");
    }

    public String getWebsiteVersion() {
        return mPrefs.getString(WEBSITE_VERSION, "");
    }

    public String getWifiPageVersion() {
        return mPrefs.getString(WIFIPAGE_VERSION, "");
    }

    private static boolean isHasUpdate(String version) {
        // Null, empty or the literal "ignore" mean skip; any other string, even one equal to the
        // stored version, starts an update.
        return !TextUtils.isEmpty(version) && !"ignore".equals(version);
    }
}
