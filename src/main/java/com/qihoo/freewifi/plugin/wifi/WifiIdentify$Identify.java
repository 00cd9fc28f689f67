package com.qihoo.freewifi.plugin.wifi;

public class WifiIdentify$Identify {
    // a user-visible name for the wifi
    public String name;

    public WifiIdentify$Identify(String name) {
        // The name is public and mutable; changing it after the object is used as a hash key
        // breaks lookups.
        this.name = name;
    }

    @Override
    public boolean equals(Object another) {
        if (another == null || !(another instanceof WifiIdentify$Identify)) {
            return false;
        }
        // Two separately built objects with the same name are equal, and a null name throws here.
        return this == another ||
                this.name.equals(((WifiIdentify$Identify) another).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
