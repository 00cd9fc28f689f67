package com.eltera.freewifi.greendao;

/**
 * Entity mapped to table "AP": a password stored for one access point, keyed by BSSID.
 */
public class AP {

    private Long id;
    private String bssid;
    private String ssid;
    private String pwd;
    private Integer security;
    private String longitude;
    private String latitude;
    private Boolean shared;
    private Integer connect_count;
    private Long update_time;

    public AP(Long id, String bssid, String ssid, String pwd, Integer security, String longitude, String latitude, Boolean shared, Integer connect_count, Long update_time) {
        this.id = id;
        this.bssid = bssid;
        this.ssid = ssid;
        this.pwd = pwd;
        this.security = security;
        this.longitude = longitude;
        this.latitude = latitude;
        this.shared = shared;
        this.connect_count = connect_count;
        this.update_time = update_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public Integer getSecurity() {
        return security;
    }

    public void setSecurity(Integer security) {
        this.security = security;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Boolean getShared() {
        return shared;
    }

    public void setShared(Boolean shared) {
        this.shared = shared;
    }

    public Integer getConnect_count() {
        return connect_count;
    }

    public void setConnect_count(Integer connect_count) {
        this.connect_count = connect_count;
    }

    public Long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Long update_time) {
        this.update_time = update_time;
    }

}
