// Stand-in for the vendor free-wifi plugin's ReqCallback (com.qihoo.freewifi.plugin.wifi): the
// answer of a password lookup.
package com.qihoo.freewifi.plugin.wifi;

import com.qihoo.freewifi.plugin.WiFiAPInfo;

import java.util.ArrayList;

public interface ReqCallback {

    void onSuccess(ArrayList<WiFiAPInfo> accessPoints);

    void onError(int code, String message);
}
