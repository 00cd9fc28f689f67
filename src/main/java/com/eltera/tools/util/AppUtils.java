/*
 * Static helpers over Android services: device and build identifiers, the app version from the
 * package manager, asset reading, window brightness and the clipboard. Several methods are thin
 * aliases of a single implementation, so a change to setWindowBrightness or getVersionName reaches
 * all of their callers. Lookups that fail return fallback values instead of throwing.
 */
package com.eltera.tools.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUtils {

    /**
     * The Wi-Fi MAC address, sent as "mac" with every request.
     */
    public static String getDeviceKey(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The address string is returned exactly as the platform reports it.
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    /**
     * Build fields that tell the device model apart, hashed into the mid.
     */
    public static String getHardwareInfo(Context context) {
        // The fields are joined in this fixed order with no separator; reordering them changes
        // every value derived from the result.
        return Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
    }

    /**
     * What the router's auth packet identifies the phone by: its device key.
     */
    public static String getAuthData(Context context) {
        return getDeviceKey(context);
    }

    /**
     * versionName from the manifest, "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 requests only basic package data, which already includes the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * versionCode from the manifest, 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * Reads assets/fileName as UTF-8; "" when it cannot be read.
     */
    public static String readAssetFile(Context context, String fileName) {
        // Declared outside the try so that finally can close the stream even when reading fails
        // partway.
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4 KB chunks until read returns -1 at the end of the stream; a read may
            // fill less than the whole buffer.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The bytes are decoded only after the whole file is read, so a multi-byte character
            // split across two chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Sets this window's brightness: 0..255, or -1 to follow the system setting.
     */
    public static void setWindowBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // For example, 128 gives 128 / 255 ≈ 0.502. Any negative value, not only -1, selects the
        // system setting, and values above 255 are passed on above 1.0 without clamping.
        params.screenBrightness = brightness < 0
                ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : brightness / 255.0F;
        // The changed attributes take effect only once they are written back to the window.
        activity.getWindow().setAttributes(params);
    }

    public static void applyBrightness(Activity activity, int brightness) {
        setWindowBrightness(activity, brightness);
    }

    public static void setScreenBrightness(Activity activity, int brightness) {
        setWindowBrightness(activity, brightness);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label; the new clip replaces whatever the primary clip held before.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
