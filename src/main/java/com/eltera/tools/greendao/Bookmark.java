/*
 * Holds one row of the BOOKMARK table in memory. BookmarkDao builds it from a cursor through the
 * constructor, in column order, and reads it back through the getters when binding an insert or
 * update. The extra selected flag lives only in memory.
 */
package com.eltera.tools.greendao;

/**
 * Entity mapped to table "BOOKMARK".
 */
public class Bookmark {

    /**
     * Null until the row is inserted; BookmarkDao then copies the SQLite row id into it.
     */
    private Long id;
    private String title;
    private String url;
    /**
     * Every column field is a boxed type, so null stands for "no value" and is written as SQL
     * NULL.
     */
    private Integer visits;
    private Long created;
    private Long date;
    /**
     * Written as 1 or 0 in an INTEGER column; any non-zero value read back becomes true.
     */
    private Boolean bookmark;
    private String favicon;

    /** Not a column: marks the row while the bookmark/history list is in edit mode. */
    private boolean selected;

    /**
     * The parameters follow the column order, so BookmarkDao.readEntity can pass cursor columns 0
     * to 7 straight through.
     */
    public Bookmark(Long id, String title, String url, Integer visits, Long created, Long date, Boolean bookmark, String favicon) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.visits = visits;
        this.created = created;
        this.date = date;
        this.bookmark = bookmark;
        this.favicon = favicon;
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

    public Integer getVisits() {
        return visits;
    }

    public void setVisits(Integer visits) {
        this.visits = visits;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Boolean getBookmark() {
        return bookmark;
    }

    public void setBookmark(Boolean bookmark) {
        this.bookmark = bookmark;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
