/*
 * Clicks each button on MainActivity's top bar and checks which activity it starts, reading the
 * intents back from the application's shadow in the order they were started. The QR path goes one
 * step further: the scanner screen is launched with a text extra and must pass that text on to the
 * browser.
 */
package com.eltera.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dlazaro66.qrcodereader.QRCodeActivity;
import com.eltera.freewifi.ui.FreeWifiActivity;
import com.eltera.main.settings.SettingsActivity;
import com.tl.news.R;
import com.webapp.browser.main.BrowserActivity;
import com.webapp.browser.main.searchinput.SearchInputActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTopbarTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> home;

    @After
    public void close() {
        if (home != null) {
            home.close();
        }
    }

    /**
     * Takes the next started intent, so each click is checked only against what it started, and
     * returns that intent for further checks.
     */
    private Intent click(Activity activity, int id, Class<?> opened) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The top bar's QR button (its text opens the browser), search box, wifi and profile buttons. */
    @Test
    public void topBarButtonsOpenTheirScreens() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        Intent scanner = click(home.get(), R.id.btn_qrcode, QRCodeActivity.class);
        // The scanner's own intent is reused with EXTRA_TEXT added, as if a code holding that URL
        // had been read.
        Robolectric.buildActivity(QRCodeActivity.class,
                scanner.putExtra(QRCodeActivity.EXTRA_TEXT, "http://qr.example/x")).setup();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://qr.example/x", browser.getDataString());

        click(home.get(), R.id.text_url, SearchInputActivity.class);
        click(home.get(), R.id.top_bar_wifi, FreeWifiActivity.class);
        click(home.get(), R.id.top_bar_profile, SettingsActivity.class);
    }
}
