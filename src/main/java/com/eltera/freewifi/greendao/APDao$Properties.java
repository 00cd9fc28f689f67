package com.eltera.freewifi.greendao;

import de.greenrobot.dao.Property;

/**
 * Ordinals 0 to 9 follow the column positions used in APDao. Only Id is the primary key, and it
 * maps to column _id.
 */
public class APDao$Properties {

    public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Bssid = new Property(1, String.class, "bssid", false, "BSSID");
    public final static Property Ssid = new Property(2, String.class, "ssid", false, "SSID");
    public final static Property Pwd = new Property(3, String.class, "pwd", false, "PWD");
    public final static Property Security = new Property(4, Integer.class, "security", false, "SECURITY");
    public final static Property Longitude = new Property(5, String.class, "longitude", false, "LONGITUDE");
    public final static Property Latitude = new Property(6, String.class, "latitude", false, "LATITUDE");
    /**
     * Declared Boolean although the column is INTEGER; APDao converts between 1/0 and true/false.
     */
    public final static Property Shared = new Property(7, Boolean.class, "shared", false, "SHARED");
    public final static Property Connect_count = new Property(8, Integer.class, "connect_count", false, "CONNECT_COUNT");
    public final static Property Update_time = new Property(9, Long.class, "update_time", false, "UPDATE_TIME");
};
