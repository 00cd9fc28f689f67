/*
 * Feeds FileDownloadAdapter a hand-built MatrixCursor that uses the engine's column names, with
 * one row per download status. Each row is inflated through getView, and the test checks the
 * title, progress bar, status text and size text. A selection listener that checks nothing is set
 * before any row is built.
 */
package com.eltera.downloadprovider.ui;

import android.database.MatrixCursor;
import android.view.View;
import android.widget.FrameLayout;

import com.eltera.downloadprovider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.util.Date;

import static android.app.DownloadManager.STATUS_FAILED;
import static android.app.DownloadManager.STATUS_PENDING;
import static android.app.DownloadManager.STATUS_RUNNING;
import static android.app.DownloadManager.STATUS_SUCCESSFUL;
import static org.junit.Assert.assertEquals;

/** The download list shows each download's state and progress from the engine's columns. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadAdapterTest {

    @Test
    public void eachRowShowsProgressAndAStateText() {
        long now = System.currentTimeMillis();
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "status", "reason", "total_size",
                "bytes_so_far", "media_type", "last_modified_timestamp", "local_filename"});
        // The adapter's positions 0 to 3 follow the row order here; the running row has 250 of
        // 1000 bytes, which gives progress 25 as a percentage.
        cursor.addRow(new Object[]{4, "a.apk", STATUS_RUNNING, 0, 1000, 250, null, now, "/x/a.apk"});
        cursor.addRow(new Object[]{3, "b.zip", STATUS_PENDING, 0, 0, 0, null, now, "/x/b.zip"});
        cursor.addRow(new Object[]{2, "c.txt", STATUS_FAILED, 0, 0, 0, null, now, "/x/c.txt"});
        cursor.addRow(new Object[]{1, "d.mp3", STATUS_SUCCESSFUL, 0, 2048, 2048, null, now, "/x/d.mp3"});
        FileDownloadAdapter adapter = new FileDownloadAdapter(RuntimeEnvironment.getApplication(), cursor, false);
        adapter.setSelectionListener(new NoSelection());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        FileDownloadItemView running = (FileDownloadItemView) adapter.getView(0, null, parent);
        assertEquals("a.apk", running.titleView.getText().toString());
        assertEquals(25, running.progressBar.getProgress());
        // A running row's status text is a speed, 0B/s here.
        assertEquals("0B/s", running.statusView.getText().toString());
        // 250 bytes against a total of 1000, with 1000 shown as 1.00 kB, so sizes use decimal
        // units.
        assertEquals("250 B/1.00 kB", running.sizeView.getText().toString());

        FileDownloadItemView pending = (FileDownloadItemView) adapter.getView(1, null, parent);
        // A pending row with total 0 still gives progress 0 and shows the queued text.
        assertEquals(0, pending.progressBar.getProgress());
        assertEquals(string(R.string.download_queued), pending.statusView.getText().toString());

        FileDownloadItemView failed = (FileDownloadItemView) adapter.getView(2, null, parent);
        assertEquals(string(R.string.download_error), failed.statusView.getText().toString());

        FileDownloadItemView done = (FileDownloadItemView) adapter.getView(3, null, parent);
        assertEquals(View.INVISIBLE, done.progressBar.getVisibility());
        // A finished row hides the progress bar and shows its last-modified time in the medium
        // time format instead of a state text.
        assertEquals(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(new Date(now)),
                done.statusView.getText().toString());
    }

    /**
     * Resolves a string resource through the application, so expected texts follow the test's
     * locale.
     */
    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static class NoSelection implements SelectionListener {
        @Override
        public boolean isItemChecked(long id) {
            return false;
        }

        @Override
        public void setItemChecked(long id, boolean checked) {
        }
    }
}
