/*
 * Page events that a provider forwards from its web view client with the WebView argument dropped.
 * The browser handles loading, errors, history, SSL and key events through this one interface,
 * whatever the engine.
 */
package com.webapp.browser.core.webview.provider;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;

/**
 * Page loading callbacks taken from the web view, without the WebView argument.
 */
public interface WebViewCallback {
    boolean shouldOverrideUrlLoading(String url);

    void onPageStarted(String url, Bitmap favicon);

    void onPageFinished(String url);

    void onPageCommitVisible(String url);

    void onLoadResource(String url);

    /**
     * Runs on a thread other than the UI thread. Returning null lets the web view load the url.
     */
    WebResourceResponse shouldInterceptRequest(String url);

    /**
     * failingUrl is the address whose load failed; errorCode and description are the values the
     * web view reported for it.
     */
    void onReceivedError(int errorCode, String description, String failingUrl);

    void doUpdateVisitedHistory(String url, boolean isReload);

    /**
     * The callback must call proceed() or cancel() on the handler.
     */
    void onReceivedSslError(SslErrorHandler handler, SslError error);

    boolean shouldOverrideKeyEvent(KeyEvent event);

    void onScaleChanged(float oldScale, float newScale);
}
