/*
 * The contract for a browser view engine: state queries, navigation, lifecycle, a JavaScript
 * bridge, client callbacks and settings. KWebViewWindow implements it by delegation, and
 * WebViewFactory produces the implementations.
 */
package com.webapp.browser.core.webview.provider;

import android.view.View;

public interface WebViewProvider {
    int getProgress();

    String getUrl();

    String getTitle();

    View getView();

    void onPause();

    void onResume();

    boolean canGoBack();

    boolean canGoForward();

    void loadUrl(String url);

    void goBack();

    void goForward();

    void reload();

    void stopLoading();

    void clearHistory();

    void clearCache();

    void addJavascriptInterface(Object object, String name);

    void removeJavascriptInterface(String name);

    void setWebViewClient(WebViewCallback client);

    void setWebViewChromeClient(ChromeClient chromeClient);

    KWebSettings getSettings();

    void onDestroy();

    /**
     * ProviderManager.destroyAll calls this after onDestroy.
     */
    void detach();
}
