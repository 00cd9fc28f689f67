/*
 * Robolectric tests of the app update flow from SettingsActivity. A manual check shows an update
 * dialog of type d, and confirming it queues the APK in DownloadManager. The finished download
 * either passes or fails its md5. withText finds dialog and screen text by searching the view
 * tree, so the tests rely on what is shown rather than on view ids. The third test raises the
 * package's version code so that the server reports no update.
 */
package com.eltera.update;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltera.StandIns;
import com.eltera.downloadprovider.impl.DownloadManager;
import com.eltera.downloadprovider.impl.DownloadManagerTest;
import com.eltera.main.settings.SettingsActivity;
import com.tl.news.R;
import com.webapp.browser.main.filemanager.FileManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

import uk.me.lewisdeane.ldialogs.d;

import static android.app.DownloadManager.STATUS_FAILED;
import static android.app.DownloadManager.STATUS_SUCCESSFUL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    Application app;

    @Before
    public void setUp() throws Exception {
        StandIns.server();
        app = RuntimeEnvironment.getApplication();
    }

    /** Settings' update row shows version, size and log; confirm queues the APK and offers the file manager. */
    @Test
    public void settingsUpdateShowsTheNewVersionAndQueuesTheApk() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.profile_update).performClick();
        // The check waits on the server, so the dialog comes later. The test polls up to 10000 ms
        // for the latest dialog to be a d.
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof d;
            }
        }, 10000));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(withText(dialog, "最新版本: 1.1  大小: 4.24 kB"));
        assertNotNull(withText(dialog, "新闻频道更快"));

        // The confirm button is found by its text "升级"; clicking it queues the download.
        withText(dialog, "升级").performClick();
        Cursor cursor = DownloadManager.getInstance().query();
        assertTrue(cursor.moveToFirst());
        // The queued row is titled with the APK's file name, tlnews_1.1.apk.
        assertEquals("tlnews_1.1.apk", cursor.getString(cursor.getColumnIndex("title")));
        long id = cursor.getLong(cursor.getColumnIndex("_id"));
        cursor.close();
        // the package matches the md5 that the server gave
        Cursor row = DownloadManagerTest.finished(id);
        assertEquals(STATUS_SUCCESSFUL, row.getInt(row.getColumnIndex("status")));
        row.close();
        // Runs the tasks that the finished download posted to the main thread, so the text
        // offering the file manager is in the settings view.
        shadowOf(Looper.getMainLooper()).idle();
        withText(settings.getWindow().getDecorView(), "点击查看").performClick();
        assertEquals(FileManagerActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** A package whose md5 differs from the one the update server gave ends failed and leaves no file to install. */
    @Test
    public void aPackageThatFailsItsMd5IsNotKept() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The UpdateInfo is built by hand with an md5 the package does not match, so no server
        // check is involved.
        AppUpdate.UpdateInfo info = new AppUpdate.UpdateInfo();
        info.downurl = "http://dl.advert.example/apk/tlnews_1.1.apk";
        info.md5 = "0123456789abcdef0123456789abcdef";
        // showUpdateDialog is called directly rather than through the update row.
        AppUpdate.showUpdateDialog(settings, info);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "升级").performClick();
        Cursor cursor = DownloadManager.getInstance().query();
        assertTrue(cursor.moveToFirst());
        Cursor row = DownloadManagerTest.finished(cursor.getLong(cursor.getColumnIndex("_id")));
        cursor.close();
        assertEquals(STATUS_FAILED, row.getInt(row.getColumnIndex("status")));
        // The local file named by the failed row must not exist, so nothing is left to install.
        assertFalse(new File(DownloadManagerTest.column(row, DownloadManager.COLUMN_LOCAL_FILENAME)).exists());
        row.close();
    }

    /** The server compares the version code: an app as new as the latest gets "latest version", and no dialog. */
    @Test
    public void manualCheckOfTheLatestVersionSaysSo() throws Exception {
        // The version code is raised to 2 before the screen is created, which makes the app as new
        // as the server's latest.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.profile_update).performClick();
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        }, 10000));
        assertEquals(app.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
        // No dialog of any kind was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Depth-first search for the first TextView whose text contains the given text. A view is
     * tested before its children, and children in index order, so when two views match the outer
     * or earlier one wins. A substring is enough, so "升级" also matches a longer label. Returns
     * null when nothing matches.
     */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
