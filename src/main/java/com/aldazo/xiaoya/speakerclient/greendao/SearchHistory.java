/*
 * Entity mapped by SearchHistoryDao to columns in this order: id to _id, searchHistory to
 * search_history, searchTime to search_time.
 */
package com.aldazo.xiaoya.speakerclient.greendao;

/**
 * One search the user made, with the time it was made; kept in the app's database.
 */
public class SearchHistory {
    /**
     * A null id means the row is not inserted yet. hasKey tests it, and updateKeyAfterInsert fills
     * it with the new row id.
     */
    private Long id;
    private String searchHistory;
    /**
     * A primitive, so a new object has 0 here and the column is declared NOT NULL.
     */
    private long searchTime;

    public SearchHistory() {
    }

    public SearchHistory(Long id, String searchHistory, long searchTime) {
        this.id = id;
        this.searchHistory = searchHistory;
        this.searchTime = searchTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(String searchHistory) {
        this.searchHistory = searchHistory;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
