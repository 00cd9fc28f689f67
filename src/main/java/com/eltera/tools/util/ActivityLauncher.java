/*
 * Starts MainActivity, optionally carrying a URL as intent data, and reads the top activity from
 * the application's activity manager.
 */
package com.eltera.tools.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.eltera.JWApplication;
import com.eltera.main.MainActivity;

/**
 * 界面跳转
 */
public class ActivityLauncher {

    public static void openMainActivity(Activity activity) {
        openMainActivityWithUri(activity, null);
    }

    /**
     * Opens the main screen (a running one gets the intent in onNewIntent); a non-empty url goes
     * along as the intent data, which the main screen opens in the browser.
     */
    public static void openMainActivityWithUri(Context context, String url) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
        // reuses it instead of creating a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity requires NEW_TASK,
            // because there is no task to join.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (!TextUtils.isEmpty(url)) {
            intent.setData(Uri.parse(url));
        }
        context.startActivity(intent);
    }

    /**
     * The activity last set as top in the application's ActivityManager, or null.
     */
    public static Activity getCurrentActivity() {
        return JWApplication.getInstance().getActivityManager().getTopActivity();
    }
}
