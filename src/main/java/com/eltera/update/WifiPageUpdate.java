/*
 * Fetches the Wi-Fi start page link from the server and keeps it in preferences. update() sends
 * device and app details both in a signed URL and as POST form fields. The OkHttp callback, on a
 * background thread, hands the body to processResponseData, which on errno 0 and a non-empty link
 * posts to the main thread to save the link in wifipage_data and newVersion in update_config. Any
 * failure leaves both stored values unchanged.
 */
package com.eltera.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltera.identity.DeviceIdentity;
import com.eltera.tools.net.HttpClient;
import com.eltera.tools.net.UrlSigner;
import com.eltera.tools.util.AppUtils;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.MobileInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 刷新WIFI Start Page
 */
public class WifiPageUpdate {

    /**
     * Preferences file holding wifi_start_url.
     */
    public static final String CONFIG_NAME = "wifipage_data";

    public static void update(final Context context, final String newVersion) {

        HashMap<String, String> p = generateParams(context);
        String url = UrlSigner.buildSignedUrl("http://v2.advert.example/api_android/get_wifiPage", p);

        Request.Builder builder = new Request.Builder();
        FormBody.Builder fb = new FormBody.Builder();
        if (p != null && !p.isEmpty()) {
            for (Map.Entry<String, String> e : p.entrySet()) {
                fb.add(e.getKey(), e.getValue());
            }
        }
        Request req = builder.url(url).post(fb.build()).build();

        HttpClient.getInstance().getClient().newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A bad status or a cancelled call only closes the response; nothing is stored.
                if (!response.isSuccessful() || call.isCanceled()) {
                    response.close();
                    return;
                }

                try {
                    String body = response.body().string();
                    // Runs on the OkHttp callback thread; only the preference writes move to the
                    // main thread.
                    processResponseData(context, body, newVersion);
                } catch (Exception e) {
                }
            }
        });
    }

    static void processResponseData(final Context context, String json, final String newVersion) {
        try {
            JSONObject object = JSON.parseObject(json);
            // getIntValue yields 0 when errno is missing, so a reply without errno is treated as
            // success; a missing data object throws and is caught.
            int errno = object.getIntValue("errno");

            if (errno == 0) {
                JSONObject retdata = object.getJSONObject("data");
                final String url = retdata.getString("link");

                // An empty or missing link keeps the old URL and does not advance the stored
                // version.
                if (!TextUtils.isEmpty(url)) {
                    MainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // The two values go to different preference files, each written
                            // asynchronously by apply().
                            SharedPreferences.Editor pe = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE).edit();
                            pe.putString("wifi_start_url", url).apply();
                            pe = context.getSharedPreferences("update_config", Context.MODE_PRIVATE).edit();
                            pe.putString("wifipage_version", newVersion).apply();
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    private static HashMap<String, String> generateParams(Context context) {
        MobileInfo mobile = MobileInfo.getInstance(context);
        DeviceIdentity identity = DeviceIdentity.getInstance();

        // versioncode is turned into a string by concatenation; mac, imei and imsi come from
        // getDeviceKey, getDeviceId and getSubscriberId.
        HashMap<String, String> params = new HashMap<>(10);
        params.put("terminalid", identity.getTid());
        params.put("identification", identity.getMid());
        params.put("channel", identity.getChannel());
        params.put("versioncode", "" + AppUtils.getVersionCode(context));
        params.put("versionname", AppUtils.getVersionName(context));
        params.put("packagename", context.getPackageName());
        params.put("mac", mobile.getDeviceKey());
        params.put("imei", mobile.getDeviceId());
        params.put("imsi", mobile.getSubscriberId());
        params.put("model", mobile.getModel());
        return params;
    }
}
