/*
 * Runs one HTTP download on a pool thread. It marks the record RUNNING, streams the body to the
 * record's save path while hashing it with MD5, and reports progress to DownloadManager.update at
 * most every 500 ms. On success the record becomes SUCCESSFUL and its total size equals the bytes
 * read. Any exception, a non-2xx reply or an MD5 mismatch marks it FAILED and deletes the file.
 * The cancel flag set by remove stops the copy loop and skips every later report.
 */
package com.eltera.downloadprovider.impl;

import android.text.TextUtils;

import com.eltera.tools.greendao.Download;
import com.eltera.tools.net.HttpClient;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载一个文件, 把状态和进度写回下载记录。
 */
final class DownloadTask implements Runnable {
    // 进度最多每 500ms 写一次
    private static final long PROGRESS_INTERVAL = 500;

    final DownloadManager manager;
    final Download download;
    // 要校验的 md5, 为空时不校验
    final String md5;
    /**
     * Written by DownloadManager.remove on another thread and read in the copy loop; volatile
     * makes the change visible there.
     */
    volatile boolean canceled;

    DownloadTask(DownloadManager manager, Download download, String md5) {
        this.manager = manager;
        this.download = download;
        this.md5 = md5;
    }

    @Override
    public void run() {
        // Progress is reset because restarted downloads begin again from byte zero.
        download.setState(DownloadManager.STATUS_RUNNING);
        download.setRange(0L);
        manager.update(this);

        Response response = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            Request request = new Request.Builder().url(download.getUrl()).build();
            response = HttpClient.getInstance().getOkHttpClient().newCall(request).execute();
            // Any status outside 200 to 299 is turned into an exception, so the catch below marks
            // the record failed.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            MediaType type = body.contentType();
            if (type != null) {
                download.setMimetype(type.type() + "/" + type.subtype());
            }
            // contentLength is -1 when the size is unknown, and then the stored total is left as
            // it was.
            if (body.contentLength() > 0) {
                download.setTotle_size(body.contentLength());
            }

            in = body.byteStream();
            // Opening the stream empties the file that createFile made, as well as anything left
            // by an earlier run.
            out = new FileOutputStream(download.getSave_path());
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            long range = 0;
            long lastUpdate = System.currentTimeMillis();
            int count;
            while ((count = in.read(buffer)) != -1) {
                // Returning here still runs the finally block that closes the streams, but it
                // skips the delete and the final update below; the record and its file are left to
                // remove.
                if (canceled) {
                    return;
                }
                out.write(buffer, 0, count);
                digest.update(buffer, 0, count);
                range += count;
                // The time check limits database writes and change notices to about two a second,
                // however fast the chunks arrive.
                if (System.currentTimeMillis() - lastUpdate >= PROGRESS_INTERVAL) {
                    lastUpdate = System.currentTimeMillis();
                    download.setRange(range);
                    manager.update(this);
                }
            }
            out.flush();
            // %032x keeps leading zeros, so a digest whose first byte is 0x0f is written as
            // "0f..." rather than "f...". The comparison ignores case.
            if (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(String.format("%032x", new BigInteger(1, digest.digest())))) {
                throw new IOException("md5 mismatch");
            }
            download.setRange(range);
            // The total is set to the bytes actually read, so a missing Content-Length still ends
            // with range equal to total.
            download.setTotle_size(range);
            download.setState(DownloadManager.STATUS_SUCCESSFUL);
        } catch (Exception e) {
            download.setState(DownloadManager.STATUS_FAILED);
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (response != null) {
                response.close();
            }
        }
        if (download.getState() == DownloadManager.STATUS_FAILED) {
            // 失败时删除已建的文件, 再次下载可用原名
            new File(download.getSave_path()).delete();
        }
        // This final report also removes the task from the manager's map, because the state is now
        // SUCCESSFUL or FAILED.
        manager.update(this);
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
