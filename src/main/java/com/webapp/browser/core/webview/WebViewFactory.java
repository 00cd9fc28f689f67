/*
 * Builds every provider as a SystemWebViewImpl for the given context, so all managed providers
 * share one type.
 */
package com.webapp.browser.core.webview;

import android.content.Context;

import com.webapp.browser.core.webview.provider.WebViewProvider;
import com.webapp.browser.core.webview.systemwebview.SystemWebViewImpl;

public class WebViewFactory {
    public static WebViewProvider create(Context context) {
        return new SystemWebViewImpl(context, false);
    }
}
