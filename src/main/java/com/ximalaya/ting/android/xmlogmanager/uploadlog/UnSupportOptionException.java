/*
 * An unchecked error for an unsupported option, carrying a numeric code that callers read with
 * getCode.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

/**
 * 配置不合法，code 5 表示调试包里要暴露给开发者的错误
 */
public class UnSupportOptionException extends RuntimeException {
    private final int code;

    public UnSupportOptionException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
