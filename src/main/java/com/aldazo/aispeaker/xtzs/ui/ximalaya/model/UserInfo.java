/*
 * Maps the platform's user profile. The annotations bind the camel-case fields to the response
 * keys nickname, is_vip and avatar_url, so renaming a Java field does not change the key it is
 * read from.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model;

import com.google.gson.annotations.SerializedName;

/**
 * 内容平台的用户资料
 */
public class UserInfo {
    private long id;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("is_vip")
    private boolean vip;
    @SerializedName("avatar_url")
    private String avatarUrl;

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isVip() {
        return vip;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
