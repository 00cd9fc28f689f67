/*
 * Records per-key last-update times in a private SharedPreferences file and answers whether one is
 * older than the expiry window. init builds the single instance with double-checked locking.
 * getInstance returns null until init has run, so init must come before NewsDataProvider's first
 * successful network load.
 */
package com.eltera.news.easynews.model;

import android.content.Context;
import android.content.SharedPreferences;

public class NewsUpdateConfig {
    private String CACHE_TIME_NAME = "newsCacheTime";
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;
    /**
     * In milliseconds: 21,600,000 is 6 hours.
     */
    private int EXPIRE_TIME = 21600000;
    private static NewsUpdateConfig instance = null;

    public static void init(Context context) {
        if (null == instance) {
            synchronized (NewsUpdateConfig.class) {
                if (instance == null) {
                    instance = new NewsUpdateConfig(context);
                }
            }
        }
    }

    public static NewsUpdateConfig getInstance() {
        return instance;
    }

    public NewsUpdateConfig(Context context) {
        mSharedPreferences = context.getSharedPreferences(CACHE_TIME_NAME,
                Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }


    public void saveNewsUpdateTime(String key) {
        // Uses the shared editor; apply persists asynchronously.
        mEditor.putLong(key, System.currentTimeMillis()).apply();
    }

    public boolean isNewsUpdateTimeExpire(String key) {
        // A key never saved reads 0, so it always counts as expired.
        long oldTime = mSharedPreferences.getLong(key, 0);
        return System.currentTimeMillis() - oldTime > EXPIRE_TIME;
    }


}
