/*
 * Holds one download's settings, which DownloadManager.enqueue reads: an http or https address,
 * checked when the request is built, a target directory with an optional file name, and an
 * optional MD5 to check.
 */
package com.eltera.downloadprovider.impl;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 一个下载请求: 下载地址和保存目录。
 */
public class DownloadRequest {
    final Uri uri;
    File destinationDir;
    String fileName;
    String md5;

    public DownloadRequest(Uri uri) {
        String scheme = uri.getScheme();
        // The comparison is case-sensitive, and a relative Uri has a null scheme, so it is
        // rejected too.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }
        this.uri = uri;
    }

    /**
     * 保存到外部存储的公共目录, 如 DIRECTORY_DOWNLOADS 下的 subPath; subPath 以 / 结尾时只是目录, 文件名由地址猜出。
     */
    public void setDestinationInExternalPublicDir(String dirType, String subPath) {
        destinationDir = new File(Environment.getExternalStoragePublicDirectory(dirType), subPath);
        // Download/app.apk gives the directory Download and the name app.apk. Download/apps/ keeps
        // Download/apps as the directory and leaves fileName null, so enqueue guesses the name
        // from the address.
        if (!subPath.endsWith("/")) {
            fileName = destinationDir.getName();
            destinationDir = destinationDir.getParentFile();
        }
    }

    /**
     * 下载完成后校验文件的 md5 (十六进制), 不符时下载记为失败, 文件删除。
     */
    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
