/*
 * Clicks through the rows of SettingsActivity and checks what each one starts or stores. Stored
 * values are read back from the BrowserSettings instance for the application. The no-image pick is
 * made in the list of the latest dialog shown.
 */
package com.eltera.main.settings;

import android.app.Application;
import android.widget.ListView;
import android.widget.TextView;

import com.eltera.feedback.CustomFeedbackActivity;
import com.eltera.main.about.AboutActivity;
import com.tl.news.R;
import com.webapp.browser.main.BrowserSettings;
import com.webapp.browser.main.bookmarkhistory.BookmarkHistoryActivity;
import com.webapp.browser.main.filemanager.FileManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import uk.me.lewisdeane.ldialogs.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Clicks a row and checks the class of the next started activity; getNextStartedActivity
     * consumes that intent, so rows are checked one start at a time.
     */
    private void assertOpens(SettingsActivity settings, int row, Class<?> screen) {
        settings.findViewById(row).performClick();
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The rows open their screens (the update row: AppUpdateTest); the switches keep night mode,
     * which dims the window, and incognito; the no-image list keeps its pick and shows it as the summary.
     */
    @Test
    public void rowsSwitchesAndNoImageMode() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertOpens(settings, R.id.profile_bookmark_history, BookmarkHistoryActivity.class);
        assertOpens(settings, R.id.profile_file_download, FileManagerActivity.class);
        assertOpens(settings, R.id.profile_feedback, CustomFeedbackActivity.class);
        assertOpens(settings, R.id.profile_about, AboutActivity.class);

        // The instance is obtained once and read after each click, so each assertion sees what
        // that click stored.
        BrowserSettings stored = BrowserSettings.getInstance(app);
        settings.findViewById(R.id.profile_switch_night_mode).performClick();
        assertTrue(stored.isNightMode());
        // Window brightness is a fraction from 0 to 1, so 10/255 is compared with a 0.001
        // tolerance for float rounding.
        assertEquals(10 / 255f, settings.getWindow().getAttributes().screenBrightness, 0.001f);
        settings.findViewById(R.id.profile_switch_private_mode).performClick();
        assertTrue(stored.isIncognito());

        String[] modes = app.getResources().getStringArray(R.array.noimage_mode_strings);
        TextView summary = (TextView) settings.findViewById(R.id.profile_summary_noimage_mode);
        // Before any pick, the summary shows the first entry of the mode names.
        assertEquals(modes[0], summary.getText().toString());
        settings.findViewById(R.id.profile_noimage_mode).performClick();
        ListView list = ((j) ShadowDialog.getLatestDialog()).getListView();
        // Picking position 2 stores mode 2 and shows the third name, so the stored mode equals the
        // list position.
        shadowOf(list).performItemClick(2);
        assertEquals(2, stored.getNoImageMode());
        assertEquals(modes[2], summary.getText().toString());
    }
}
