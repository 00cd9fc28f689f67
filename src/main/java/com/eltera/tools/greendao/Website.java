/*
 * Holds one row of the WEBSITE table in memory. WebsiteDao fills it through the ten-argument
 * constructor in column order and reads it back through the getters. The no-argument constructor
 * lets callers build an empty object and set only the fields they need.
 */
package com.eltera.tools.greendao;

/**
 * Entity mapped to table "WEBSITE".
 */
public class Website {

    /**
     * Null until inserted; WebsiteDao then writes in the SQLite row id.
     */
    private Long id;
    private String title;
    private String url;
    private String iconUrl;
    /**
     * type and adType are boxed Integers, so each can be null and is then written as NULL.
     */
    private Integer type;
    private String className;
    private String taid;
    /**
     * A null orderId is stored as NULL, not 0.
     */
    private Integer orderId;
    /**
     * Stored as 1 or 0; null stays NULL.
     */
    private Boolean editable;
    private Integer adType;

    /**
     * Every field starts as null, so an object built this way and inserted unchanged gives a row
     * with only the row id set.
     */
    public Website() {
    }

    /**
     * The arguments follow the column order id, title, url, iconUrl, type, className, taid,
     * orderId, editable, adType.
     */
    public Website(Long id, String title, String url, String iconUrl, Integer type, String className, String taid, Integer orderId, Boolean editable, Integer adType) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.iconUrl = iconUrl;
        this.type = type;
        this.className = className;
        this.taid = taid;
        this.orderId = orderId;
        this.editable = editable;
        this.adType = adType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTaid() {
        return taid;
    }

    public void setTaid(String taid) {
        this.taid = taid;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the boxed value, so callers that unbox it must first check for null.
     */
    public Boolean getEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

}
