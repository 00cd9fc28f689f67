/*
 * WebView subclass that lets one touch listener and one scroll listener see events before normal
 * handling. It also splits destruction in two. destroy sets a flag and detaches clients and
 * listeners at once, but delays the real WebView teardown. The flag stops further touch and scroll
 * handling.
 */
package com.webapp.browser.core.webview.systemwebview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.eltera.tools.util.MainThread;

public class SystemWebView extends WebView {
    private boolean destroyed = false;
    private TouchEventListener touchListener;
    private ScrollListener scrollListener;

    public SystemWebView(Context context) {
        super(context);
        // On-screen zoom buttons are hidden by default. setBuiltInZoomControls can still enable
        // pinch zoom.
        getSettings().setDisplayZoomControls(false);
    }

    // The touch listener sees events first; once destroyed, all events are swallowed
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // If the listener returns true, the event counts as consumed and never reaches WebView.
        // After destroy, every event returns true without being handled.
        if (!destroyed && (touchListener == null || !touchListener.onTouch(this, event))) {
            return super.onTouchEvent(event);
        } else {
            return true;
        }
    }

    @Override
    protected void onScrollChanged(int currentX, int currentY, int oldX, int oldY) {
        // After destroy, scroll changes are neither passed to WebView nor reported to the
        // listener.
        if (!destroyed) {
            super.onScrollChanged(currentX, currentY, oldX, oldY);
            if (scrollListener != null) {
                scrollListener.onScrollChanged(this, currentX, currentY, oldX, oldY);
            }
        }
    }

    /**
     * Detaches all listeners right away and calls the real destroy() only after
     * the zoom controls timeout (plus a margin) has passed.
     */
    @Override
    public void destroy() {
        // Set first so that events arriving during the delayed teardown are ignored.
        destroyed = true;
        //Clear references to listeners
        setWebChromeClient(null);
        setWebViewClient(null);
        setOnTouchEventListener(null);
        setOnScrollChangedListener(null);
        setOnLongClickListener(null);
        setDownloadListener(null);

        // The delay covers the zoom controls timeout plus 500 ms. If that timeout were 3000 ms,
        // super.destroy would run 3500 ms after this call.
        long timeout = ViewConfiguration.getZoomControlsTimeout() + 500;
        MainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // SystemWebView.super reaches WebView.destroy directly, not this override,
                    // which would schedule itself again. Any exception from the late teardown is
                    // discarded.
                    SystemWebView.super.destroy();
                } catch (Exception e) {
                }
            }
        }, timeout);
    }

    public void setOnTouchEventListener(TouchEventListener listener) {
        this.touchListener = listener;
    }

    public void setOnScrollChangedListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
}
