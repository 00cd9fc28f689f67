/*
 * Keeps weak references to one main and one top activity, so holding them here never keeps either
 * activity alive. Each setter replaces the earlier reference, and each getter returns null before
 * its setter has been called or once the activity has been collected.
 */
package com.eltera;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Description : 持有主 Activity 与栈顶 Activity 的弱引用
 */

public class ActivityManager {

    private WeakReference<Activity> mMainActivityRef;
    private WeakReference<Activity> mTopActivityRef;

    public void setMainActivity(Activity activity) {
        mMainActivityRef = new WeakReference<>(activity);
    }

    public Activity getMainActivity() {
        return mMainActivityRef != null ? mMainActivityRef.get() : null;
    }

    public void setTopActivity(Activity activity) {
        mTopActivityRef = new WeakReference<>(activity);
    }

    public Activity getTopActivity() {
        return mTopActivityRef != null ? mTopActivityRef.get() : null;
    }

}
