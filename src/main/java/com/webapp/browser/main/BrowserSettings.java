package com.webapp.browser.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.webkit.WebSettings;

import com.eltera.tools.util.AppUtils;
import com.webapp.browser.ArrayResourceIds;
import com.webapp.browser.core.webview.provider.KWebSettings;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * 各webviewアクティビティで共通のWeb設定を{@link KWebSettings}に適用するクラスです。
 *
 * 設定項目：
 * 1.フォントサイズ
 * 2.画像読み込みモード
 * 3.ナイトモード
 * 4.その他設定、例：userAgent
 *
 */
public class BrowserSettings
{
    /**
     * One shared instance built from the first context passed in. Later calls ignore their context
     * argument.
     */
    private static BrowserSettings instance = null;
    public static BrowserSettings getInstance(Context context) {
        if (instance == null) {
            instance = new BrowserSettings(context);
        }
        return instance;
    }

    /**
     * Weak references let the settings of discarded web views be collected while still receiving
     * updates during their life.
     */
    private final LinkedList<WeakReference<KWebSettings>> webViews;
    private final SharedPreferences preferences;
    private final Context context;
    private final String appCachePath;
    private final String databasePath;
    private final String geolocationPath;

    private BrowserSettings(Context context) {
        this.context = context;
        this.preferences = this.context.getSharedPreferences("webconfig", Context.MODE_PRIVATE);
        // Each storage directory is created once through getDir, and the same paths are given to
        // every web view.
        this.appCachePath = this.context.getDir("appcache", 0).getPath();
        this.databasePath = this.context.getDir("databases", 0).getPath();
        this.geolocationPath = this.context.getDir("geolocation", 0).getPath();
        this.webViews = new LinkedList<WeakReference<KWebSettings>>();
    }

    public void clearWebViews() {
        this.webViews.clear();
    }

    /**
     * Apply the settings to the webview settings and keep a weak reference,
     * so that later changes such as text scale reach every registered {@link KWebSettings}.
     *
     * @param settings webview settings for a webpage
     */
    public void applySettings(@NonNull KWebSettings settings) {
        // Applying the values and registering the reference happen under one lock, so the list is
        // not changed halfway through.
        synchronized (webViews) {
            applyStoragePaths(settings);
            applyDefaults(settings);
            webViews.add(new WeakReference<KWebSettings>(settings));
        }
    }

    /**
     * Set dom/databases/app caches paths
     *
     * @param settings webview settings
     */
    private void applyStoragePaths(KWebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        settings.setAppCachePath(this.appCachePath);
        settings.setDatabasePath(this.databasePath);
        settings.setGeolocationDatabasePath(this.geolocationPath);
    }

    /**
     * Applies some default for newly created webviews.
     * See {@link #applySettings(KWebSettings)}
     *
     * @param settings webview settings
     */
    private void applyDefaults(KWebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        // The stored agent is built from the web view's current string, so it is appended only
        // once per fresh settings object.
        settings.setUserAgentString(appendUserAgent(settings.getUserAgentString()));

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAllowContentAccess(true);

        // Pages that declare no charset are decoded as GBK.
        settings.setDefaultTextEncodingName("GBK");
        settings.setMinimumFontSize(8);
        settings.setMinimumLogicalFontSize(8);
        settings.setDisplayZoomControls(true);

        // New web views start at the saved text zoom. For example, the default index 1 reads the
        // second entry of webpage_text_sizes.
        final int size = getFontSizePercent(getFontSizeIndex());
        settings.setTextZoom(size);
    }

    /* Custom settings */

    /**
     * Set text scale percent for webpage
     *
     * @param index text scale index
     */
    public void setFontSizeIndex(int index) {
        // The preference write is asynchronous through apply(), while live web views are updated
        // at once.
        this.preferences.edit().putInt("fontsize_index", index).apply();

        for (WeakReference<KWebSettings> wr : webViews) {
            KWebSettings settings = wr.get();
            // the referenced settings may already have been garbage collected
            if (settings != null) {
                // All live web views get the same percent, looked up again for each one.
                settings.setTextZoom(getFontSizePercent(index));
            }
        }
    }

    /**
     * @return current text scale index
     */
    public int getFontSizeIndex() {
        // Index 1 is used when no size has been saved yet.
        return this.preferences.getInt("fontsize_index", 1);
    }

    /**
     * @param index current text scale index
     * @return percent of current text scale, 100 if the index is out of range
     */
    private int getFontSizePercent(int index) {
        int[] array = this.context.getResources().getIntArray(ArrayResourceIds.webpage_text_sizes);
        // Out-of-range indexes fall back to 100. For example, index 4 with a four-entry array
        // gives 100 percent.
        return array != null && index >= 0 && index < array.length ? array[index] : 100;
    }

    /**
     * Is using night mode?
     */
    public boolean isNightMode() {
        return this.preferences.getBoolean("night_mode", false);
    }

    /**
     * Set night mode.
     */
    public void setNightMode(boolean enabled) {
        this.preferences.edit().putBoolean("night_mode", enabled).apply();
    }

    /**
     * @return whether the no-image mode is 2.
     */
    public boolean isNoImageAll() {
        return getNoImageMode() == 2;
    }
    /**
     * @return whether the no-image mode is 1.
     */
    public boolean isNoImageAuto() {
        return getNoImageMode() == 1;
    }

    /**
     * 图片加载模式
     * @return 0, 1 or 2
     */
    public int getNoImageMode() {
        // Defaults to 0. Modes 1 and 2 are tested by isNoImageAuto and isNoImageAll.
        return this.preferences.getInt("noimage_mode", 0);
    }

    /**
     * 设置图片加载模式
     */
    public void setNoImageMode(int noImageMode) {
        this.preferences.edit().putInt("noimage_mode", noImageMode).apply();
    }

    /**
     * @return is incognito mode enabled.
     */
    public boolean isIncognito() {
        return this.preferences.getBoolean("incognito_mode", false);
    }

    public void setIncognito(boolean enabled) {
        this.preferences.edit().putBoolean("incognito_mode", enabled).apply();
    }

    /**
     * Append build version
     * @param userAgent existed user agent
     * @return build userAgent
     */
    private String appendUserAgent(String userAgent) {
        // For example, an agent of "Mozilla/5.0 ..." with version name 1.2 becomes "Mozilla/5.0
        // ... exampleapp/1.2".
        return userAgent + " exampleapp/" + AppUtils.getVersionName(context);
    }
}
