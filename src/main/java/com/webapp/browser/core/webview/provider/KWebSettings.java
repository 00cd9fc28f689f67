/*
 * Settings surface that each web view provider implements and BrowserSettings drives, so the
 * settings code never touches a concrete engine. The setters take the same kinds of values as
 * android.webkit.WebSettings, including its LayoutAlgorithm enum, and each provider maps them onto
 * its own view. getUserAgentString is the only getter, so the user agent is the one value a caller
 * can read back.
 */
package com.webapp.browser.core.webview.provider;

import android.webkit.WebSettings;

/**
 * Settings of one provider's web view, as BrowserSettings applies them.
 */
public interface KWebSettings {
    void setSupportZoom(boolean support);

    void setBuiltInZoomControls(boolean enabled);

    void setDisplayZoomControls(boolean enabled);

    void setLoadWithOverviewMode(boolean overview);

    void setTextZoom(int textZoom);

    void setUseWideViewPort(boolean use);

    void setLayoutAlgorithm(WebSettings.LayoutAlgorithm algorithm);

    void setMinimumFontSize(int size);

    void setMinimumLogicalFontSize(int size);

    void setLoadsImagesAutomatically(boolean flag);

    void setBlockNetworkImage(boolean isBlock);

    void setJavaScriptEnabled(boolean flag);

    void setJavaScriptCanOpenWindowsAutomatically(boolean allow);

    void setAllowContentAccess(boolean allow);

    void setGeolocationDatabasePath(String databasePath);

    void setAppCacheEnabled(boolean flag);

    void setAppCachePath(String appCachePath);

    void setDatabaseEnabled(boolean flag);

    void setDatabasePath(String databasePath);

    void setDomStorageEnabled(boolean flag);

    void setDefaultTextEncodingName(String encoding);

    void setUserAgentString(String ua);

    String getUserAgentString();
}
