/*
 * Holds one alarm ring-type option: a title and a type fixed at construction, and a subtitle that
 * setSubTitle can change afterwards.
 */
package com.sdk.orion.lib.myalarm.bean;

/**
 * 闹钟铃声的类型: 电台、自定义、经典铃声
 */
public class OrionDefaultSetTypeBean {

    public enum Type {
        FM, CUSTOM, CLASSIC
    }

    private String title;
    private String subTitle;
    private Type type;

    public OrionDefaultSetTypeBean(String title, String subTitle, Type type) {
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
