/*
 * Checks FileManagerActivity against downloads made through DownloadManagerTest's helpers.
 * fetched() enqueues a URL and reads COLUMN_LOCAL_FILENAME from the row finished() returns. The
 * activity is then built from the intent FileManagerActivity.start sends. The test checks the list
 * order, the view intent a tap starts, and manage mode deleting one selected entry together with
 * its file. Clear must remove every entry while leaving the files on disk.
 */
package com.webapp.browser.main.filemanager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.eltera.StandIns;
import com.eltera.downloadprovider.R;
import com.eltera.downloadprovider.impl.DownloadManager;
import com.eltera.downloadprovider.impl.DownloadManagerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import uk.me.lewisdeane.ldialogs.j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The file manager lists the downloads; a tap opens one; select and delete, clear. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerActivityTest {

    /**
     * The looper is idled after the click so that work posted by the chosen action has run before
     * the asserts.
     */
    static void pick(int item) {
        ((j) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, 0);
        ShadowLooper.idleMainLooper();
    }

    static String fetched(String url) throws Exception {
        return DownloadManagerTest.column(DownloadManagerTest.finished(DownloadManagerTest.enqueue(url)),
                DownloadManager.COLUMN_LOCAL_FILENAME);
    }

    @Test
    public void downloadsAreListedOpenedSelectedDeletedAndCleared() throws Exception {
        StandIns.server();
        String first = fetched("http://files.example.com/one.zip");
        String second = fetched("http://files.example.com/two.pdf");
        Activity from = Robolectric.setupActivity(Activity.class);
        FileManagerActivity.start(from);
        FileManagerActivity activity = Robolectric.buildActivity(FileManagerActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        assertEquals(2, list.getCount());
        // The later download, two.pdf, is listed first.
        View row = list.getChildAt(0);
        assertEquals("two.pdf", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        list.performItemClick(row, 0, list.getItemIdAtPosition(0));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The path of the view intent's data must name the downloaded file itself.
        assertEquals(new File(second), new File(view.getData().getPath()));

        // Manage mode shows a checkbox on each row; one is checked before delete.
        activity.findViewById(R.id.btn_manage).performClick();
        ShadowLooper.idleMainLooper();
        CheckBox box = (CheckBox) list.getChildAt(0).findViewById(R.id.cb_fav);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        // Option 1 of the delete dialog removes the file as well as its entry.
        pick(1);
        assertFalse(new File(second).exists());
        assertEquals(1, list.getCount());

        activity.findViewById(R.id.btn_done).performClick();
        activity.findViewById(R.id.btn_clear).performClick();
        // Option 0 of the clear dialog empties the download list but keeps the files, so the first
        // file still exists.
        pick(0);
        assertEquals(0, DownloadManager.getInstance().query().getCount());
        assertTrue(new File(first).exists());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.download_empty_view).getVisibility());
    }
}
