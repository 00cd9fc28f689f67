/*
 * Main browser screen built on the base browser activity. It binds its own URL bar views, sends
 * their clicks through one shared listener, and reacts to page callbacks. Page start shows the
 * stop button and progress bar and hides refresh. Page finish reverses that and puts the page
 * title in the URL field, while progress and title callbacks update the bar and field as they
 * arrive. Each override calls the inherited callback first, so the base class handles the event
 * before the bar changes.
 */
package com.webapp.browser.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.webapp.browser.LayoutResourceIds;
import com.webapp.browser.ViewIds;

public class BrowserActivity extends BaseBrowserActivity
{
    TextView urlText;
    ImageView searchIcon;

    View stopButton;
    View qrcodeButton;

    private ProgressBar progressBar;
    private View urlBarMoreButton;
    View urlBarRefreshButton;

    /**
     * The new-task flag lets a non-activity context start this screen; a null or empty url leaves
     * the intent without data.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (url != null && url.length() > 0) {
            intent.setData(Uri.parse(url));
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before listeners are bound, or bindClickListeners would dereference
        // null fields.
        findToolbarViews();
        bindClickListeners();
        setSwipeBackEdgeSize();
    }

    /**
     * Sets the swipe-back edge size to 40dp.
     */
    private void setSwipeBackEdgeSize() {
        // Converts 40dp to pixels with rounding: at density 2.0 this gives 2.0*40+0.5 = 80.5,
        // which truncates to 80.
        int edgeSize = (int) (applicationContext.getResources().getDisplayMetrics().density * 40.0f + 0.5f);
        getSwipeBackLayout().setEdgeSize(edgeSize);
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
        return LayoutResourceIds.activity_browser;
    }

    @Override
    public void onReceivedTitle(String title) {
        super.onReceivedTitle(title);
        urlText.setText(title);
    }

    @Override
    public void onReceivedIcon(Bitmap bm) {
        super.onReceivedIcon(bm);
    }

    @Override
    public void onProgressChanged(int progress) {
        super.onProgressChanged(progress);
        progressBar.setProgress(progress);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        super.onPageStarted(url, favicon);
        // The more and QR buttons stay hidden in both page states; only the refresh and stop
        // buttons swap.
        urlBarMoreButton.setVisibility(View.INVISIBLE);
        qrcodeButton.setVisibility(View.GONE);
        urlBarRefreshButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        // The title is read from the window rather than passed in, so the field shows whatever the
        // window reports at finish.
        String title = webViewWindow.getTitle();

        urlBarMoreButton.setVisibility(View.INVISIBLE);
        qrcodeButton.setVisibility(View.GONE);
        urlBarRefreshButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        urlText.setText(title);
    }

    /**
     * Find the toolbar views.
     */
    private void findToolbarViews() {
        urlBarMoreButton = findViewById(ViewIds.tool_bar_more);
        qrcodeButton = findViewById(ViewIds.btn_qrcode);
        urlBarRefreshButton = findViewById(ViewIds.btn_refresh);
        stopButton = findViewById(ViewIds.btn_stop);
        searchIcon = (ImageView) findViewById(ViewIds.search_icon);
        urlText = (TextView) findViewById(ViewIds.text_url);
        progressBar = (ProgressBar) findViewById(ViewIds.web_progressbar);
    }

    /**
     * Attach one shared click listener to the toolbar views.
     */
    private void bindClickListeners() {
        // One instance serves all six views, and BrowserButtonListener tells them apart by
        // identity against these fields.
        BrowserButtonListener listener = new BrowserButtonListener(this);
        urlBarRefreshButton.setOnClickListener(listener);
        stopButton.setOnClickListener(listener);
        urlBarMoreButton.setOnClickListener(listener);
        qrcodeButton.setOnClickListener(listener);
        urlText.setOnClickListener(listener);
        searchIcon.setOnClickListener(listener);
    }
}
