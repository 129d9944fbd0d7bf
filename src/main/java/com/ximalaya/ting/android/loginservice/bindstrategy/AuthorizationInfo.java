package com.ximalaya.ting.android.loginservice.bindstrategy;

/**
 * The passport's answer to a third-party authorization: code 0 with the key that logs in.
 */
public class AuthorizationInfo {
    private int code;
    private String key;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }
}
