/*
 * Serves as the process-wide application object. onCreate publishes the instance and its
 * application context through the static getters, then installs CrashHandler as the default
 * uncaught-exception handler. It then sets up the database session, download module, statistics,
 * feedback push, device identity and cache directories, in that order. The static getters,
 * getDaoSession and getActivityManager all return null until onCreate has run.
 */
package com.eltera;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDexApplication;

import com.eltera.crashhandler.CrashHandler;
import com.eltera.downloadprovider.impl.DownloadManager;
import com.eltera.identity.DeviceIdentity;
import com.eltera.statistics.StatHelper;
import com.eltera.tools.greendao.CustomOpenHelper;
import com.eltera.tools.greendao.DBService;
import com.eltera.tools.greendao.DaoMaster;
import com.eltera.tools.greendao.DaoSession;
import com.eltera.tools.util.Logger;
import com.eltera.tools.util.StorageUtils;
import com.umeng.fb.push.FeedbackPush;

/**
 * desc : Application初始化
 */

public class JWApplication extends MultiDexApplication {
    private static final String TAG = "WebApplication:";

    /**
     * Set once in onCreate and never cleared, so it is null only before the application is
     * created.
     */
    private static JWApplication instance;

    private static Context context;

    private DaoSession mDaoSession;

    private boolean mIsMemeInit = false;

    private ActivityManager mActivityManager;

    public static JWApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logDebug(TAG, "onCreate");
        instance = this;
        context = getApplicationContext();
        // This is installed before the remaining setup, so an exception thrown by any later init
        // step reaches CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context));

        mActivityManager = new ActivityManager();

        initDatabase();

        initGlobalFonts();

        // 初始化下载模块
        initDownloadProvider();

        // MTA初始化
        StatHelper.init(context, false);

        // 友盟反馈推送服务
        FeedbackPush.getInstance(this).init(false);

        // 初始化设备识别与渠道
        DeviceIdentity.getInstance().init(context);

        StorageUtils.createCacheDirs(context);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        Logger.logDebug(TAG, "onTerminate");
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    private void initGlobalFonts() {
    }

    /**
     * Opens the "browser" database through CustomOpenHelper and builds one DaoSession for the
     * whole process. That session is both kept for getDaoSession and handed to DBService.
     */
    private void initDatabase() {
        //数据库获取
        CustomOpenHelper devOpenHelper = new CustomOpenHelper(context, "browser", null);
        // The database is opened synchronously on the calling thread, so onCreate blocks until it
        // is ready.
        SQLiteDatabase sqLiteDatabase = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(sqLiteDatabase);
        mDaoSession = daoMaster.newSession();
        DBService.getInstance().init(context, mDaoSession);
    }

    private void initDownloadProvider() {
        DownloadManager.init(context);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public ActivityManager getActivityManager() {
        return this.mActivityManager;
    }

}
