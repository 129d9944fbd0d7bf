package com.tencent.liteav.trtcvideocalldemo.model;

import com.tencent.liteav.login.model.UserModel;

import java.util.List;

/**
 * Module:   TRTCVideoCallListener
 * <p>
 * Function: 通话事件, 在主线程回调
 */
public interface TRTCVideoCallListener {
    void onError(int code, String msg);

    /**
     * 收到邀请
     *
     * @param sponsor     邀请对应的通话记录 id
     * @param remoteUser  邀请方
     * @param userIdList  被邀请的人
     * @param isFromGroup 是否群组邀请
     * @param callType    1 语音, 2 视频
     */
    void onInvited(String sponsor, UserModel remoteUser, List<String> userIdList, boolean isFromGroup, int callType);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    /**
     * 邀请被对方取消
     */
    void onCallingCancel();

    /**
     * 呼叫无人进房, 或邀请未接听, 已超时
     */
    void onCallingTimeout();
}
