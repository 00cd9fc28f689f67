/*
 * Browser screen with a plain title bar: the back button finishes the activity, received page
 * titles fill the title view, and a loading spinner is hidden once progress passes 20. It also
 * intercepts resource requests, answering certain script files with an empty response so they are
 * not fetched.
 */
package com.webapp.browser.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.widget.TextView;

import com.eltera.base.view.CircleLoadingView;
import com.webapp.browser.LayoutResourceIds;
import com.webapp.browser.ViewIds;

public class BrowserNewsActivity extends BaseBrowserActivity implements View.OnClickListener
{
    //Titlebar
    protected TextView titleView;
    protected  TextView doneView;
    protected View titleBackButton;
    //webview loading
    protected CircleLoadingView loadingView;

    /**
     * Shared empty response with a blank mime type and encoding and a null body; returning it
     * instead of null replaces the network load for that request.
     */
    protected WebResourceResponse blockedResponse = new WebResourceResponse("", "", null);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found first because setTitlebarListeners sets a listener on titleBackButton.
        findTitlebarViews();
        setTitlebarListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return LayoutResourceIds.activity_browser_news;
    }

    protected void findTitlebarViews() {
        titleBackButton = findViewById(ViewIds.back);
        titleView = (TextView) findViewById(ViewIds.title);
        doneView = (TextView) findViewById(ViewIds.done);
        loadingView = (CircleLoadingView) findViewById(ViewIds.loading_view);
    }

    protected void setTitlebarListeners() {
        titleBackButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == titleBackButton) {
            finish();
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        super.onReceivedTitle(title);
        titleView.setText(title);
    }

    @Override
    public void onProgressChanged(int progress) {
        // This only ever hides the spinner, and super is not called: at 15 the spinner stays, at
        // 21 it is hidden.
        if (progress > 20) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Intercept some requests.
     *
     * @param url request url
     * @return null を返す場合は読み込む
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(String url) {
        // Only URLs that contain the marker and end in .js are blocked; every other URL, including
        // null, returns null and loads normally.
        return (url != null && url.contains("baidustatic") && url.endsWith(".js"))
                ? blockedResponse : null;
    }
}
