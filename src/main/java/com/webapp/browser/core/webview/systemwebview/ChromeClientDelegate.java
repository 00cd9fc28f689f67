/*
 * Relays each WebChromeClient event from the WebView to the one ChromeClient set through
 * setCallback, and passes back whatever that callback returns. Only onCreateWindow passes the
 * WebView on; every other method drops it, and onCloseWindow and onRequestFocus drop all their
 * arguments. setCallback must be called before the WebView raises any event, because every
 * override dereferences the field with no null check.
 */
package com.webapp.browser.core.webview.systemwebview;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.webapp.browser.core.webview.provider.ChromeClient;

public class ChromeClientDelegate extends WebChromeClient {

    /**
     * The one receiver for every relayed event. Calling setCallback again sends all later events
     * to the new receiver.
     */
    private ChromeClient callback;

    public void setCallback(ChromeClient callback) {
        this.callback = callback;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        callback.onReceivedTitle(title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        callback.onReceivedIcon(icon);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // newProgress is passed on as given, with no clamping or filtering of repeated values.
        callback.onProgressChanged(newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // The two onShowCustomView overloads go to different callback methods. This one goes to
        // onShowCustomView, and the one with an orientation goes to
        // onShowCustomViewWithOrientation.
        callback.onShowCustomView(view, customViewCallback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback customViewCallback) {
        callback.onShowCustomViewWithOrientation(view, requestedOrientation, customViewCallback);
    }

    @Override
    public void onHideCustomView() {
        callback.onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The boolean returned here tells the WebView whether the callback will create a window
        // and deliver it through resultMsg.
        return callback.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        callback.onCloseWindow();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // For the JavaScript dialog hooks, the callback's return value decides whether the WebView
        // shows its own default dialog.
        return callback.onJsAlert(url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return callback.onJsConfirm(url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return callback.onJsPrompt(url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return callback.onJsBeforeUnload(url, message, result);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
        // The parameter named callback hides the field, so this.callback is needed to reach the
        // relay target.
        this.callback.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onRequestFocus(WebView view) {
        this.callback.onRequestFocus();
    }

    @Override
    public boolean onJsTimeout() {
        return this.callback.onJsTimeout();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return this.callback.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // The poster and progress view come from the callback, so a null it returns reaches the
        // WebView unchanged.
        return this.callback.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return this.callback.getVideoLoadingProgressView();
    }
}
