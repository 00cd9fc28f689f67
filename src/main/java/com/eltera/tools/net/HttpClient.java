/*
 * Holds a single OkHttpClient, created along with the instance on the first getInstance call and
 * returned by both getters, so every request shares its connection pool.
 */
package com.eltera.tools.net;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the app.
 */
public class HttpClient {
    private static HttpClient instance;

    private final OkHttpClient client = new OkHttpClient();

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    private HttpClient() {
    }

    public OkHttpClient getClient() {
        return client;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
