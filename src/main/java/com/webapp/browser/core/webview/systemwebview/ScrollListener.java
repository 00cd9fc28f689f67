/*
 * Callback that receives a SystemWebView's new and old scroll offsets.
 */
package com.webapp.browser.core.webview.systemwebview;

public interface ScrollListener {
    void onScrollChanged(SystemWebView view, int currentX, int currentY, int oldX, int oldY);
}
