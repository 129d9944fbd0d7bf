/*
 * Implements every call event as an empty method, so a subclass overrides only the events it
 * needs; the call page's listener uses it and leaves onInvited empty.
 */
package com.tencent.liteav.trtcvideocalldemo.model;

import com.tencent.liteav.login.model.UserModel;

import java.util.List;

/**
 * 只关心部分事件时继承它
 */
public class TRTCVideoCallListenerAdapter implements TRTCVideoCallListener {
    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onInvited(String sponsor, UserModel remoteUser, List<String> userIdList, boolean isFromGroup, int callType) {
    }

    @Override
    public void onUserEnter(String userId) {
    }

    @Override
    public void onUserLeave(String userId) {
    }

    @Override
    public void onCallingCancel() {
    }

    @Override
    public void onCallingTimeout() {
    }
}
