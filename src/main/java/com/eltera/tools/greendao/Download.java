/*
 * Holds one row of the DOWNLOAD table in memory, filled all at once by the constructor or field by
 * field by the setters. Each field is read and written as it is, with nothing checked or derived.
 */
package com.eltera.tools.greendao;

/**
 * Entity mapped to table "DOWNLOAD".
 */
public class Download {

    /**
     * Null until a row id is assigned.
     */
    private Long id;
    private String url;
    private String name;
    private String mimetype;
    private Long created;
    /**
     * Boxed like every other field, so null means no value; the odd name is used by the getter and
     * setter as well.
     */
    private Long totle_size;
    private Long range;
    /**
     * Any Integer is accepted; no range is checked here.
     */
    private Integer state;
    private String save_path;

    /**
     * Takes every field in the order of the table's columns, with id first.
     */
    public Download(Long id, String url, String name, String mimetype, Long created, Long totle_size, Long range, Integer state, String save_path) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.mimetype = mimetype;
        this.created = created;
        this.totle_size = totle_size;
        this.range = range;
        this.state = state;
        this.save_path = save_path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMimetype() {
        return mimetype;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    /**
     * The accessor names keep the field's underscore and spelling, so property-style callers must
     * use getTotle_size and setTotle_size.
     */
    public Long getTotle_size() {
        return totle_size;
    }

    public void setTotle_size(Long totle_size) {
        this.totle_size = totle_size;
    }

    public Long getRange() {
        return range;
    }

    public void setRange(Long range) {
        this.range = range;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    /**
     * Returns the stored string unchanged; nothing here checks that the path exists.
     */
    public String getSave_path() {
        return save_path;
    }

    public void setSave_path(String save_path) {
        this.save_path = save_path;
    }

}
