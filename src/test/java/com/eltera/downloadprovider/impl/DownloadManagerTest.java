/*
 * Exercises the download engine end to end with the stub server. enqueue builds a request the way
 * the app does. finished polls the engine's query cursor until that id reaches a final state, then
 * returns the cursor positioned on its row, and column reads a string column from it. One test
 * checks a successful fetch's file, record and non-overwriting naming; the other checks a refused
 * fetch.
 */
package com.eltera.downloadprovider.impl;

import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.eltera.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;

import static android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR;
import static android.app.DownloadManager.COLUMN_ID;
import static android.app.DownloadManager.COLUMN_MEDIA_TYPE;
import static android.app.DownloadManager.COLUMN_STATUS;
import static android.app.DownloadManager.COLUMN_TITLE;
import static android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES;
import static android.app.DownloadManager.STATUS_FAILED;
import static android.app.DownloadManager.STATUS_SUCCESSFUL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The engine fetches into the Download folder and keeps each download's record, state and progress. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    /** Queues url as the app's callers do, into the Download folder under the name the URL gives. */
    public static long enqueue(String url) {
        DownloadRequest request = new DownloadRequest(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
        return DownloadManager.getInstance().enqueue(request);
    }

    /** Runs the main looper until the download has ended; its row in the list then. */
    public static Cursor finished(final long id) throws Exception {
        final Cursor[] row = new Cursor[1];
        assertTrue(StandIns.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Queried anew on each poll, so status changes made since the last poll are seen.
                Cursor c = DownloadManager.getInstance().query();
                // Walks every row; only SUCCESSFUL or FAILED ends the wait, so a pending or
                // running row keeps the polling going.
                while (c.moveToNext()) {
                    int status = c.getInt(c.getColumnIndexOrThrow(COLUMN_STATUS));
                    if (c.getLong(c.getColumnIndexOrThrow(COLUMN_ID)) == id
                            && (status == STATUS_SUCCESSFUL || status == STATUS_FAILED)) {
                        // The matching cursor is returned open and left on this row, so the caller
                        // reads columns without moving it; it is not closed here.
                        row[0] = c;
                        return true;
                    }
                }
                // A cursor with no finished match is closed before the next poll.
                c.close();
                return false;
            }
        }, 10000));
        // Null only if the wait timed out, and in that case assertTrue has already failed.
        return row[0];
    }

    public static String column(Cursor c, String name) {
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    @Test
    public void enqueueFetchesTheFileWithItsRecordAndNeverOverwrites() throws Exception {
        StandIns.server();
        String url = "http://files.example.com/pkg/app.apk";
        Cursor row = finished(enqueue(url));
        assertEquals(STATUS_SUCCESSFUL, row.getInt(row.getColumnIndexOrThrow(COLUMN_STATUS)));
        assertEquals("app.apk", column(row, COLUMN_TITLE));
        assertEquals("application/vnd.android.package-archive", column(row, COLUMN_MEDIA_TYPE));
        File file = new File(column(row, DownloadManager.COLUMN_LOCAL_FILENAME));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "app.apk"), file);
        // Total and downloaded sizes both equal the file's length, so the record saw the whole
        // body.
        assertEquals(file.length(), Long.parseLong(column(row, COLUMN_TOTAL_SIZE_BYTES)));
        assertEquals(file.length(), Long.parseLong(column(row, COLUMN_BYTES_DOWNLOADED_SO_FAR)));
        // The file must begin with this line; the read sizes its buffer in chars, which assumes
        // one byte per char.
        String line = "stand-in download of " + url;
        byte[] start = new byte[line.length()];
        FileInputStream in = new FileInputStream(file);
        in.read(start);
        in.close();
        assertEquals(line, new String(start, "UTF-8"));

        // The same URL again finds app.apk present, so the engine names the new file app-1.apk
        // instead of overwriting it.
        assertEquals("app-1.apk", column(finished(enqueue(url)), COLUMN_TITLE));
    }

    @Test
    public void aFetchTheServerRefusesEndsFailedAndLeavesNoFile() throws Exception {
        StandIns.server();
        Cursor row = finished(enqueue("http://files.example.com/nothing-here"));
        assertEquals(STATUS_FAILED, row.getInt(row.getColumnIndexOrThrow(COLUMN_STATUS)));
        // The refused fetch's record still names a local file, but nothing exists at that path.
        assertFalse(new File(column(row, DownloadManager.COLUMN_LOCAL_FILENAME)).exists());
    }
}
