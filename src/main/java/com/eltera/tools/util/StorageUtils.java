/*
 * Builds paths under external storage for the app's cache folders and the shared Download folder,
 * and creates them when the storage is mounted. The package part of the cache paths is a static
 * value set only by createCacheDirs. Until that call, the getters return paths containing "null"
 * in place of the package.
 */
package com.eltera.tools.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {
    private static String packageName;
    /**
     * Read once when the class loads, so a later change of external storage root is not reflected.
     */
    private final static String dataRoot = Environment.getExternalStorageDirectory() + "/android/data/";

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * dataRoot + "<package>/.httpcache/"
     */
    public static String getHttpCacheDir() {
        // With package name com.example this is the storage root followed by
        // "/android/data/com.example/.httpcache/".
        return dataRoot + packageName + "/.httpcache/";
    }

    /**
     * dataRoot + "<package>/.newscache/"
     */
    public static String getNewsCacheDir() {
        return dataRoot + packageName + "/.newscache/";
    }

    /**
     * dataRoot + "<package>/.adscache/"
     */
    public static String getAdsCacheDir() {
        return dataRoot + packageName + "/.adscache/";
    }

    /**
     * dataRoot + "<package>/.memecache/"
     */
    public static String getMemeCacheDir() {
        return dataRoot + packageName + "/.memecache/";
    }

    /**
     * external storage + "/Download/"
     */
    public static String getDownloadDir() {
        return Environment.getExternalStorageDirectory() + "/Download/";
    }

    /**
     * Sets the package name even when storage is unmounted, so the getters work afterwards
     * although nothing is created; mkdirs results are ignored, and the Download folder sits
     * outside the package folder.
     */
    public static void createCacheDirs(Context context) {
        packageName = context.getPackageName();
        if (isSdCardMounted()) {
            File file = new File(getHttpCacheDir());
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(getNewsCacheDir());
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(getAdsCacheDir());
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(getMemeCacheDir());
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(getDownloadDir());
            if (!file.exists()) {
                file.mkdirs();
            }
        }
    }
}
