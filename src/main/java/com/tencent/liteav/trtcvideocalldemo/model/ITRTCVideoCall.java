package com.tencent.liteav.trtcvideocalldemo.model;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Module:   ITRTCVideoCall
 * <p>
 * Function: 一对一视频通话: IM 登录收邀请, TRTC 房间里通话
 */
public interface ITRTCVideoCall {
    int TYPE_AUDIO_CALL = 1;
    int TYPE_VIDEO_CALL = 2;

    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    void init();

    void addListener(TRTCVideoCallListener listener);

    void removeListener(TRTCVideoCallListener listener);

    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    void logout(ActionCallBack callback);

    /**
     * 呼叫: 进入通话房间 (ProfileManager 的 roomId), 等对方进房
     */
    void call(String userId);

    /**
     * 接听当前的邀请, 进入邀请的房间
     */
    void accept();

    /**
     * 挂断: 未接听的邀请被拒绝, 否则退出房间
     */
    void hangup();

    void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView);

    void startRemoteView(String userId, TXCloudVideoView txCloudVideoView);

    void setMicMute(boolean isMute);

    void switchCamera();
}
