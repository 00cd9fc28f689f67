/*
 * Runs client authentication against the host that NetworkUtils.getServerHost returns. startAuth
 * hands an AuthTask to a thread pool; that task calls checkServer for a raw socket exchange on
 * port 6060 and, after a success, fetchTerminalId over HTTP on port 6080. The static isAuthing
 * flag is set by startAuth and cleared by AuthResultTask, which keeps one attempt in flight at a
 * time. openUrl asks the same HTTP API for a URL, and UrlCallback adds auth parameters to it
 * through appendAuthParams.
 */
package com.eltera.auth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltera.identity.DeviceIdentity;
import com.eltera.tools.net.ApiClient;
import com.eltera.tools.net.HttpClient;
import com.eltera.tools.net.RequestCallback;
import com.eltera.tools.util.AppUtils;
import com.eltera.tools.util.Logger;
import com.eltera.tools.util.NetworkUtils;
import com.eltera.tools.util.ThreadPoolUtils;
import com.eltera.tools.util.UrlUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description : 鉴权
 */
public class AuthManager {

    // 是否正在认证
    public static volatile boolean isAuthing = false;

    /**
     * 开始认证
     *
     * @param context  activity
     * @param listener 回调函数
     */
    public static void startAuth(Context context, AuthListener listener) {
        // While an attempt is in flight, a second call returns silently and its listener is never
        // called. The flag is cleared only after the first attempt's listener has run.
        if (isAuthing) {
            Logger.logDebug("Auth:", "authing, return!");
            return;
        }
        // This is checked after the in-flight test, so a null listener passed during an attempt
        // returns instead of throwing.
        if (listener == null) {
            throw new IllegalArgumentException("params error, callback can not be null");
        }
        isAuthing = true;
        ThreadPoolUtils.execute(new AuthTask(context, listener));
    }

    /**
     * 鉴权服务器认证
     *
     * @param context 参数
     * @return 认证是否成功
     */
    public static boolean checkServer(Context context) {
        // Success needs a TCP connection, one written AuthPacket and a reply of exactly the two
        // bytes "ok". Any exception, timeout or other reply leaves this false.
        boolean result = false;
        Socket sock = null;
        OutputStream writer = null;
        InputStream reader = null;
        try {
            String authAddr = NetworkUtils.getServerHost(context);
            sock = new Socket();
            // Connect waits at most 5000 ms and the single read at most 3000 ms, so a silent
            // server fails after a bounded wait. With linger on, close may block up to 3 seconds.
            sock.setSoLinger(true, 3);
            sock.setSoTimeout(3000);
            sock.connect(new InetSocketAddress(authAddr, 6060), 5000);
            reader = sock.getInputStream();
            writer = sock.getOutputStream();

            // This is -1 when the device is not on Wi-Fi, and it is passed on unchanged.
            int localaddr = getWifiIpAddress(context);
            writer.write(AuthPacket.build((byte) -31, AppUtils.getAuthData(context), localaddr));
            byte rsp[] = new byte[64];
            // Only this one read is inspected. A longer reply such as "okay" (r == 4), or -1 at
            // end of stream, counts as failure.
            int r = reader.read(rsp);
            // 应答为两个字节 "ok" 时认证成功
            if (2 == r && rsp[0] == 'o') {
                if (rsp[1] == 'k') {
                    result = true;
                }
            }
        } catch (Exception e) {
            result = false;
            // 鉴权失败。
        } finally {
            // 关闭 Reader
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // 忽略 IOException
                }
            }
            // 关闭 Writer
            if (null != writer) {
                try {
                    writer.close();
                } catch (IOException e) {
                    // 忽略 IOException
                }
            }
            // 关闭 Socket
            if (null != sock) {
                try {
                    sock.close();
                } catch (IOException e) {
                    // 忽略 IOException
                }
            }
        }
        return result;
    }

    /**
     * 打开 Url 连接
     *
     * @param callback RequestCallback
     */
    public static void openUrl(Context context, RequestCallback callback) {
        // Sends action=openurl with an empty params value. The caller's callback only ever sees
        // what UrlCallback makes of the reply.
        final String requestUrl = "http://" + NetworkUtils.getServerHost(context) + ":6080/mobile/web/api/api.php";
        HashMap<String, String> params = new HashMap<>(2);
        params.put("action", "openurl");
        params.put("params", "");
        ApiClient.getInstance().request(requestUrl, null, params, new UrlCallback(callback));
    }

    /**
     * 获取 终端 Terminalid
     *
     * @param context
     */
    static String fetchTerminalId(Context context) {
        // Makes a blocking POST of action=auth on the calling thread; the shown caller is AuthTask
        // on the pool. It returns data.terminalid only for an HTTP success whose JSON code is 0,
        // and null otherwise.
        String terminalid = null;
        String url = "http://" + NetworkUtils.getServerHost(context) + ":6080/mobile/web/api/api.php";
        Response response = null;
        try {
            Request.Builder okRequest = new Request.Builder();
            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("action", "auth");
            formBody.add("params", "");
            Request request = okRequest.url(url).post(formBody.build()).build();
            response = HttpClient.getInstance().getOkHttpClient()
                    .newCall(request)
                    .execute();

            if (response.isSuccessful()) {
                // A non-JSON body, or a code-0 reply without data, throws here and ends in the
                // catch, which returns null.
                JSONObject obj = JSON.parseObject(response.body().string());
                if (obj.getIntValue("code") == 0) {
                    JSONObject dataObj = obj.getJSONObject("data");
                    terminalid = dataObj.getString("terminalid");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the response releases the connection even when the body was never read.
            if (response != null) {
                response.close();
            }
        }
        return terminalid;
    }

    /**
     * 对 Url地址拼接 参数
     *
     * @param type
     * @param url
     * @return
     */
    static String appendAuthParams(int type, String url) {
        // Empty or invalid URLs give an empty string, and types other than 1 return the URL
        // unchanged.
        if ((TextUtils.isEmpty(url) || !UrlUtils.isValidUrl(url))) {
            return "";
        }
        // 构造拼装了参数的 Url
        switch (type) {
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append(url).append("?").
                        append("juwanuser").append("=").append(DeviceIdentity.getInstance().getUid()).
                        append("&").
                        append("md5").append("=").append(DeviceIdentity.getInstance().getMid()).
                        append("&").
                        append("terminalid").append("=").append(DeviceIdentity.getInstance().getTid());
                url = sb.toString();
                break;
        }
        return url;
    }


    /**
     * Returns WifiInfo's int address only when an active network exists, is available, is
     * connected and is Wi-Fi; every other case gives -1.
     */
    public static int getWifiIpAddress(Context context) {
        ConnectivityManager connManager= (ConnectivityManager)context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        boolean isWifiConnected =
                null != activeNetInfo &&
                        activeNetInfo.isAvailable() &&
                        activeNetInfo.isConnected() &&
                        (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI);
        if (isWifiConnected) {
            //获取wifi服务
            WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getIpAddress();
        } else {
            return -1;
        }
    }
}
