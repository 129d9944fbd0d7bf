/*
 * Parcelable holder of a page address and an integer type, sent to the web page activity as an
 * intent extra and rebuilt through CREATOR.
 */
package com.sina.weibo.sdk.web;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 网页页面的请求数据：要打开的地址与请求类型
 */
public class BaseWebViewRequestData implements Parcelable {
    public static final Creator<BaseWebViewRequestData> CREATOR = new WebViewRequestDataCreator();

    private final String url;
    private final int type;

    public BaseWebViewRequestData(String url, int type) {
        this.url = url;
        this.type = type;
    }

    /**
     * Reads in the same order writeToParcel writes, string then int; changing the order in only
     * one of them breaks the rebuilt object.
     */
    BaseWebViewRequestData(Parcel in) {
        url = in.readString();
        type = in.readInt();
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(type);
    }
}
