/*
 * Follows a news URL from UrlRouter.routeUrl to BrowserNewsActivity, built from the intent the
 * router started. The test checks that the URL was loaded. A completed load must show the page
 * title and hide the loading view. The WebViewClient is then probed with two script URLs, and back
 * finishes the activity.
 */
package com.webapp.browser.main;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltera.tools.util.UrlRouter;
import com.webapp.browser.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A news tap routes its URL to the news page, which keeps ad scripts out. */
@RunWith(RobolectricTestRunner.class)
public class BrowserNewsActivityTest {

    @Test
    public void aRoutedNewsUrlLoadsWithItsTitleAndAdScriptsBlocked() {
        Application app = RuntimeEnvironment.getApplication();
        String news = "http://news.example.com/item/1.html";
        UrlRouter.routeUrl(app, news);
        BrowserNewsActivity activity = Robolectric.buildActivity(BrowserNewsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) activity.webViewWindow.getView();
        ShadowWebView page = shadowOf(webView);
        assertEquals(news, page.getLastLoadedUrl());

        // Makes later loadUrl calls fire the client callbacks, so loading again runs the
        // finished-load path.
        page.performSuccessfulPageLoadClientCallbacks();
        activity.loadUrl(news);
        ShadowLooper.idleMainLooper();
        assertEquals(webView.getTitle(), activity.titleView.getText().toString());
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        WebViewClient client = page.getWebViewClient();
        // A non-null response replaces the script from the ad host, while a null one lets other
        // scripts load normally.
        assertNotNull(client.shouldInterceptRequest(webView, "http://cpro.baidustatic.com/cpro/ui/c.js"));
        assertNull(client.shouldInterceptRequest(webView, "http://news.example.com/app.js"));

        activity.findViewById(ViewIds.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
