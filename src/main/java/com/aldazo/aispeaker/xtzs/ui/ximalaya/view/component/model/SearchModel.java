/*
 * Read-only search bar data: two long ids and the hint text, reading 0 or null until filled.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

/**
 * 搜索栏楼层：所在频道和搜索框提示语
 */
public class SearchModel {
    private long channel_id;
    private long general_id;
    private String placeholder;

    public long getChannel_id() {
        return channel_id;
    }

    public long getGeneral_id() {
        return general_id;
    }

    public String getPlaceholder() {
        return placeholder;
    }
}
