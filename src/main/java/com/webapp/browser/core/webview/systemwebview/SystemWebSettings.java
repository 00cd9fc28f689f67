package com.webapp.browser.core.webview.systemwebview;

import android.webkit.WebSettings;

import com.webapp.browser.core.webview.provider.KWebSettings;

/**
 * KWebSettings adapter that forwards every call unchanged to one WebSettings. It keeps no state
 * of its own, so getters read back whatever the WebView currently holds.
 */
public class SystemWebSettings implements KWebSettings {

    private WebSettings settings;

    /**
     * settings must not be null, because every method dereferences it without a check.
     */
    public SystemWebSettings(WebSettings settings) {
        this.settings = settings;
    }

    /**
     * Sets whether the WebView should support zooming using its on-screen zoom
     * controls and gestures.
     *
     * @param support whether the WebView should support zoom
     */
    @Override
    public void setSupportZoom(boolean support) {
        // Turning this off also stops pinch zoom, not only the zoom buttons.
        settings.setSupportZoom(support);
    }

    @Override
    public void setBuiltInZoomControls(boolean enabled) {
        settings.setBuiltInZoomControls(enabled);
    }

    @Override
    public void setDisplayZoomControls(boolean enabled) {
        settings.setDisplayZoomControls(enabled);
    }

    /**
     * Sets whether the WebView loads pages in overview mode, that is, zooms out
     * the content to fit on screen by width.
     */
    @Override
    public void setLoadWithOverviewMode(boolean overview) {
        settings.setLoadWithOverviewMode(overview);
    }

    @Override
    public void setTextZoom(int textZoom) {
        // Percentage of normal text size. Example: 100 is normal, and 150 makes text one and a
        // half times larger.
        settings.setTextZoom(textZoom);
    }

    /**
     * Sets whether the WebView loads a page with a wide viewport.
     * <p>
     * When the value of the setting is false, the layout width is always set to
     * the width of the WebView control in device-independent (CSS) pixels. When
     * the value is true and the page contains the viewport meta tag, the value
     * of the width specified in the tag is used. If the page does not contain
     * the tag or does not provide a width, then a wide viewport will be used.
     *
     * @param use whether to enable support for the viewport meta tag
     */
    @Override
    public void setUseWideViewPort(boolean use) {
        // Combined with setLoadWithOverviewMode(true), a page with a wide layout is zoomed out to
        // fit the screen width.
        settings.setUseWideViewPort(use);
    }

    /**
     * Sets the WebView's layout algorithm.
     * NARROW_COLUMNS will place all the columns of the DOM into a single column
     * if it is wider than the screen, so there is no horizontal scrolling.<br />
     * NORMAL means no rearranging will be done and the column width will
     * be <= the WebView width.<br />
     * SINGLE_COLUMN will resize all the elements of the DOM to match the
     * WebView width so there is no horizontal scrolling and no need to
     * zoom out or in using two fingers.<br />
     * SINGLE_COLUMN is used for "fit column", not "fit page"- it forces
     * everything into a single column while NARROW_COLUMNS make the
     * column fit the screen when it can, but it still allows horizontal
     * scrolling for wider columns.
     * TEXT_AUTOSIZING is an experimental mode that boosts font sizes
     * to improve readability on small screens.
     */
    @Override
    public void setLayoutAlgorithm(WebSettings.LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(algorithm);
    }

    /**
     * Sets the minimum font size. The default is 8.
     *
     * @param size non-negative int between 1 and 72
     */
    @Override
    public void setMinimumFontSize(int size) {
        // The value is not checked or clamped here. Whatever the caller passes goes to WebSettings
        // as is.
        settings.setMinimumFontSize(size);
    }

    /**
     * Sets the minimum logical font size. The default is 8.
     *
     * @param size non-negative int between 1 and 72
     */
    @Override
    public void setMinimumLogicalFontSize(int size) {
        settings.setMinimumLogicalFontSize(size);
    }

    /**
     * Sets whether the WebView should load image resources automatically.
     *
     * @param flag whether the WebView should load image resources
     */
    @Override
    public void setLoadsImagesAutomatically(boolean flag) {
        // When false, no images load at all, including local and data URI images.
        // setBlockNetworkImage stops only network images.
        settings.setLoadsImagesAutomatically(flag);
    }

    /**
     * Tell the WebView to enable JavaScript execution.
     *
     * @param flag {@code true} if the WebView should execute JavaScript
     */
    @Override
    public void setJavaScriptEnabled(boolean flag) {
        // Objects added through addJavascriptInterface can be reached by page script only while
        // this is true.
        settings.setJavaScriptEnabled(flag);
    }

    /**
     * Sets the path where the Geolocation databases should be saved.
     *
     * @param databasePath the path where the Geolocation databases should be saved
     */
    @Override
    public void setGeolocationDatabasePath(String databasePath) {
        settings.setGeolocationDatabasePath(databasePath);
    }

    /**
     * Sets whether the application caches API is enabled. Note that in order
     * for the application caches API to be used, the
     * {@link #setAppCachePath} method should also be used to specify the
     * location of the cache files.
     *
     * @param flag whether the application caches API is enabled
     */
    @Override
    public void setAppCacheEnabled(boolean flag) {
        // WebView has had no application cache since API 33, so there is nothing left to set.
    }

    /**
     * Sets the path to where application caches content should be
     * stored.
     *
     * @param appCachePath a directory to use as the parent path for
     * all the application cache files.
     */
    @Override
    public void setAppCachePath(String appCachePath) {
        // No application cache since API 33 (see setAppCacheEnabled).
    }

    /**
     * Sets whether the database storage API is enabled. See
     * {@link #setDatabasePath} for how to set up the database storage API.
     *
     * @param flag true if the WebView should use the database storage API
     */
    @Override
    public void setDatabaseEnabled(boolean flag) {
        settings.setDatabaseEnabled(flag);
    }

    /**
     * Sets the path to where database storage API databases should be
     * saved.
     *
     * @param databasePath a directory to use as the parent path for
     * all the database files.
     */
    @Override
    public void setDatabasePath(String databasePath) {
        settings.setDatabasePath(databasePath);
    }

    /**
     * Sets whether the DOM storage API is enabled. The default value is false.
     *
     * @param flag true if the WebView should use the DOM storage API
     */
    @Override
    public void setDomStorageEnabled(boolean flag) {
        // Pages that use localStorage or sessionStorage need this set to true.
        settings.setDomStorageEnabled(flag);
    }

    /**
     * Sets whether JavaScript may open windows automatically.
     *
     * @param allow whether to allow JavaScript to open windows
     */
    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean allow) {
        // Governs window.open(). Windows that do open still go through onCreateWindow on the
        // chrome client.
        settings.setJavaScriptCanOpenWindowsAutomatically(allow);
    }

    @Override
    public void setAllowContentAccess(boolean allow) {
        settings.setAllowContentAccess(allow);
    }

    /**
     * Set the text encoding to be used when decoding html pages.
     *
     * @param encoding The text encoding to be used as a string with the standard
     * http character set names.
     */
    @Override
    public void setDefaultTextEncodingName(String encoding) {
        // Used only when a page does not declare its own encoding. Example value: "UTF-8".
        settings.setDefaultTextEncodingName(encoding);
    }

    /**
     * Overrides WebView's user-agent string.  If userAgentString is null then
     * the user-agent string is the default. The default is the Android WebView's user-agent
     * string.
     *
     * @param ua new user-agent string
     */
    @Override
    public void setUserAgentString(String ua) {
        settings.setUserAgentString(ua);
    }

    /**
     * Returns the WebView's user-agent string.
     */
    @Override
    public String getUserAgentString() {
        // Returns the platform default string when no override has been set.
        return settings.getUserAgentString();
    }

    /**
     * Sets whether the WebView blocks loading images from the network.
     *
     * @param isBlock true to block network images
     */
    @Override
    public void setBlockNetworkImage(boolean isBlock) {
        // Only network images are blocked. Switching back to false fetches the images that the
        // current page already references.
        settings.setBlockNetworkImage(isBlock);
    }
}
