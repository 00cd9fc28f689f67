/*
 * Builds AboutActivity after StandIns.server(), StandIns.identityReady() and a set terminal id. It
 * then checks the activity's texts, the channel line that a double tap shows, and the home URL
 * link.
 */
package com.eltera.main.about;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltera.StandIns;
import com.eltera.identity.DeviceIdentity;
import com.tl.news.R;
import com.webapp.browser.main.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static String text(AboutActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    /** Version and terminal id; a double tap shows the channel; the home URL opens in the browser. */
    @Test
    public void versionTerminalChannelAndHomeUrl() throws Exception {
        StandIns.server();
        StandIns.identityReady();
        // The terminal id is set before the activity is built, so the value shows in the text read
        // right after setup.
        DeviceIdentity.getInstance().setTid("T4242");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(R.string.about_version) + "1.0", text(about, R.id.tv_version_name));
        assertEquals(about.getString(R.string.about_terminal_id) + "T4242", text(about, R.id.tv_eltera_terminalId));

        // One click is not enough: the channel line stays GONE until the second click completes
        // the double tap.
        about.findViewById(R.id.linear_center).performClick();
        assertEquals(View.GONE, about.findViewById(R.id.tv_eltera_channel).getVisibility());
        about.findViewById(R.id.linear_center).performClick();
        assertEquals(View.VISIBLE, about.findViewById(R.id.tv_eltera_channel).getVisibility());
        assertEquals(about.getString(R.string.about_channel) + "official", text(about, R.id.tv_eltera_channel));

        // The link opens BrowserActivity with the text shown on screen as its data.
        about.findViewById(R.id.tv_eltera_home_url).performClick();
        Intent browser = shadowOf(about.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(text(about, R.id.tv_eltera_home_url), browser.getDataString());
    }
}
