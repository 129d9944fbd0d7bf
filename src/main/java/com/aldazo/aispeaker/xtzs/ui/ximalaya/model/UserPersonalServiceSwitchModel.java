/*
 * Holds whether personalized recommendations are shown, as read from a response, with no setter.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model;

/**
 * 个性化推荐开关
 */
public class UserPersonalServiceSwitchModel {
    private boolean show_recommend;

    public boolean isShow_recommend() {
        return show_recommend;
    }
}
