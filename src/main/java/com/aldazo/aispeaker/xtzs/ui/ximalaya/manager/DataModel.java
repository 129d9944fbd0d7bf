/*
 * Generic response envelope that Gson fills; T is fixed by the TypeToken the parser passes in.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

/**
 * 接口返回的外层：code、message 和数据
 */
public class DataModel<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
