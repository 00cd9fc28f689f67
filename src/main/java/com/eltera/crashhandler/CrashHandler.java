/*
 * When set as an uncaught-exception handler, it puts the error's stack trace text in an extra,
 * starts CrashActivity in a new task and kills the current process.
 */
package com.eltera.crashhandler;

import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/**
 * Shows an uncaught error on CrashActivity, then ends the crashed process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Intent intent = new Intent(context, CrashActivity.class);
        intent.putExtra("error", Log.getStackTraceString(ex));
        // NEW_TASK is needed because the context may not be an Activity; CLEAR_TASK drops the
        // activities of the crashed task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // The process ends here and no earlier handler is called.
        Process.killProcess(Process.myPid());
    }
}
