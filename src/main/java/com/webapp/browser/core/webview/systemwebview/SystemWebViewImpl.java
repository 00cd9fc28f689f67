/*
 * WebViewProvider backed by one SystemWebView. The constructor attaches one WebViewClientDelegate
 * and one ChromeClientDelegate a single time. setWebViewClient and setWebViewChromeClient then
 * only change where those delegates send events. Settings go through a SystemWebSettings wrapper
 * around the same WebSettings. detach tears the view down and clears the field, so it must be the
 * last call made on an instance.
 */
package com.webapp.browser.core.webview.systemwebview;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.webapp.browser.core.webview.provider.KWebSettings;
import com.webapp.browser.core.webview.provider.ChromeClient;
import com.webapp.browser.core.webview.provider.WebViewCallback;
import com.webapp.browser.core.webview.provider.WebViewProvider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemWebViewImpl implements WebViewProvider {
    private SystemWebView webView;
    private SystemWebSettings settings;
    private WebViewClientDelegate webViewClient;
    private ChromeClientDelegate chromeClient;

    @SuppressWarnings("deprecation")
    public SystemWebViewImpl(Context context, boolean isIncognito) {
        webView = new SystemWebView(context);
        webViewClient = new WebViewClientDelegate();
        chromeClient = new ChromeClientDelegate();
        // The delegates are attached before any callback is set. Events raised before
        // setWebViewClient or setWebViewChromeClient are called reach a null callback.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

        // Wraps the view's own WebSettings, so changes made through getSettings apply to this view
        // directly.
        settings = new SystemWebSettings(webView.getSettings());

        applyPageCacheCapacity(webView.getSettings(), context);
    }

    @Override
    public String getTitle() {
        return webView.getTitle();
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public int getProgress() {
        return webView.getProgress();
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void onPause() {
        webView.onPause();
        // In Android WebView, pauseTimers and resumeTimers act on every WebView in the process,
        // not just this one.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return webView.canGoForward();
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public void goForward() {
        webView.goForward();
    }

    @Override
    public void reload() {
        webView.reload();
    }

    @Override
    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public void clearHistory() {
        webView.clearHistory();
    }

    @Override
    public void clearCache() {
        // true also removes cached files on disk, not only the in-memory cache.
        webView.clearCache(true);
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    @Override
    public void removeJavascriptInterface(String name) {
        webView.removeJavascriptInterface(name);
    }

    @Override
    public void setWebViewClient(WebViewCallback callback) {
        webViewClient.setCallback(callback);
    }

    @Override
    public void setWebViewChromeClient(ChromeClient callback) {
        chromeClient.setCallback(callback);
    }

    @Override
    public KWebSettings getSettings() {
        return settings;
    }

    @Override
    public void onDestroy() {
        // freeMemory is called only before KitKat; on later versions this method does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webView.freeMemory();
        }
    }

    @Override
    public void detach() {
        try {
            // Order matters here. The view is hidden, removed from its parent, and has its
            // children removed before the deferred destroy. If any step throws, the rest are
            // skipped and webView keeps its reference.
            webView.setVisibility(View.GONE);
            if (webView.getParent() != null) {
                ((ViewGroup)webView.getParent()).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sizes the classic WebView's page cache by the memory class, via reflection
    public static void applyPageCacheCapacity(WebSettings settings, Context context) {
        // Runs only from API 14 through 18, where WebSettingsClassic may exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int capacity = activityManager.getMemoryClass();
            // Example: a memory class of 64 MB gives a capacity of 8 pages. A memory class below 8
            // MB gives 0, so the call is skipped.
            capacity = capacity / 8;
            if (capacity > 0) {
                try {
                    // The method is found and called by reflection. If the class or method is
                    // missing, or the call fails, it is silently ignored and the default capacity
                    // stays.
                    Class webSettingsClassic = Class.forName("android.webkit.WebSettingsClassic");
                    Method method = webSettingsClassic.getMethod("setPageCacheCapacity", int.class);
                    method.invoke(settings, capacity);
                } catch (ClassNotFoundException e) {
                } catch (NoSuchMethodException e) {
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                }
            }
        }
    }
}
