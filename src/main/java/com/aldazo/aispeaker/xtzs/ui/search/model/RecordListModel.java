/*
 * One suggested search keyword; no code here assigns it, so getKeyword returns null unless it is
 * set from outside this class.
 */
package com.aldazo.aispeaker.xtzs.ui.search.model;

/**
 * 联想到的搜索词
 */
public class RecordListModel {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
