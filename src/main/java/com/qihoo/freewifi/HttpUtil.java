/*
 * Runs HTTP requests with the Apache client on a new thread per call and reports them through
 * Callback. post and postWithRefresh start a RequestThread, which calls executeRequest
 * synchronously and hands the Response back on the main thread; postWithRefresh wraps the caller's
 * callback in RetryCallback so an errno 1002 reply triggers getConfig and one more post.
 * executeRequest builds the URL, headers and cookies through RequestHelper, makes up to three
 * attempts and fills one Response that every attempt reuses. Each call creates its own client and
 * shuts its connection manager down before returning.
 */
package com.qihoo.freewifi;

import android.text.TextUtils;

import com.qihoo.freewifi.plugin.FreeWifiPlugin;
import com.qihoo.freewifi.plugin.wifi.Callback;
import com.qihoo.freewifi.push.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ProxySelector;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;
import org.apache.http.params.HttpParams;

public class HttpUtil {

    /**
     * Not final, so other code may replace it; getConfig reads it at each call.
     */
    public static String API_URL = "http://api.free.wifi.example/intf.php";

    public static void post(String baseUrl, String action, List<NameValuePair> queryParams, List<NameValuePair> bodyParams,
            List<NameValuePair> headers, List<NameValuePair> cookies, Callback callback) {
        requestAsync("POST", baseUrl, action, queryParams, bodyParams, headers, cookies, callback);
    }

    /**
     * retry true allows one config refresh and re-post; RetryRequest re-posts with retry false, so
     * the cycle cannot repeat.
     */
    public static void postWithRefresh(String baseUrl, String action, List<NameValuePair> queryParams, List<NameValuePair> bodyParams,
            List<NameValuePair> headers, List<NameValuePair> cookies, Callback callback, boolean retry) {
        HttpUtil.requestAsync("POST", baseUrl, action, queryParams, bodyParams, headers, cookies,
                new RetryCallback(retry, callback, baseUrl, action, queryParams, bodyParams, headers, cookies));
    }

    private static void requestAsync(String method, String baseUrl, String action, List<NameValuePair> queryParams,
            List<NameValuePair> bodyParams, List<NameValuePair> headers, List<NameValuePair> cookies, Callback callback) {
        // Returns at once; the callback fires later on the main thread, or never if the plugin
        // context is null.
        new RequestThread(method, baseUrl, action, queryParams, bodyParams, headers, cookies, callback).start();
    }

    public static void getConfig(Callback callback) {
        // ConfigCallback applies any url in the reply before the caller's callback runs.
        post(HttpUtil.API_URL, "User.getConfig", null, null, null, null, new ConfigCallback(callback));
    }

    static Response executeRequest(String method, String charset, String baseUrl, String action,
            List<NameValuePair> queryParams, List<NameValuePair> bodyParams, List<NameValuePair> headers,
            List<NameValuePair> cookies) {
        // One Response carries state across attempts, so errno or httpStatus set by an earlier
        // attempt remains if a later attempt fails before setting them.
        Response resp = new Response();
        DefaultHttpClient client = createClient();
        try {
            // only an error status sets this; it is kept until a later response resets it
            boolean retry = false;
            // At most three attempts; a 200 returns at once and any outcome that leaves retry
            // false returns after that attempt.
            for (int attempt = 0; attempt < 3; attempt++) {
                HttpUriRequest request;
                if ("POST".equals(method)) {
                    request = new HttpPost();
                } else {
                    request = new HttpGet();
                }

                String encoding;
                // An empty charset falls back to UTF-8 for the form body, cookie and response
                // text; buildUrl still receives the raw charset.
                if (TextUtils.isEmpty(charset)) {
                    encoding = "UTF-8";
                } else {
                    encoding = charset;
                }

                try {
                    // GET never carries a body, and a POST with no body params sends none either.
                    if ("POST".equals(method) && !isEmpty(bodyParams)) {
                        ((HttpPost) request).setEntity(new UrlEncodedFormEntity(bodyParams, encoding));
                    }

                    String reqUrl = RequestHelper.buildUrl(baseUrl, action, queryParams, charset);
                    Logger.ee("AsyncRequest", "reqUrl: " + reqUrl);
                    ((HttpRequestBase) request).setURI(new URI(reqUrl));

                    // Caller headers replace the defaults entirely, so a non-null list without
                    // User-Agent sends none.
                    if (headers == null) {
                        request.addHeader("User-Agent", FreeWifiPlugin.MODULE_NAME);
                        request.addHeader("Accept", "*/*");
                        request.addHeader("Accept-Encoding", "gzip,deflate");
                    } else {
                        for (NameValuePair header : headers) {
                            request.addHeader(header.getName(), header.getValue());
                        }
                    }

                    String cookie = RequestHelper.buildCookie(cookies, encoding);
                    if (!TextUtils.isEmpty(cookie)) {
                        request.addHeader("Cookie", cookie);
                    }

                    // Redirects are disabled in createClient, so 301 and 302 arrive here as plain
                    // statuses.
                    HttpResponse response = client.execute(request);
                    int status = response.getStatusLine().getStatusCode();
                    Logger.ee("AsyncRequest", "request : responseStatus " + status);

                    HashMap<String, String> responseHeaders = parseHeaders(response);
                    resp.httpStatus = status;
                    // Only 200 reads the body; parseBody then fills errno, errmsg and data, or
                    // sets 2000001 for invalid JSON.
                    if (status == 200) {
                        // 接口返回值
                        InputStream content = response.getEntity().getContent();
                        // Only gzip is unwrapped, and the header lookup uses the name exactly as
                        // the server sent it.
                        if ("gzip".equals(responseHeaders.get("Content-Encoding"))) {
                            content = new GZIPInputStream(content);
                        }

                        resp.body = readStream(content, encoding, true);
                        resp.parseBody();

                        return resp;
                    }

                    // 301 or 302 sets errno 1000003 and leaves retry as it was; 400 and above,
                    // except 514, sets retry, so 503 tries again; below 400, or exactly 514,
                    // stops.
                    if (resp.httpStatus != 301 && resp.httpStatus != 302) {
                        retry = true;
                        if (resp.httpStatus < 400 || resp.httpStatus == 514) {
                            retry = false;
                        }
                    } else {
                        resp.errno = 1000003;
                    }
                } catch (SocketTimeoutException e) {
                    // Timeouts set 1000002 and other I/O errors 1000004; both timeout types extend
                    // IOException, so their catches must come first. retry keeps the previous
                    // attempt's value, so a timeout after a 503 tries again while a first-attempt
                    // timeout returns.
                    resp.errno = 1000002;
                    e.printStackTrace();
                } catch (ConnectTimeoutException e) {
                    resp.errno = 1000002;
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    resp.errno = 1000004;
                } catch (URISyntaxException e) {
                    // A malformed URL leaves errno as it was, -1 on the first attempt.
                    e.printStackTrace();
                }

                if (!retry) {
                    return resp;
                }
            }

            return resp;
        } finally {
            // Runs on every return path, including the early 200 return, after the body has been
            // read.
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * A repeated header name keeps only its last value; a null or empty header array yields an
     * empty map.
     */
    private static HashMap<String, String> parseHeaders(HttpResponse response) {
        HashMap<String, String> map = new HashMap<>();
        Header[] allHeaders = response.getAllHeaders();
        if (allHeaders != null && allHeaders.length > 0) {
            int count = allHeaders.length;

            for (int i = 0; i < count; i++) {
                Header header = allHeaders[i];
                map.put(header.getName(), header.getValue());
            }

            return map;
        } else {
            return map;
        }
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    public static DefaultHttpClient createClient() {
        // 30-second connect and socket timeouts; redirects are left to executeRequest's status
        // handling.
        DefaultHttpClient client = new DefaultHttpClient();
        // the system proxy settings, as Android's own DefaultHttpClient follows them
        client.setRoutePlanner(new ProxySelectorRoutePlanner(client.getConnectionManager().getSchemeRegistry(),
                ProxySelector.getDefault()));
        HttpParams params = client.getParams();
        params.setParameter("http.connection.timeout", 30000);
        params.setParameter("http.socket.timeout", 30000);
        params.setParameter("http.protocol.handle-redirects", false);
        return client;
    }

    /**
     * Decodes with charset in 1024-char chunks until end of stream; the stream is closed only when
     * close is true.
     */
    public static String readStream(InputStream stream, String charset, boolean close) throws IOException {
        StringBuilder builder = new StringBuilder();
        InputStreamReader reader = new InputStreamReader(stream, charset);
        char[] buffer = new char[1024];
        while (true) {
            int read = reader.read(buffer);
            if (read <= 0) {
                break;
            }
            builder.append(buffer, 0, read);
        }

        if (close) {
            stream.close();
        }

        return builder.toString();
    }

    public static boolean needsNewConfig(Response resp) {
        // True only for a non-null response with errno 1002; RetryCallback uses it to decide on a
        // config refresh.
        if (resp == null || resp.errno != 1002) {
            return false;
        }
        return true;
    }

    public static void notifyError(Callback callback, int errno, String errmsg) {
        if (callback != null) {
            callback.onError(errno, errmsg);
        }
    }

    /**
     * A null callback is ignored; a null response becomes onError(-1, ...), so onSuccess always
     * receives a non-null Response.
     */
    public static void notifyResult(Callback callback, Response resp) {
        if (callback != null) {
            if (resp == null) {
                callback.onError(-1, "resp is null");
                return;
            }

            callback.onSuccess(resp);
        }
    }
}
