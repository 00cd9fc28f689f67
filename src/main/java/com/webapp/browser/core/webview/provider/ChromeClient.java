/*
 * Callbacks that a web view provider passes on to the browser UI: page progress, title and icon,
 * full-screen custom views, window requests, geolocation prompts, JavaScript dialogs and console
 * messages. The methods follow android.webkit.WebChromeClient but drop its WebView argument,
 * except onCreateWindow, which takes the WebView and a Message. The boolean methods hand a result
 * back to the provider, in the style of the WebChromeClient methods with the same names.
 */
package com.webapp.browser.core.webview.provider;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface ChromeClient {
    void onProgressChanged(int newProgress);

    void onReceivedTitle(String title);

    void onReceivedIcon(Bitmap icon);

    void onRequestFocus();

    void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void onShowCustomViewWithOrientation(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback);

    void onHideCustomView();

    void onCloseWindow();

    Bitmap getDefaultVideoPoster();

    View getVideoLoadingProgressView();

    void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback);

    boolean onJsAlert(String url, String message, JsResult result);

    boolean onJsPrompt(String url, String message, String defaultValue, JsPromptResult result);

    boolean onJsConfirm(String url, String message, JsResult result);

    boolean onJsBeforeUnload(String url, String message, JsResult result);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message);

    boolean onJsTimeout();
}
