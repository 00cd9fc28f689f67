/*
 * Fetches the advert list from a signed endpoint, stores the raw JSON in the ad_data preferences
 * and later serves the splash advert from it. update posts the device parameters built by
 * generateParams asynchronously. On a successful response, processAdData parses the body and then,
 * on the main thread, records the new ad version in the shared update_config preferences and
 * replaces or clears the stored list. getSplashAd reads the same stored text without any network
 * call, so it returns whatever the last successful update saved.
 */
package com.eltera.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.eltera.identity.DeviceIdentity;
import com.eltera.tools.net.HttpClient;
import com.eltera.tools.net.UrlSigner;
import com.eltera.tools.util.AppUtils;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.MobileInfo;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class AdUpdate {
    /**
     * mPrefs is the ad_data file that getSplashAd also opens by name, so both places must keep the
     * same file name and the data key.
     */
    protected Context mContext;
    protected SharedPreferences mPrefs;

    public AdUpdate(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
    }

    public static AdData.Ad getSplashAd(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
        // Empty text, from a first run or from a reply that had no ads, means there is no splash
        // ad, and parsing is skipped.
        String text = prefs.getString("data", "");
        if (!TextUtils.isEmpty(text)) {
            AdData adData = JSON.parseObject(text, AdData.class);
            ArrayList<AdData.Ad> ads = adData.getData();
            if (ads != null && !ads.isEmpty()) {
                // The first matching ad in list order wins, and any later type 3 entries are
                // ignored.
                for (AdData.Ad ad : ads) {
                    // type 3 marks the splash ad
                    if (ad.getType() == 3) {
                        return ad;
                    }
                }
            }
        }
        return null;
    }

    public void update(final String newVersion) {
        HashMap<String, String> params = generateParams();
        // The same parameters go both into the URL signer and, below, into the POST form body.
        String url = UrlSigner.buildSignedUrl("http://v2.advert.example/api_android/get_advert", params);

        Request.Builder builder = new Request.Builder();
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        Request request = builder.url(url)
                .post(formBuilder.build())
                .build();

        HttpClient.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            // Network failures are dropped, so the stored ad data and ad version stay as they were
            // and the old splash ad keeps being served.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A canceled call or a non-2xx status leaves the stored data untouched.
                if (response.isSuccessful() && !call.isCanceled()) {
                    try {
                        String body = response.body().string();
                        processAdData(body, newVersion);
                    } catch (IOException e) {

                    }
                }
                // The close runs for every response, successful or not, which releases the body.
                response.close();
            }
        });
    }

    /**
     * Runs on the OkHttp callback thread; only parsing happens here, while all preference writes
     * are posted to the main thread.
     */
    final void processAdData(final String result, final String newVersion) {
        try {
            AdData adData = JSON.parseObject(result, AdData.class);
            final ArrayList<AdData.Ad> datas = adData.getData();
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    SharedPreferences prefs = mContext.getSharedPreferences(UpdateManager.CONFIG_NAME, Context.MODE_PRIVATE);
                    // The new version is recorded even when the list below turns out empty, and
                    // UpdateManager later reports it as the current ad_version.
                    prefs.edit().putString(UpdateManager.AD_VERSION, newVersion).apply();

                    if (datas != null && !datas.isEmpty()) {
                        // The whole response text is stored rather than just the list, because
                        // getSplashAd parses it again as AdData.
                        mPrefs.edit().putString("data", result).apply();
                        for (AdData.Ad ad : datas) {
                            // preload the splash ad image
                            if ("3".equals(String.valueOf(ad.getType()))) {
                                // The ImageView is never attached to a layout; it only gives
                                // Picasso a target, so the image gets fetched ahead of time.
                                ImageView icon = new ImageView(mContext);
                                Picasso.with(mContext)
                                        .load(ad.getDownloadurl())
                                        .into(icon);
                                // Only the first type 3 ad's image is loaded, which matches the ad
                                // that getSplashAd returns.
                                break;
                            }
                        }
                    } else {
                        // An empty or missing list clears the stored data, so getSplashAd returns
                        // null afterwards.
                        mPrefs.edit().putString("data", "").apply();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private HashMap<String, String> generateParams() {
        MobileInfo mobileInfo = MobileInfo.getInstance(mContext);
        DeviceIdentity identity = DeviceIdentity.getInstance();
        // The initial capacity of 8 matches the eight keys put below.
        HashMap<String, String> params = new HashMap<>(8);
        params.put("terminalid", identity.getTid());
        params.put("identification", identity.getMid());
        params.put("channel", identity.getChannel());
        params.put("version", AppUtils.getAppVersion(mContext));
        params.put("mac", mobileInfo.getDeviceKey());
        params.put("imei", mobileInfo.getDeviceId());
        params.put("imsi", mobileInfo.getSubscriberId());
        params.put("model", mobileInfo.getModel());
        return params;
    }

}
