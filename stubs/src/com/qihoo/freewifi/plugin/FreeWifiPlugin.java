// Stand-in for the vendor free-wifi plugin's entry class (com.qihoo.freewifi.plugin): the context the
// host hands it in init (null before), the module name sent as User-Agent and the debug switch.
package com.qihoo.freewifi.plugin;

import android.content.Context;

public class FreeWifiPlugin {

    public static final String MODULE_NAME = "FreeWifiPlugin";
    public static final boolean DBG_ENABLE = false;

    private static Context context;

    public static void init(Context hostContext) {
        context = hostContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
