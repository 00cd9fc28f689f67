/*
 * Two checks on what application start leaves behind. The first opens the "browser" database and
 * requires five tables, a working DBService, the download manager and the crash handler as the
 * default handler. The second marks storage as mounted, runs onCreate again, and requires the news
 * and ads cache folders.
 */
package com.eltera;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.eltera.crashhandler.CrashHandler;
import com.eltera.downloadprovider.impl.DownloadManager;
import com.eltera.tools.greendao.DBService;
import com.eltera.tools.util.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The host creates JWApplication from the manifest, which starts every shared service. */
@RunWith(RobolectricTestRunner.class)
public class JWApplicationTest {

    @Test
    public void startOpensTheBrowserDatabaseAndTheServices() {
        Application app = RuntimeEnvironment.getApplication();
        // Opening read-only means the check creates nothing itself, and it throws if the app made
        // no database file.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("browser").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Set<String> tables = new HashSet<String>();
        // sqlite_master lists every schema object; the bound "table" filter keeps only tables.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[]{"table"});
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        for (String table : new String[]{"WEBSITE", "BOOKMARK", "CHANNEL", "SEARCH_HISTORY", "DOWNLOAD"}) {
            assertTrue(table, tables.contains(table));
        }
        assertNotNull(DBService.getInstance().getAllBookmark());

        assertNotNull(DownloadManager.getInstance());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void startOnADeviceWithStorageMakesTheCacheFolders() {
        // Storage is marked mounted first; onCreate is then run a second time in the same test, so
        // start sees that state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(new File(StorageUtils.getNewsCacheDir()).isDirectory());
        assertTrue(new File(StorageUtils.getAdsCacheDir()).isDirectory());
    }
}
