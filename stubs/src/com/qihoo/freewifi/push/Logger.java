// Stand-in for the vendor free-wifi plugin's logger (com.qihoo.freewifi.push): ee logs at error
// level.
package com.qihoo.freewifi.push;

import android.util.Log;

public class Logger {

    public static void ee(String tag, String message) {
        Log.e(tag, message);
    }
}
