/*
 * Holds a result code and message, filled by Gson from a response body.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

/**
 * 只带结果码和提示的返回，code 为 0 表示成功
 */
public class CommonResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
