/*
 * Fetches the navigation-site list from the server and folds it into the locally stored websites.
 * update() builds device parameters, signs them into the URL and also posts them as form fields.
 * The OkHttp callback runs on a background thread: it parses the JSON with parseWebsiteData,
 * updates matching database rows, then posts to the main thread to record newVersion under
 * website_version and send a tab-change bus message. The version is saved only after a parse that
 * returns a list, so a rejected or unparsable reply leaves the old version in place.
 */
package com.eltera.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltera.identity.DeviceIdentity;
import com.eltera.tools.bus.BusEvent;
import com.eltera.tools.bus.RxBus;
import com.eltera.tools.greendao.DBService;
import com.eltera.tools.greendao.Website;
import com.eltera.tools.net.HttpClient;
import com.eltera.tools.net.UrlSigner;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.MobileInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class WebsiteUpdate {

    protected Context mContext;
    protected String oldVersion;
    protected String newVersion;
    protected SharedPreferences mPrefs;

    /**
     * oldVersion is sent to the server as the date parameter; newVersion is stored only after a
     * reply parses successfully.
     */
    public WebsiteUpdate(Context context, String oldVersion, String newVersion) {
        this.mContext = context;
        this.mPrefs = mContext.getSharedPreferences("website_data", Context.MODE_PRIVATE);
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public void update() {

        HashMap<String,String> p = generateParams();
        // The same params go both into the signed URL and into the POST body below.
        String url = UrlSigner.buildSignedUrl("http://v2.advert.example/api_android/get_navWebsites", p);

        Request.Builder builder = new Request.Builder();
        FormBody.Builder fb = new FormBody.Builder();
        if (p != null && !p.isEmpty()) {
            for (Map.Entry<String, String> e : p.entrySet()) {
                fb.add(e.getKey(), e.getValue());
            }
        }
        Request req = builder.url(url)
                .post(fb.build()).build();

        HttpClient.getInstance().getClient().newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A failed status or a cancelled call closes the response to release its
                // connection and skips every update.
                if (!response.isSuccessful() || call.isCanceled()) {
                    response.close();
                    return;
                }

                try {
                    // string() reads the whole body; any exception from here on ends the callback
                    // with nothing stored and no message sent.
                    String body = response.body().string();
                    ArrayList<WebsiteBean> websites = parseWebsiteData(body);

                    // null means errno was non-zero or the JSON did not parse; an empty list still
                    // marks the version as done.
                    if (websites != null) {
                        updateWebsiteDatabase(websites);

                        // The preferences write and bus message run on the main thread, only after
                        // the database update has finished on this thread.
                        MainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferences.Editor pe = mContext.getSharedPreferences("update_config", Context.MODE_PRIVATE).edit();
                                pe.putString("website_version", newVersion).apply();
                                sendTabChangeMessage();
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 发送Tab切换的消息
     */
    final void sendTabChangeMessage() {
        // Asks EVENT_MAINTAB_EDIT listeners to change tabs, selecting index 0.
        Bundle data = new Bundle();
        data.putBoolean("tabchange", true);
        data.putInt("tabselect", 0);
        Message msg = new Message();
        msg.what = BusEvent.EVENT_MAINTAB_EDIT;
        msg.setData(data);
        RxBus.get().send(msg);
    }

    /**
     * 更新网址导航表
     */
    final void updateWebsiteDatabase(ArrayList<WebsiteBean> websites) {
        // Only rows already stored are changed: each incoming bean is matched by id against the
        // stored websites and its name, url and ic copied over. Beans with no stored match are
        // dropped, and stored rows missing from the reply keep their values. The whole stored list
        // is then written back, costing size × storedSize comparisons.
        ArrayList<Website> storedWebsites = DBService.getInstance().getAllWebsite();

        int size = websites.size();
        int storedSize = storedWebsites.size();

        for (int i = 0; i < size; i++) {
            WebsiteBean webTmp = websites.get(i);
            for (int n = 0; n < storedSize; n++) {
                Website website = storedWebsites.get(n);
                // Bean ids already carry the +10 added during parsing, so server id 5 updates
                // stored row 15.
                if (website.getId().longValue() == webTmp.id) {
                    website.setTitle(webTmp.name);
                    website.setUrl(webTmp.url);
                    website.setIconUrl(webTmp.ic);
                    // Stops at the first match, so when two stored rows share an id only the first
                    // is updated.
                    break;
                }
            }
        }

        DBService.getInstance().updateWebsite(storedWebsites);
    }

    final ArrayList<WebsiteBean> parseWebsiteData(String json) {
        try {
            // Returns a list only when errno is 0; any other errno, a missing data or websites
            // key, or malformed JSON returns null.
            JSONObject object = JSON.parseObject(json);
            // getInteger gives null when errno is absent, and unboxing it throws, which the catch
            // below turns into a null result.
            int errno = object.getInteger("errno");

            if (errno == 0) {
                JSONObject retdata = object.getJSONObject("data");
                JSONArray array = retdata.getJSONArray("websites");
                int size = array.size();
                // 20 is only the initial capacity; the list grows to the array size.
                ArrayList<WebsiteBean> websiteEntities = new ArrayList<>(20);

                for (int i = 0; i < size; i++) {
                    JSONObject item = array.getJSONObject(i);
                    WebsiteBean bean = new WebsiteBean(this);
                    // Server id shifted by 10, e.g. 3 becomes 13; the shifted value is what
                    // updateWebsiteDatabase compares with stored ids.
                    bean.id = item.getIntValue("id") + 10;
                    bean.name = item.getString("name");
                    bean.ic = item.getString("ic");
                    bean.url = item.getString("url");
                    // Optional fields stay null, and ad_type stays 0, when their key is absent.
                    if (item.containsKey("taid"))
                        bean.taid = item.getString("taid");
                    if (item.containsKey("nav_type"))
                        bean.nav_type = item.getString("nav_type");
                    if (item.containsKey("ad_type"))
                        bean.ad_type = item.getIntValue("ad_type");
                    websiteEntities.add(bean);
                }

                return websiteEntities;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private HashMap<String,String> generateParams() {
        MobileInfo info = MobileInfo.getInstance(mContext);
        DeviceIdentity identity = DeviceIdentity.getInstance();

        // Three fields: the terminal id, the getMid value sent as md5, and oldVersion sent as
        // date.
        HashMap<String,String> params = new HashMap<>(3);
        params.put("terminalid", identity.getTid());
        params.put("md5", identity.getMid());
        params.put("date", this.oldVersion);
        return params;
    }
}
