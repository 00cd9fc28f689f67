/*
 * Exercises BrowserActivity under Robolectric through the same entry its callers use. open() calls
 * BrowserActivity.start, takes the intent it sent from the shadow application and builds the
 * activity from that intent. page() and longPress() reach the WebView's shadow to fake history,
 * hit-test results and client callbacks. Tests then drive buttons, keys, dialogs and settings, and
 * read back the WebView, the database through DBService, and the intents started. BrowserSettings
 * is one instance for the whole run, so defaultSettings() restores it after each test. Other test
 * classes reuse open() and page().
 */
package com.webapp.browser.main;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.design.R;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.eltera.StandIns;
import com.eltera.tools.greendao.Bookmark;
import com.eltera.tools.greendao.DBService;
import com.kyleduo.switchbutton.SwitchButton;
import com.webapp.browser.ViewIds;
import com.webapp.browser.main.filemanager.FileManagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import uk.me.lewisdeane.ldialogs.d;
import uk.me.lewisdeane.ldialogs.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page, history recording, page settings, long-press menus, page download; no-image mode. */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    static final String PAGE1 = "http://www.example.com/one.html";
    static final String PAGE2 = "http://www.example.com/two.html";

    /** Starts the browser as its callers do and builds the screen from the intent it sent. */
    public static ActivityController<BrowserActivity> open(String url) {
        // Going through start instead of building the activity directly proves that start's intent
        // alone is enough to set the activity up. setup() drives it through create, start and
        // resume.
        Application app = RuntimeEnvironment.getApplication();
        BrowserActivity.start(app, url);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup();
    }

    public static ShadowWebView page(BaseBrowserActivity activity) {
        // webViewWindow holds the page view; casting it to WebView lets Robolectric hand back its
        // ShadowWebView.
        return shadowOf((WebView) activity.webViewWindow.getView());
    }

    /** A long press on the page at a link or image of the given hit-test type. */
    static void longPress(BaseBrowserActivity activity, int type, String extra) {
        View view = activity.webViewWindow.getView();
        // The shadow returns the preset hit-test result when the long-click handling asks for it.
        // The listener must report the press as consumed, or the assert fails.
        page(activity).setHitTestResult(ShadowWebView.createHitTestResult(type, extra));
        assertTrue(shadowOf(view).getOnLongClickListener().onLongClick(view));
    }

    /** BrowserSettings is one instance for the whole run: later tests start from the defaults. */
    @After
    public void defaultSettings() {
        // Each setter restores the value the other tests assume. Mode 0 lets images load, as the
        // no-image test shows, and the font size index goes back to 1.
        BrowserSettings settings = BrowserSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setIncognito(false);
        settings.setNightMode(false);
        settings.setNoImageMode(0);
        settings.setFontSizeIndex(1);
    }

    /**
     * performItemClick with a null view and id 0 reaches the list's item click listener with only
     * the position meaningful, so handlers must act on the position.
     */
    static void pick(int item) {
        ((j) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, 0);
    }

    @Test
    public void startLoadsTheUrlAndTheButtonsAndBackKeyMoveThroughHistory() {
        ActivityController<BrowserActivity> controller = open(PAGE1);
        BrowserActivity activity = controller.get();
        ShadowWebView page = page(activity);
        // The start URL is loaded during setup, and the WebView is not paused while the activity
        // is resumed.
        assertEquals(PAGE1, page.getLastLoadedUrl());
        assertFalse(page.wasOnPauseCalled());

        // Two entries make PAGE2 current, so backward moves to PAGE1 and forward returns to PAGE2.
        page.pushEntryToHistory(PAGE1);
        page.pushEntryToHistory(PAGE2);
        activity.findViewById(ViewIds.backward).performClick();
        assertEquals(PAGE1, activity.webViewWindow.getUrl());
        activity.findViewById(ViewIds.forward).performClick();
        assertEquals(PAGE2, activity.webViewWindow.getUrl());
        // The toolbar refresh and the URL bar's refresh button both reload, giving two reloads,
        // while forward was pressed once.
        activity.findViewById(ViewIds.refresh).performClick();
        activity.urlBarRefreshButton.performClick();
        assertEquals(2, page.getReloadInvocations());
        assertEquals(1, page.getGoForwardInvocations());

        // The first back key goes back in page history instead of leaving. At PAGE1 nothing is
        // earlier, so the next press, completed by its ACTION_UP, finishes the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(PAGE1, activity.webViewWindow.getUrl());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        // Pausing the activity must pause the WebView as well.
        controller.pause();
        assertTrue(page.wasOnPauseCalled());
    }

    /** What the browser answered a page that asked for the location (null: not yet). */
    static class LocationAnswer implements GeolocationPermissions.Callback {
        /**
         * allow stays null until invoke runs, so "no answer yet" can be told apart from "denied".
         * retain starts true, so a false at the end proves the browser passed false.
         */
        Boolean allow;
        boolean retain = true;

        @Override
        public void invoke(String origin, boolean allow, boolean retain) {
            this.allow = allow;
            this.retain = retain;
        }
    }

    /** A page asking for the location gets the user's answer, for that request only. */
    @Test
    public void aPageAskingForTheLocationGetsTheUsersAnswerForThatRequestOnly() {
        BrowserActivity activity = open(PAGE1).get();
        LocationAnswer answer = new LocationAnswer();
        // The prompt must not answer by itself; the answer comes only from the dialog.
        page(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://www.example.com/", answer);
        assertEquals(null, answer.allow);
        // Each prompt shows its own dialog. Tapping the deny text answers false and the allow text
        // answers true, and retain false means the grant is not kept for later requests.
        tapInDialog("拒绝");
        assertFalse(answer.allow);
        page(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://www.example.com/", answer);
        tapInDialog("允许");
        assertTrue(answer.allow);
        assertFalse(answer.retain);
    }

    /**
     * findViewsWithText matches views whose text contains the given string, and the first match is
     * clicked. An IndexOutOfBoundsException means the dialog has no such text.
     */
    private static void tapInDialog(String text) {
        ArrayList<View> found = new ArrayList<View>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void aLoadedPageShowsItsTitleAndIsKeptAsHistoryUnlessIncognito() throws Exception {
        BrowserActivity activity = open(PAGE1).get();
        // Marks the shadow so that later loadUrl calls fire the page-started and page-finished
        // callbacks; idling the looper then lets the finished-load handling run.
        page(activity).performSuccessfulPageLoadClientCallbacks();
        activity.webViewWindow.loadUrl(PAGE2);
        ShadowLooper.idleMainLooper();
        // After a finished load, the refresh button shows, the stop button is hidden, and the URL
        // bar shows the page title instead of the URL.
        assertEquals(View.VISIBLE, activity.urlBarRefreshButton.getVisibility());
        assertEquals(View.GONE, activity.stopButton.getVisibility());
        assertEquals(activity.webViewWindow.getTitle(), activity.urlText.getText().toString());
        // The history row is written asynchronously, so the test waits for PAGE2 to appear.
        assertTrue(StandIns.waitFor(new HistoryHas(PAGE2), 5000));

        BrowserSettings.getInstance(activity).setIncognito(true);
        activity.webViewWindow.loadUrl(PAGE1);
        ShadowLooper.idleMainLooper();
        // When nothing is written there is no event to wait for, so a fixed sleep gives any write
        // time to land before absence is asserted.
        Thread.sleep(500);
        assertFalse(new HistoryHas(PAGE1).call());
    }

    /**
     * A condition usable with waitFor or called directly. It is true when any history row's URL
     * equals url exactly.
     */
    static class HistoryHas implements Callable<Boolean> {
        final String url;

        HistoryHas(String url) {
            this.url = url;
        }

        @Override
        public Boolean call() {
            for (Bookmark b : DBService.getInstance().getAllHistory()) {
                if (b.getUrl().equals(url)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Test
    public void pageSettingsPanelSetsFontSizeNightModeAndBookmark() {
        BrowserActivity activity = open(PAGE1).get();
        activity.findViewById(ViewIds.more).performClick();
        d dialog = (d) ShadowDialog.getLatestDialog();
        // Font option 3 sets the WebView text zoom to entry 3 of webpage_text_sizes and marks that
        // option selected.
        dialog.findViewById(ViewIds.txtFont3).performClick();
        int[] sizes = activity.getResources().getIntArray(com.webapp.browser.ArrayResourceIds.webpage_text_sizes);
        assertEquals(sizes[3], ((WebView) activity.webViewWindow.getView()).getSettings().getTextZoom());
        assertTrue(dialog.findViewById(ViewIds.txtFont3).isSelected());

        ((SwitchButton) dialog.findViewById(ViewIds.switchbutton_nightmode)).setChecked(true);
        // Checking the switch writes night mode into the shared settings at once.
        assertTrue(BrowserSettings.getInstance(activity).isNightMode());

        // The favorite item toggles: the first click adds PAGE1 as a bookmark and the second
        // removes it.
        View favorite = dialog.findViewById(ViewIds.menu_add_favorite);
        favorite.performClick();
        assertTrue(DBService.getInstance().isBookmarkExist(PAGE1));
        favorite.performClick();
        assertFalse(DBService.getInstance().isBookmarkExist(PAGE1));
    }

    @Test
    public void longPressMenusCopyOpenShareAndSave() {
        BrowserActivity activity = open(PAGE1).get();
        // For a link, item 0 copies the URL to the clipboard, item 1 loads it in the page, and
        // item 2 opens the share dialog.
        longPress(activity, WebView.HitTestResult.SRC_ANCHOR_TYPE, PAGE2);
        pick(0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAGE2, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        longPress(activity, WebView.HitTestResult.SRC_ANCHOR_TYPE, PAGE2);
        pick(1);
        assertEquals(PAGE2, page(activity).getLastLoadedUrl());
        longPress(activity, WebView.HitTestResult.SRC_ANCHOR_TYPE, PAGE2);
        pick(2);
        // Sharing goes through a chooser. The send intent wrapped in its EXTRA_INTENT has text
        // that ends with a newline and the link URL.
        ShadowDialog.getLatestDialog().findViewById(com.eltera.social.R.id.tv_sharemore).performClick();
        Intent chooser = shadowOf(activity.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + PAGE2));

        String image = "http://img.example.com/photo.png";
        // For an image, item 1 opens the save dialog with the file name taken from the URL's last
        // path segment.
        longPress(activity, WebView.HitTestResult.IMAGE_TYPE, image);
        pick(1);
        EditText name = (EditText) ShadowDialog.getLatestDialog().findViewById(ViewIds.et_filename);
        assertEquals("photo.png", name.getText().toString());
    }

    @Test
    public void aPageDownloadGoesThroughTheDialogToTheDownloadFolder() throws Exception {
        StandIns.server();
        BrowserActivity activity = open(PAGE1).get();
        String url = "http://files.example.com/get/tool.apk";
        // The filename in the content-disposition header fills the name field, and the user may
        // change it before downloading.
        page(activity).getDownloadListener().onDownloadStart(url, "", "attachment; filename=\"tool.apk\"",
                "application/vnd.android.package-archive", 5000);
        d dialog = (d) ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(ViewIds.et_filename);
        assertEquals("tool.apk", name.getText().toString());
        name.setText("renamed.apk");
        // The download button closes the dialog and downloads under the edited name.
        dialog.findViewById(ViewIds.btn_download).performClick();
        assertFalse(dialog.isShowing());

        // The file lands in the public Downloads folder under the edited name. The test waits
        // until it holds more than 4096 bytes, so an empty new file is not enough.
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "renamed.apk");
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return file.length() > 4096;
            }
        }, 10000));

        // The action on the snackbar shown after the download opens the file manager.
        TextView action = (TextView) activity.findViewById(R.id.snackbar_action);
        action.performClick();
        assertEquals(FileManagerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noImageModeBlocksImagesOnlyWhereItApplies() {
        BrowserActivity activity = open(PAGE1).get();
        WebView webView = (WebView) activity.webViewWindow.getView();
        BrowserSettings settings = BrowserSettings.getInstance(activity);
        // The mode is applied at onPageStarted, so every change is followed by a page start. Mode
        // 1 blocks network images before Wi-Fi is set and lets them load once Wi-Fi is connected.
        // Mode 2 blocks them even on Wi-Fi, and mode 0 lets them load.
        settings.setNoImageMode(1);
        activity.onPageStarted(PAGE1, null);
        assertTrue(webView.getSettings().getBlockNetworkImage());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.onPageStarted(PAGE2, null);
        assertFalse(webView.getSettings().getBlockNetworkImage());
        settings.setNoImageMode(2);
        activity.onPageStarted(PAGE1, null);
        assertTrue(webView.getSettings().getBlockNetworkImage());
        settings.setNoImageMode(0);
        activity.onPageStarted(PAGE2, null);
        assertFalse(webView.getSettings().getBlockNetworkImage());
    }
}
