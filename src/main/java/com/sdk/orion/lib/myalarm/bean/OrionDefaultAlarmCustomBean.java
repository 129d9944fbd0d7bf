/*
 * Holds one custom alarm content option: a title and a type fixed in the constructor, and a
 * subtitle that setSubTitle can replace later.
 */
package com.sdk.orion.lib.myalarm.bean;

/**
 * 自定义闹钟的内容类型: 音乐、有声节目、新闻、广播
 */
public class OrionDefaultAlarmCustomBean {

    public enum Type {
        MUSIC, FM, NEWS, BROADCAST
    }

    private String title;
    private String subTitle;
    private Type type;

    public OrionDefaultAlarmCustomBean(String title, String subTitle, Type type) {
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Type getType() {
        return type;
    }
}
