/*
 * Asks the update_browser endpoint whether a newer app build exists and, if so, offers it in a
 * dialog whose confirm button queues the download. update posts the current version code, version
 * name and channel. processAppData parses the response into an UpdateInfo, and only a result with
 * a download URL leads to showUpdateDialog on the main thread. When auto is false, a reply without
 * an update shows a short latest-version toast, while with auto true (as UpdateManager calls it)
 * nothing is shown. Failures in the network call, the parsing or the dialog end without any
 * visible output.
 */
package com.eltera.update;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltera.JWApplication;
import com.eltera.identity.DeviceIdentity;
import com.eltera.downloadprovider.impl.DownloadManager;
import com.eltera.downloadprovider.impl.DownloadRequest;
import com.eltera.tools.net.HttpClient;
import com.eltera.tools.net.UrlSigner;
import com.eltera.tools.util.AppUtils;
import com.eltera.tools.util.MainThread;
import com.eltera.tools.util.MobileInfo;
import com.tl.news.R;
import com.webapp.browser.main.filemanager.FileManagerActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import uk.me.lewisdeane.ldialogs.BaseDialog;
import uk.me.lewisdeane.ldialogs.d;
import uk.me.lewisdeane.ldialogs.g;
import uk.me.lewisdeane.ldialogs.h;

public class AppUpdate {
    /**
     * auto only decides whether a no-update result is reported to the user; it has no effect when
     * an update is found.
     */
    public static void update(final Context context, final boolean auto) {
        HashMap<String, String> params = generateParams(context);
        String url = UrlSigner.buildSignedUrl("http://v2.advert.example/api_android/update_browser", params);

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
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body, parsing and posting all sit inside the try, so any exception
                // there is swallowed, and the response is still closed below.
                if (response.isSuccessful() && !call.isCanceled()) {
                    try {
                        String body = response.body().string();
                        final UpdateInfo info = processAppData(body);
                        // info is null for any parse failure, for ret other than 1, or for id
                        // "-1", and valid() also rejects an empty download URL, so all of these
                        // count as no update.
                        if (info != null && info.valid()) {
                            // The dialog and the toast are posted because this callback runs on an
                            // OkHttp worker thread, not the UI thread.
                            MainThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    showUpdateDialog(context, info);
                                }
                            });
                        } else if (!auto) {
                            MainThread.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context,
                                            context.getResources().getString(R.string.latest_version),
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
                response.close();
            }
        });
    }

    static UpdateInfo processAppData(String text) {
        try {
            JSONObject object = JSON.parseObject(text);
            // getIntValue gives 0 for a missing ret, so a reply without ret is treated like any
            // other result that is not 1.
            int ret = object.getIntValue("ret");
            if (ret == 1) {
                JSONObject msg = object.getJSONObject("msg");
                String id = msg.getString("id");
                // An id of "-1" produces no UpdateInfo, so it is handled exactly like a reply with
                // no update.
                if (!"-1".equals(id)) {
                    UpdateInfo info = new UpdateInfo();
                    info.id = id;
                    info.name = msg.getString("name");
                    info.downurl = msg.getString("downurl");
                    // getLong returns a boxed Long, so a missing size fails when it is unboxed
                    // into the long field, and the catch below turns that into a null result.
                    info.size = msg.getLong("size");
                    info.md5 = msg.getString("md5");
                    info.versionname = msg.getString("versionname");
                    info.updatelog = msg.getString("updatelog");
                    return info;
                }
            }
        } catch (Exception e) {
            // Parse errors are logged and then fall through to return null.
            e.printStackTrace();
        }

        return null;
    }

    static void showUpdateDialog(Context context, final UpdateInfo info) {
        // A dialog needs an Activity, so any other context is replaced by the main activity from
        // the activity manager; if that is null too, no dialog is shown.
        if (!(context instanceof Activity)) {
            context = JWApplication.getInstance().getActivityManager().getMainActivity();
        }
        if (context != null) {
            Activity activity = (Activity) context;
            try {
                StringBuilder sb = new StringBuilder();
                // The message lists the version name and the byte size converted by
                // Formatter.formatFileSize into a readable unit, then puts the update log on the
                // lines after it.
                sb.append("最新版本: ").append(info.versionname).append("  大小: ").append(Formatter.formatFileSize(context, info.size)).append("\n");
                sb.append("更新内容:").append("\n").append(info.updatelog);
                g builder = new g(context).
                        b("版本更新");
                builder.a(BaseDialog.Alignment.CENTER);
                builder.a(sb.toString());
                builder.d("升级").
                        b(ContextCompat.getColor(context, R.color.colorSystemBarBlue)).
                        c("取消").
                        c(ContextCompat.getColor(context, R.color.colorSystemBarGray));
                builder.e(18);
                builder.d(16);
                final d dialog = builder.a();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.a(new h() {
                    @Override
                    public void onConfirmClick() {
                        // The file is placed in the public Downloads directory, and the md5 from
                        // the reply is handed to the request along with the URL.
                        DownloadRequest request = new DownloadRequest(Uri.parse(info.downurl));
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
                        request.setMd5(info.md5);
                        DownloadManager.getInstance().enqueue(request);
                        // The download is already queued at this point; an activity without a
                        // root_layout view just skips the snackbar.
                        View rootView = activity.findViewById(R.id.root_layout);
                        if (rootView != null) {
                            Snackbar snackbar = Snackbar.make(rootView, "已加入下载队列",
                                    Snackbar.LENGTH_LONG);
                            snackbar.setAction("点击查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The snackbar action starts FileManagerActivity from the same
                                    // activity that showed the dialog.
                                    FileManagerActivity.start(activity);
                                }
                            });
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                dialog.show();
            } catch (Exception e) {
            }
        }
    }

    private static HashMap<String, String> generateParams(Context context) {
        MobileInfo mobileInfo = MobileInfo.getInstance(context);
        DeviceIdentity identity = DeviceIdentity.getInstance();
        HashMap<String, String> params = new HashMap<>(3);
        // The version code is sent as a decimal string, so code 42 becomes "42".
        params.put("versioncode", AppUtils.getVersionCode(context) + "");
        params.put("versionname", AppUtils.getVersionName(context));
        params.put("channel", identity.getChannel());
        return params;
    }

    static class UpdateInfo {
        public String id;
        public String name;
        public String downurl;
        public long size;
        public String md5;
        public String versionname;
        public String updatelog;

        public boolean valid() {
            // A null or empty downurl makes the info invalid, so nothing is offered even when the
            // server returned an id.
            return !TextUtils.isEmpty(downurl);
        }
    }
}
