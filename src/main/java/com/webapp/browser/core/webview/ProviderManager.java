/*
 * Creates web view providers through WebViewFactory, keeps them in a list and tracks the newest
 * one as current. The constructor creates one, so getCurrent returns a provider from the start.
 */
package com.webapp.browser.core.webview;

import android.content.Context;

import com.webapp.browser.core.webview.provider.WebViewProvider;

import java.util.ArrayList;

public class ProviderManager {
    private final Context context;
    private final ArrayList<WebViewProvider> providers = new ArrayList<>(5);
    private WebViewProvider current;

    public ProviderManager(Context context) {
        this.context = context;
        createProvider();
    }

    public int createProvider() {
        // Locking on the list keeps the add and the update of current together.
        synchronized (providers) {
            final WebViewProvider current = WebViewFactory.create(context);
            providers.add(current);
            this.current = current;
            // Returns the count after adding, so the first call returns 1.
            return providers.size();
        }
    }

    public WebViewProvider getCurrent(){
        return current;
    }

    /**
     * Destroy all currently held providers.
     */
    public void destroyAll() {
        for (WebViewProvider wv : providers) {
            wv.onDestroy();
            wv.detach();
        }
        providers.clear();
    }
}
