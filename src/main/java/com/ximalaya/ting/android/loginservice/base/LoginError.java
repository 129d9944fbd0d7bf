package com.ximalaya.ting.android.loginservice.base;

/**
 * Why a login failed: the server's or the client's error code and its message.
 */
public class LoginError {
    private final int code;
    private final String message;

    public LoginError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
