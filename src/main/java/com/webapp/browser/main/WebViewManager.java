/*
 * Owns the single current web view window of a browser activity and holds the activity only
 * through a weak reference. replaceWindow builds a configured window and detaches any previous
 * one, and pause and resume forward lifecycle calls when a window exists. destroyWindow detaches
 * the window and clears the settings' list of registered web settings.
 */
package com.webapp.browser.main;

import com.webapp.browser.core.webview.KWebViewWindow;
import com.webapp.browser.core.webview.provider.KWebSettings;
import com.webapp.browser.core.webview.systemwebview.SystemWebView;

import java.lang.ref.WeakReference;

public class WebViewManager
{
    private KWebViewWindow window;
    private final WeakReference<BaseBrowserActivity> activityRef;

    public WebViewManager(BaseBrowserActivity activity) {
        this.activityRef = new WeakReference<BaseBrowserActivity>(activity);
    }

    /**
     * Get current webview window
     */
    public KWebViewWindow getWindow() {
        return window;
    }

    /**
     * 创建和替换当前窗口，此方法确保非空窗口
     *
     * @return 新窗口
     */
    public KWebViewWindow replaceWindow() {
        if (this.window == null) {
            window = buildWindow();
        } else {
            KWebViewWindow oldWindow = window;
            // The new window is built before the old one is detached, so the field never holds a
            // detached window.
            window = buildWindow();
            oldWindow.detach();
        }
        return window;
    }

    /**
     * 暂停当前窗口
     * @see #resumeWindow()
     */
    public void pauseWindow() {
        if (window != null) {
            window.onPause();
        }
    }

    /**
     * 恢复当前窗口
     * @see #pauseWindow()
     */
    public void resumeWindow() {
        if (this.window != null) {
            this.window.onResume();
        }
    }

    /**
     * 销毁当前窗口
     */
    public void destroyWindow() {
        if (this.window != null) {
            window.detach();
        }
        // Clears the shared settings registry even when no window exists.
        BrowserSettings.getInstance(activityRef.get().getApplicationContext()).clearWebViews();
    }

    /**
     * 初始化一个新建的窗口，应用程序所有属性和设置
     * @return 已配置的新窗口
     */
    private KWebViewWindow buildWindow() {
        BaseBrowserActivity activity = activityRef.get();
        KWebViewWindow newWindow = new KWebViewWindow(activity);
        // The activity serves as both clients, and for a SystemWebView it is also the touch,
        // scroll, long-click and download listener.
        newWindow.setWebViewClient(activity);
        newWindow.setWebViewChromeClient(activity);

        if (newWindow.getView() instanceof SystemWebView) {
            SystemWebView wv = (SystemWebView ) newWindow.getView();
            wv.setOnTouchEventListener(activity);
            wv.setOnScrollChangedListener(activity);
            wv.setOnLongClickListener(activity);
            wv.setDownloadListener(activity);

            final KWebSettings settings = newWindow.getSettings();
            // Settings are applied only to SystemWebView windows; windows with any other view get
            // none of these defaults.
            BrowserSettings.getInstance(activity.getApplicationContext()).applySettings(settings);
        }
        return newWindow;
    }
}
