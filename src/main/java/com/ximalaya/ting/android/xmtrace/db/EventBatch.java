/*
 * Mutable holder that pairs the text of rows read in one go with the largest row id among them.
 */
package com.ximalaya.ting.android.xmtrace.db;

/**
 * 一次读出的若干行：每行一个事件 JSON，maxId 为其中最大的行 id
 */
public class EventBatch {
    private String content;
    /**
     * Defaults to 0 until setMaxId is called.
     */
    private int maxId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMaxId() {
        return maxId;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }
}
