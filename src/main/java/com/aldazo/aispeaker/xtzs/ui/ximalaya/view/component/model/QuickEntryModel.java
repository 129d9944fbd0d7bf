/*
 * Read-only entry of name, cover and link; none has a setter, so each starts null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

/**
 * 快捷入口：名称和 ovs:// 链接
 */
public class QuickEntryModel {
    private String name;
    private String cover;
    private String link;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getLink() {
        return link;
    }
}
