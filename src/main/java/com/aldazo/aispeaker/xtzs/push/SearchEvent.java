package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted to run a search on the home page.
 */
public class SearchEvent {

    public final String keyword;

    public SearchEvent(String keyword) {
        this.keyword = keyword;
    }
}
