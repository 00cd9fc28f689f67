package com.webapp.browser.core.webview.systemwebview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.webapp.browser.core.webview.provider.WebViewCallback;

/**
 * Passes WebViewClient events to a WebViewCallback without the WebView argument. The callback must
 * be set before the WebView loads anything, because no method checks it for null.
 */
public class WebViewClientDelegate extends WebViewClient {
    private WebViewCallback callback;

    public void setCallback(WebViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Give the host application a chance to take over the control when a new
     * url is about to be loaded in the current WebView.
     *
     * @param view    The WebView that is initiating the callback.
     * @param urlText The url to be loaded.
     * @return True if the host application wants to leave the current WebView
     * and handle loading the url itself, otherwise return false.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlText) {
        return callback.shouldOverrideUrlLoading(urlText);
    }

    /**
     * Notify the host application that a page has started loading.
     *
     * @param view    The WebView that initiated the callback.
     * @param url     The url of the page.
     * @param favicon The favicon for this page if it already exists in the
     *                database.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        callback.onPageStarted(url, favicon);
    }

    /**
     * Notify the host application that a page has finished loading.
     *
     * @param view The WebView that initiated the callback.
     * @param url  The url of the page.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        callback.onPageFinished(url);
    }


    /**
     * Notify the host application that the WebView will load the resource
     * specified by the given url.
     *
     * @param view The WebView that initiated the callback.
     * @param url  The url of the resource the WebView will load.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        callback.onLoadResource(url);
    }

    /**
     * Notify the host application of a resource request and allow the
     * application to return the data.  If the return value is null, the WebView
     * will continue to load the resource as usual.  Otherwise, the return
     * response and data will be used.  NOTE: This method is called on a thread
     * other than the UI thread so clients should exercise caution
     * when accessing private data or the view system.
     *
     * @param view The WebView that is requesting the resource.
     * @param url  The raw url of the resource.
     * @return A {@link android.webkit.WebResourceResponse} containing the
     * response information or null if the WebView should load the
     * resource itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return callback.shouldInterceptRequest(url);
    }

    /**
     * Request-based variant of {@link #shouldInterceptRequest(WebView, String)};
     * it is not forwarded to the callback and keeps the default behavior.
     *
     * @param view    The WebView that is requesting the resource
     * @param request Object containing the details of the request.
     * @return A {@link android.webkit.WebResourceResponse} containing the
     * response information or null if the Webview should load the
     * resource itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The base WebViewClient passes the request URL to the string overload above, which is how
        // these requests still reach the callback.
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Report an error that occurred while loading a page to the callback.
     *
     * @param view        The WebView that is initiating the callback.
     * @param errorCode   The error code.
     * @param description A description of the error.
     * @param failingUrl  The url that failed to load.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        callback.onReceivedError(errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only forwarded above API 22 and only when both request and error are present; otherwise
        // the error is dropped. This variant also fires for subresources, so failingUrl may not be
        // the page URL.
        if (Build.VERSION.SDK_INT > 22 && request != null && error != null) {
            // The description is a CharSequence; concatenating with "" turns it into a String, and
            // a null description becomes "null".
            callback.onReceivedError(error.getErrorCode(), "" + error.getDescription(), request.getUrl().toString());
        }
    }

    /**
     * Notify the host application to update its visited links database.
     *
     * @param view          The WebView that initiated the callback.
     * @param url           The url being visited.
     * @param isReload      True if this url is being reloaded.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        callback.doUpdateVisitedHistory(url, isReload);
    }

    /**
     * Notify the host application that an SSL error occurred while loading a
     * resource. The host application must call either handler.cancel() or
     * handler.proceed(). Note that the decision may be retained for use in
     * response to future SSL errors.
     *
     * @param view    The WebView that initiated the callback.
     * @param handler An SslErrorHandler object that will handle the user's
     *                response.
     * @param error   The SSL error object.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // No decision is made here. The handler goes to the callback unchanged, so the callback
        // must call proceed() or cancel().
        callback.onReceivedSslError(handler, error);
    }

    /**
     * Give the host application a chance to handle the key event synchronously.
     *
     * @param view The WebView that initiated the callback.
     * @param event The key event.
     * @return True if the host application wants to handle the key event
     *         itself, otherwise return false.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return callback.shouldOverrideKeyEvent(event);
    }

    /**
     * Notify the host application that the scale applied to the WebView has changed.
     *
     * @param view The WebView that is initiating the callback.
     * @param oldScale The old scale factor
     * @param newScale The new scale factor
     */
    @Override
    public void onScaleChanged(final WebView view, float oldScale, float newScale) {
        callback.onScaleChanged(oldScale, newScale);
    }
}
