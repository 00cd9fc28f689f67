/*
 * Holds one row of the CHANNEL table: a name and tag, a sort position and a selected flag.
 * ChannelDao builds it from a cursor and reads it back through the getters.
 */
package com.eltera.tools.greendao;

/**
 * Entity mapped to table "CHANNEL".
 */
public class Channel {

    /**
     * Null before insert; ChannelDao fills it from the SQLite row id.
     */
    private Long id;
    private String name;
    private String tag;
    /**
     * Boxed, so a channel may have no position; ChannelDao then writes NULL.
     */
    private Integer orderId;
    /**
     * Stored as 1 or 0; null is kept as SQL NULL rather than treated as false.
     */
    private Boolean selected;

    /**
     * The parameter order is the column order that ChannelDao.readEntity reads.
     */
    public Channel(Long id, String name, String tag, Integer orderId, Boolean selected) {
        this.id = id;
        this.name = name;
        this.tag = tag;
        this.orderId = orderId;
        this.selected = selected;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

}
