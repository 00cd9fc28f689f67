/*
 * Holds one row of the SEARCH_HISTORY table: a keyword and a Long created value, with a row id
 * that SearchHistoryDao fills after insert.
 */
package com.eltera.tools.greendao;

/**
 * Entity mapped to table "SEARCH_HISTORY".
 */
public class SearchHistory {

    private Long id;
    private String keyword;
    private Long created;

    /**
     * Arguments follow the column order id, keyword, created, as SearchHistoryDao.readEntity
     * passes them.
     */
    public SearchHistory(Long id, String keyword, Long created) {
        this.id = id;
        this.keyword = keyword;
        this.created = created;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

}
