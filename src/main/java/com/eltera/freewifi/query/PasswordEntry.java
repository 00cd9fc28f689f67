package com.eltera.freewifi.query;

/**
 * A password lookup hit for one access point. The type is the ordinal of
 * AccessPoint.ConnectType: 1 library password, 2 own hotspot, 3 360.
 */
public class PasswordEntry {
    private String bssid;
    private int type;
    private String password;

    public PasswordEntry(String bssid, int type, String password) {
        this.bssid = bssid;
        this.type = type;
        this.password = password;
    }

    public String getBssid() {
        return bssid;
    }

    public int getType() {
        return type;
    }

    public String getPassword() {
        return password;
    }
}
