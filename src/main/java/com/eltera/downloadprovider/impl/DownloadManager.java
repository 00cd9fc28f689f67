/*
 * Keeps download records in a greenDAO table and runs each download as a DownloadTask on a pool of
 * three threads. enqueue reserves a unique file, inserts a PENDING row and starts a task. Each
 * task reports through update, which saves the row and drops finished tasks from the map. Every
 * change notifies CONTENT_URI, which the cursor from query watches. remove cancels a running task
 * under the lock that update takes. init must run once, after the application's DAO session
 * exists; until then getInstance returns null.
 */
package com.eltera.downloadprovider.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.eltera.JWApplication;
import com.eltera.tools.greendao.Download;
import com.eltera.tools.greendao.DownloadDao;
import com.eltera.tools.util.UrlUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载管理: 下载记录保存在 browser 数据库的 DOWNLOAD 表, 文件由 DownloadTask 通过 HTTP 下载。
 * 列表以 android.app.DownloadManager 的列名提供给界面。
 */
public class DownloadManager {
    /** 下载记录变化时通知的地址 */
    public static final Uri CONTENT_URI = Uri.parse("content://com.eltera.downloadprovider/my_downloads");

    /** 界面读取的本地文件路径列 */
    public static final String COLUMN_LOCAL_FILENAME = android.app.DownloadManager.COLUMN_LOCAL_FILENAME;

    /**
     * The platform's values are reused, so the status column from query compares directly with
     * android.app.DownloadManager constants, as openDownload does.
     */
    static final int STATUS_PENDING = android.app.DownloadManager.STATUS_PENDING;
    static final int STATUS_RUNNING = android.app.DownloadManager.STATUS_RUNNING;
    static final int STATUS_SUCCESSFUL = android.app.DownloadManager.STATUS_SUCCESSFUL;
    static final int STATUS_FAILED = android.app.DownloadManager.STATUS_FAILED;

    /**
     * Gives the DOWNLOAD columns the platform column names, with reason fixed at 0; ordering by
     * _id descending puts the newest record first.
     */
    private static final String QUERY = "SELECT \"_id\", \"NAME\" AS title, \"STATE\" AS status, 0 AS reason,"
            + " \"TOTLE_SIZE\" AS total_size, \"RANGE\" AS bytes_so_far, \"MIMETYPE\" AS media_type,"
            + " \"CREATED\" AS last_modified_timestamp, \"SAVE_PATH\" AS local_filename"
            + " FROM \"DOWNLOAD\" ORDER BY \"_id\" DESC";

    private static DownloadManager instance;

    final Context context;
    final DownloadDao downloadDao;
    // 最多同时下载 3 个
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Maps a record id to its live task. Every access holds this map's monitor, because pool
     * threads, enqueue and remove all use it.
     */
    private final HashMap<Long, DownloadTask> tasks = new HashMap<Long, DownloadTask>();

    public static void init(Context context) {
        instance = new DownloadManager(context.getApplicationContext());
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    private DownloadManager(Context context) {
        this.context = context;
        downloadDao = JWApplication.getInstance().getDaoSession().getDownloadDao();
        // 上次退出时未完成的下载重新开始
        for (Download download : downloadDao.queryBuilder()
                .where(DownloadDao.Properties.State.in(STATUS_PENDING, STATUS_RUNNING)).list()) {
            // Restarted tasks get no md5, so these downloads are not checked; DownloadTask also
            // starts them again from byte zero.
            start(download, null);
        }
    }

    /**
     * 加入下载队列
     *
     * @return 下载 id
     */
    public long enqueue(DownloadRequest request) {
        String url = request.uri.toString();
        // The file is created here, before any task runs, so two enqueues with the same name get
        // different files.
        File file = createFile(request.destinationDir,
                request.fileName != null ? request.fileName : UrlUtils.guessFileName(url, null, null));
        Download download = new Download(null, url, file.getName(), null, System.currentTimeMillis(),
                null, 0L, STATUS_PENDING, file.getAbsolutePath());
        // start keys the task map by download.getId(), so it depends on insert having set the new
        // id on the entity.
        long id = downloadDao.insert(download);
        notifyChange();
        start(download, request.md5);
        return id;
    }

    /**
     * 下载列表, 新的在前
     */
    public Cursor query() {
        Cursor cursor = downloadDao.getDatabase().rawQuery(QUERY, null);
        // The caller owns the cursor and must close it; the notification uri lets its observers
        // hear each notifyChange.
        cursor.setNotificationUri(context.getContentResolver(), CONTENT_URI);
        return cursor;
    }

    /**
     * 删除下载记录, 正在下载的停止
     *
     * @param deleteFile 同时删除文件
     */
    public void remove(long id, boolean deleteFile) {
        // The flag is set under the lock that update takes, so once this block ends that task
        // never writes the record back.
        synchronized (tasks) {
            DownloadTask task = tasks.remove(id);
            if (task != null) {
                task.canceled = true;
            }
        }
        Download download = downloadDao.load(id);
        if (download != null) {
            downloadDao.delete(download);
            if (deleteFile) {
                new File(download.getSave_path()).delete();
            }
            notifyChange();
        }
    }

    private void start(Download download, String md5) {
        DownloadTask task = new DownloadTask(this, download, md5);
        synchronized (tasks) {
            tasks.put(download.getId(), task);
        }
        // When all three threads are busy, further tasks wait in the pool's queue and their
        // records stay PENDING.
        executor.execute(task);
    }

    /**
     * Called from pool threads. The record is saved and a finished task removed in one locked
     * step; listeners are notified outside the lock.
     */
    final void update(DownloadTask task) {
        synchronized (tasks) {
            if (task.canceled) {
                return;
            }
            downloadDao.update(task.download);
            if (task.download.getState() == STATUS_SUCCESSFUL || task.download.getState() == STATUS_FAILED) {
                tasks.remove(task.download.getId());
            }
        }
        notifyChange();
    }

    private void notifyChange() {
        context.getContentResolver().notifyChange(CONTENT_URI, null);
    }

    /**
     * 在目录下建一个不重名的文件: name.apk, name-1.apk, name-2.apk ...
     */
    private static synchronized File createFile(File dir, String fileName) {
        // The result is not checked; a missing directory shows up as the IOException from
        // createNewFile.
        dir.mkdirs();
        int dot = fileName.lastIndexOf('.');
        String base = dot < 0 ? fileName : fileName.substring(0, dot);
        String ext = dot < 0 ? "" : fileName.substring(dot);
        File file = new File(dir, fileName);
        try {
            for (int i = 1; !file.createNewFile(); i++) {
                file = new File(dir, base + "-" + i + ext);
            }
        } catch (IOException e) {
            // 无法创建时由 DownloadTask 记为失败
        }
        return file;
    }
}
