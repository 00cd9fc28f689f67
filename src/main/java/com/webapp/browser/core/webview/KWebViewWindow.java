/*
 * Hosts a single web view provider inside a FrameLayout and passes every WebViewProvider call
 * straight to it. The constructor builds a ProviderManager, which creates its first provider at
 * once, then takes that current provider and adds the provider's view sized to fill this layout.
 * The provider is set only at construction, and nothing here swaps it. detach clears this layout's
 * children and has the manager destroy and detach every provider it holds.
 */
package com.webapp.browser.core.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.webapp.browser.core.webview.provider.KWebSettings;
import com.webapp.browser.core.webview.provider.ChromeClient;
import com.webapp.browser.core.webview.provider.WebViewCallback;
import com.webapp.browser.core.webview.provider.WebViewProvider;

public class KWebViewWindow extends FrameLayout implements WebViewProvider {

    private ProviderManager manager ;
    /**
     * Set once from the manager in the constructor; every delegating method reads it and none
     * checks for null.
     */
    private WebViewProvider provider;

    public KWebViewWindow(Context context) {
        super(context);
        manager = new ProviderManager(context);
        provider = manager.getCurrent();
        // The provider's own view is this layout's only child, so the layout shows whatever that
        // provider draws.
        this.addView(provider.getView(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public WebViewProvider getCurrentProvider(){
        return provider;
    }

    @Override
    public String getTitle() {
        return provider.getTitle();
    }

    @Override
    public String getUrl() {
        return provider.getUrl();
    }

    @Override
    public int getProgress() {
        return provider.getProgress();
    }

    @Override
    public View getView() {
        // Returns the provider's view, which is this layout's child, not the layout itself.
        return provider.getView();
    }

    @Override
    public void onPause() {
        provider.onPause();
    }

    @Override
    public void onResume() {
        provider.onResume();
    }

    @Override
    public boolean canGoBack() {
        return provider.canGoBack();
    }

    @Override
    public boolean canGoForward() {
        return provider.canGoForward();
    }

    @Override
    public void loadUrl(String url) {
        provider.loadUrl(url);
    }

    @Override
    public void goBack() {
        provider.goBack();
    }

    @Override
    public void goForward() {
        provider.goForward();
    }

    @Override
    public void reload() {
        provider.reload();
    }

    @Override
    public void stopLoading() {
        provider.stopLoading();
    }

    @Override
    public void clearHistory() {
        provider.clearHistory();
    }

    @Override
    public void clearCache() {
        provider.clearCache();
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        provider.addJavascriptInterface(object,name);
    }

    @Override
    public void removeJavascriptInterface(String name) {
        provider.removeJavascriptInterface(name);
    }

    @Override
    public void setWebViewClient(WebViewCallback client) {
        provider.setWebViewClient(client);
    }

    @Override
    public void setWebViewChromeClient(ChromeClient chromeClient) {
        provider.setWebViewChromeClient(chromeClient);
    }

    @Override
    public KWebSettings getSettings() {
        return provider.getSettings();
    }

    @Override
    public void onDestroy() {
        // Only the current provider gets onDestroy here; detach instead tears down every provider
        // the manager holds and empties this layout.
        provider.onDestroy();
    }

    @Override
    public void detach() {
        KWebViewWindow.this.removeAllViews();
        manager.destroyAll();
    }
}
