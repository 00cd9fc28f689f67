/*
 * Plain data holder for one server answer entry: the point's mac, its ssid and its password.
 */
package com.qihoo.freewifi;

/**
 * A password the server returned for one access point.
 */
public class PwdEntry {
    public String mac;
    public String password;
    public String ssid;
}
