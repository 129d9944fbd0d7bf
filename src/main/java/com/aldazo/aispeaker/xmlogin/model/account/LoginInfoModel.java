package com.aldazo.aispeaker.xmlogin.model.account;

/**
 * The login result as older versions saved it.
 */
public class LoginInfoModel {
    public long uid;
    public String token;
    public String nickname;
    public String mobile;
}
