// Stand-in for the AMap search SDK (a map service, outside code): a place found by a search.
package com.amap.api.services.core;

public class PoiItem {

    private final String mTitle;
    private final String mSnippet;

    public PoiItem(String title, String snippet) {
        mTitle = title;
        mSnippet = snippet;
    }

    public String getTitle() {
        return mTitle;
    }

    /** The place's address. */
    public String getSnippet() {
        return mSnippet;
    }
}
