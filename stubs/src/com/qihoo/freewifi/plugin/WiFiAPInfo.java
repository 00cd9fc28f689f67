// Stand-in for the vendor free-wifi plugin's WiFiAPInfo (com.qihoo.freewifi.plugin): an access
// point the password lookup answered for.
package com.qihoo.freewifi.plugin;

public class WiFiAPInfo {

    public String ssid;
    public String mac;
    public boolean hasPassword;
}
