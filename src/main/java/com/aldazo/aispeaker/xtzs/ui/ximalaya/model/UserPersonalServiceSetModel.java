/*
 * Holds the numeric result code returned after setting the recommendation switch.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model;

/**
 * 设置个性化推荐开关的结果，ret 为 0 表示成功
 */
public class UserPersonalServiceSetModel {
    private int ret;

    public int getRet() {
        return ret;
    }
}
