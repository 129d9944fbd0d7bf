// Stand-in for the TRTC call demo's login module (outside code, not served). The demo asks its user-signature
// server to sign the user in for the call service; that server cannot be had, so the signature is issued here for
// the service's app id. It also keeps the speaker and the call that the app is placing.
package com.tencent.liteav.login.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class ProfileManager {
    /** The call service's app id that the signature server signs for. */
    private static final int SDK_APP_ID = 1400324382;
    private static final ProfileManager sInstance = new ProfileManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UserModel mUserModel;
    private String mSpeakerSn;
    private String mSpeakerSig;
    private String mSpeakerName;
    private int mRoomId;
    private String mCallRecordId;

    public static ProfileManager getInstance() {
        return sInstance;
    }

    public void login(String userId, String userName, final LoginInfoCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            mHandler.post(() -> callback.onFailed(-1, "userId is empty"));
            return;
        }
        final UserModel userModel = new UserModel();
        userModel.userId = userId;
        userModel.userName = userName;
        userModel.userSig = UUID.randomUUID().toString();
        mUserModel = userModel;
        mHandler.post(() -> callback.onSuccess(userModel, SDK_APP_ID));
    }

    public void logout(final ActionCallback callback) {
        mUserModel = null;
        mHandler.post(callback::onSuccess);
    }

    /** The signed-in user, or null. */
    public UserModel getUserModel() {
        return mUserModel;
    }

    public String getSpeakerSn() {
        return mSpeakerSn;
    }

    public void setSpeakerSn(String speakerSn) {
        mSpeakerSn = speakerSn;
    }

    public String getSpeakerSig() {
        return mSpeakerSig;
    }

    public void setSpeakerSig(String speakerSig) {
        mSpeakerSig = speakerSig;
    }

    public String getSpeakerName() {
        return mSpeakerName;
    }

    public void setSpeakerName(String speakerName) {
        mSpeakerName = speakerName;
    }

    public int getRoomId() {
        return mRoomId;
    }

    public void setRoomId(int roomId) {
        mRoomId = roomId;
    }

    public String getCallRecordId() {
        return mCallRecordId;
    }

    public void setCallRecordId(String callRecordId) {
        mCallRecordId = callRecordId;
    }

    public interface LoginInfoCallback {
        void onSuccess(UserModel userModel, int appId);

        void onFailed(int errCode, String errMsg);
    }

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }
}
