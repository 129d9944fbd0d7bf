/*
 * Value key for grouping devices under a type header. equals and hashCode both use the title and
 * the picture URL and allow nulls, so equal pairs always produce equal hashes.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.text.TextUtils;

/**
 * 设备列表中一组设备的标题: 类型名称和图片, 作为分组的 key
 */
public class SmartHomeHeaderData {
    private String title;
    private String picUrl;

    public SmartHomeHeaderData(String title, String picUrl) {
        this.title = title;
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SmartHomeHeaderData)) {
            return false;
        }
        SmartHomeHeaderData other = (SmartHomeHeaderData) o;
        return TextUtils.equals(title, other.title) && TextUtils.equals(picUrl, other.picUrl);
    }

    @Override
    public int hashCode() {
        // A null part contributes 0. For example, (null, null) hashes to 0.
        return (title == null ? 0 : title.hashCode()) * 31 + (picUrl == null ? 0 : picUrl.hashCode());
    }
}
