/*
 * Hook that sees SystemWebView touches first; returning true consumes them.
 */
package com.webapp.browser.core.webview.systemwebview;

import android.view.MotionEvent;

public interface TouchEventListener {
    boolean onTouch(SystemWebView webView, MotionEvent event);
}
