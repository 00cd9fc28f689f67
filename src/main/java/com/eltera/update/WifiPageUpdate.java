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

import okhttp3.ac;
import okhttp3.av;
import okhttp3.ax;
import okhttp3.bc;
import okhttp3.h;
import okhttp3.j;

/**
 * 刷新WIFI Start Page
 */
public class WifiPageUpdate {

    public static final String CONFIG_NAME = "wifipage_data";

    public static void update(final Context context, final String newVersion) {

        HashMap<String, String> p = generateParams(context);
        String url = UrlSigner.buildSignedUrl("http://v2.advert.example/api_android/get_wifiPage", p);

        ax builder = new ax();
        ac fb = new ac();
        if (p != null && !p.isEmpty()) {
            for (Map.Entry<String, String> e : p.entrySet()) {
                fb.a(e.getKey(), e.getValue());
            }
        }
        av req = builder.a(url).a(fb.a()).a();

        HttpClient.getInstance().getClient().a(req).a(new j() {
            @Override
            public void onFailure(h call, IOException e) {

            }

            @Override
            public void onResponse(h call, bc response) throws IOException {
                if (!response.c()) return;
                if (call.e()) return;

                try {
                    String body = response.g().string();
                    processResponseData(context, body, newVersion);
                } catch (Exception e) {
                }
            }
        });
    }

    static void processResponseData(final Context context, String json, final String newVersion) {
        try {
            JSONObject object = JSON.parseObject(json);
            int errno = object.getIntValue("errno");

            if (errno == 0) {
                JSONObject retdata = object.getJSONObject("data");
                final String url = retdata.getString("link");

                if (!TextUtils.isEmpty(url)) {
                    MainThread.post2(new Runnable() {
                        @Override
                        public void run() {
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
