/*
 * Builds a form-encoded POST from the given fields and headers, sends it asynchronously on the
 * shared OkHttp client from HttpClient, and turns OkHttp's background-thread callback into a
 * SuccessTask or FailureTask posted through MainThread. The RequestCallback is therefore called on
 * the main thread. It gets onSuccess with the body text for a successful answer, onFailure with
 * the status and reason for any other answer, and onFailure with status 0 when the call or the
 * body read throws.
 */
package com.eltera.tools.net;

import com.eltera.tools.util.MainThread;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form to an API and hands the answer's body, or the failure, to a RequestCallback on the
 * main thread.
 */
public class ApiClient {
    /**
     * Created lazily on the first getInstance call; the synchronized accessor keeps two threads
     * from creating two instances.
     */
    private static ApiClient instance;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private ApiClient() {
    }

    /**
     * @param headers extra request headers, may be null
     * @param params  form fields; a null value is sent as ""
     */
    public void request(String url, Map<String, String> headers, HashMap<String, String> params,
                        RequestCallback callback) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // params must not be null, since the loop reads it without a check.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            formBuilder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request.Builder requestBuilder = new Request.Builder().url(url).post(formBuilder.build());
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header() replaces any earlier value with the same name, so each header name is
                // sent once.
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        // enqueue returns at once; the answer arrives later on an OkHttp worker thread, in
        // ApiCallback.
        HttpClient.getInstance().getOkHttpClient().newCall(requestBuilder.build())
                .enqueue(new ApiCallback(callback));
    }

    static class ApiCallback implements Callback {
        final RequestCallback callback;

        ApiCallback(RequestCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // No HTTP answer exists here, so status 0 is used; e.getMessage() may be null.
            MainThread.post(new FailureTask(callback, 0, e.getMessage()));
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                if (response.isSuccessful()) {
                    // string() reads the whole body on this worker thread, so the main thread only
                    // receives the finished text.
                    MainThread.post(new SuccessTask(callback, response.body().string()));
                } else {
                    MainThread.post(new FailureTask(callback, response.code(), response.message()));
                }
            } catch (IOException e) {
                // A body that fails while being read is reported like a failed call, with status
                // 0.
                onFailure(call, e);
            } finally {
                // Closing in finally releases the response on every path, including the failure
                // paths.
                response.close();
            }
        }
    }

    /**
     * Carries the body text to the main thread, where run hands it to onSuccess.
     */
    static class SuccessTask implements Runnable {
        final RequestCallback callback;
        final String result;

        SuccessTask(RequestCallback callback, String result) {
            this.callback = callback;
            this.result = result;
        }

        @Override
        public void run() {
            callback.onSuccess(result);
        }
    }

    static class FailureTask implements Runnable {
        final RequestCallback callback;
        final int statusCode;
        final String message;

        FailureTask(RequestCallback callback, int statusCode, String message) {
            this.callback = callback;
            this.statusCode = statusCode;
            this.message = message;
        }

        @Override
        public void run() {
            callback.onFailure(statusCode, message);
        }
    }
}
