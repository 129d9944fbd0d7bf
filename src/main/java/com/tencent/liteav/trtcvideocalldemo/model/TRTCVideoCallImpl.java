/*
 * Runs one-to-one calls by combining IM signaling for invitations with a TRTC room for media. A
 * caller enters the room from ProfileManager and arms a one-minute timeout, which is disarmed when
 * a remote user enters. A callee receives an invitation, keeps its id and room until accept,
 * reject, cancel or timeout clears it, and copies the room and record id into ProfileManager.
 * login must succeed first, because enterRoom uses the user id and signature it stores. Room and
 * signaling events reach registered listeners as TRTCVideoCallListener calls.
 */
package com.tencent.liteav.trtcvideocalldemo.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.liteav.login.model.UserModel;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Module:   TRTCVideoCallImpl
 * <p>
 * Function: 一对一视频通话的实现. 呼叫方先进房等对方进房; 被叫方收到 IM 邀请, 接听后进入邀请里的房间.
 * 邀请的数据: {"call_type":2, "room_id":房间号, "call_record_id":通话记录, "user_name":邀请方昵称}
 */
public class TRTCVideoCallImpl implements ITRTCVideoCall {
    private static final String TAG = "TRTCVideoCallImpl";
    /**
     * 呼叫后一分钟无人进房即超时
     */
    private static final long CALL_TIMEOUT_MS = 60 * 1000L;

    /**
     * Single shared instance, created on first use by sharedInstance.
     */
    private static TRTCVideoCallImpl sInstance;

    private final Context mContext;
    /**
     * Main-thread handler used only to post and cancel the call timeout.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered listeners, kept without duplicates by addListener.
     */
    private final List<TRTCVideoCallListener> mListeners = new ArrayList<>();
    private TRTCCloud mTRTCCloud;
    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;
    /**
     * 未应答的邀请和它的房间
     */
    private String mInviteId;
    /**
     * Room number from the pending invitation, entered by accept.
     */
    private int mInviteRoomId;

    public static synchronized ITRTCVideoCall sharedInstance(Context context) {
        if (sInstance == null) {
            // The application context is stored so the singleton does not hold on to the activity
            // that first asked for it.
            sInstance = new TRTCVideoCallImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    private TRTCVideoCallImpl(Context context) {
        mContext = context;
    }

    @Override
    public void init() {
        V2TIMManager.getSignalingManager().addSignalingListener(mSignalingListener);
    }

    @Override
    public void addListener(TRTCVideoCallListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(TRTCVideoCallListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void login(int sdkAppId, final String userId, final String userSig, final ActionCallBack callback) {
        // The app id is kept even if login fails; the user id and signature are stored only on
        // success.
        mSdkAppId = sdkAppId;
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mUserId = userId;
                mUserSig = userSig;
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    @Override
    public void logout(final ActionCallBack callback) {
        // Ends any pending invitation and room before logging out of IM.
        hangup();
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                mUserId = null;
                mUserSig = null;
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    @Override
    public void call(String userId) {
        Log.d(TAG, "call " + userId + " in room " + ProfileManager.getInstance().getRoomId());
        // The userId argument is used only in the log line; the room number comes from
        // ProfileManager.
        enterRoom(ProfileManager.getInstance().getRoomId());
        // If no remote user enters within 60000 ms, mCallTimeoutTask leaves the room and reports a
        // timeout.
        mHandler.postDelayed(mCallTimeoutTask, CALL_TIMEOUT_MS);
    }

    @Override
    public void accept() {
        if (mInviteId == null) {
            return;
        }
        V2TIMManager.getSignalingManager().accept(mInviteId, null, null);
        // Clearing the id first means a later hangup finds no pending invitation, so reject is not
        // sent after accepting.
        mInviteId = null;
        enterRoom(mInviteRoomId);
    }

    private void reject() {
        // No-op when there is no pending invitation, for example after accept, cancel or timeout.
        if (mInviteId == null) {
            return;
        }
        V2TIMManager.getSignalingManager().reject(mInviteId, null, null);
        mInviteId = null;
    }

    @Override
    public void hangup() {
        // Rejects only a still-pending invitation, then leaves the room if one was entered.
        reject();
        exitRoom();
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView txCloudVideoView) {
        cloud().startLocalPreview(isFrontCamera, txCloudVideoView);
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView txCloudVideoView) {
        cloud().startRemoteView(userId, txCloudVideoView);
    }

    @Override
    public void setMicMute(boolean isMute) {
        cloud().muteLocalAudio(isMute);
    }

    @Override
    public void switchCamera() {
        cloud().switchCamera();
    }

    private TRTCCloud cloud() {
        // Created lazily; exitRoom sets it back to null, so the next use fetches the shared
        // instance again.
        if (mTRTCCloud == null) {
            mTRTCCloud = TRTCCloud.sharedInstance(mContext);
        }
        return mTRTCCloud;
    }

    private void enterRoom(int roomId) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(mSdkAppId, mUserId, mUserSig, roomId, "",
                ProfileManager.getInstance().getSpeakerSig());
        // The anchor role lets this user publish audio and video, not only receive them.
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        // Set on every entry so room events always reach this object's listener.
        cloud().setListener(mTRTCCloudListener);
        cloud().enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // Audio starts right after asking to enter; the camera is started separately by
        // openCamera.
        cloud().startLocalAudio();
    }

    private void exitRoom() {
        // Always drops a pending timeout, even when no room was entered.
        mHandler.removeCallbacks(mCallTimeoutTask);
        if (mTRTCCloud != null) {
            mTRTCCloud.stopLocalPreview();
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
            // Nulling the reference makes repeated exitRoom calls do nothing but remove the
            // timeout.
            mTRTCCloud = null;
        }
    }

    private List<TRTCVideoCallListener> listeners() {
        // Dispatch iterates over a copy, so a listener can add or remove listeners during a
        // callback without a ConcurrentModificationException.
        return new ArrayList<>(mListeners);
    }

    private final Runnable mCallTimeoutTask = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "call timeout");
            // Leaves the room before telling listeners, so they see the call already torn down.
            exitRoom();
            for (TRTCVideoCallListener listener : listeners()) {
                listener.onCallingTimeout();
            }
        }
    };

    private final TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // Only a negative result is treated as failure: -1 leaves the room and reports
            // onError(-1, ...); zero or positive values are ignored.
            if (result < 0) {
                exitRoom();
                for (TRTCVideoCallListener listener : listeners()) {
                    listener.onError((int) result, "进房失败");
                }
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // Someone joined, so the call no longer times out.
            mHandler.removeCallbacks(mCallTimeoutTask);
            for (TRTCVideoCallListener listener : listeners()) {
                listener.onUserEnter(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            // Only reported; leaving the room is left to the listener, such as the activity's
            // hangup.
            for (TRTCVideoCallListener listener : listeners()) {
                listener.onUserLeave(userId);
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // Any SDK error leaves the room before listeners hear of it.
            exitRoom();
            for (TRTCVideoCallListener listener : listeners()) {
                listener.onError(errCode, errMsg);
            }
        }
    };

    private final V2TIMSignalingListener mSignalingListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList,
                                           String data) {
            JSONObject json;
            try {
                // Invitation data that is not JSON is logged and dropped, leaving any earlier
                // pending invitation in place.
                json = new JSONObject(data);
            } catch (JSONException e) {
                Log.d(TAG, "onReceiveNewInvitation, bad data: " + data);
                return;
            }
            // A new invitation replaces any earlier pending one.
            mInviteId = inviteID;
            // A missing room_id gives 0 and a missing call_record_id gives an empty string.
            mInviteRoomId = json.optInt("room_id");
            String callRecordId = json.optString("call_record_id");
            // Stored in ProfileManager so the call page can read the record id when it uploads
            // call states.
            ProfileManager.getInstance().setRoomId(mInviteRoomId);
            ProfileManager.getInstance().setCallRecordId(callRecordId);
            UserModel remoteUser = new UserModel();
            remoteUser.userId = inviter;
            remoteUser.userName = json.optString("user_name");
            for (TRTCVideoCallListener listener : listeners()) {
                // Example: data {"room_id":1234,"call_record_id":"r1","user_name":"A"} with an
                // empty groupID reports record "r1", isFromGroup false and call type 2, since a
                // missing call_type defaults to video.
                listener.onInvited(callRecordId, remoteUser, inviteeList, !TextUtils.isEmpty(groupID),
                        json.optInt("call_type", TYPE_VIDEO_CALL));
            }
        }

        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            // Only the pending invitation is cleared; events for other invitation ids are ignored.
            if (inviteID.equals(mInviteId)) {
                mInviteId = null;
                for (TRTCVideoCallListener listener : listeners()) {
                    listener.onCallingCancel();
                }
            }
        }

        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            // Timeouts of other invitation ids are ignored; a match clears the pending id so a
            // later accept or reject does nothing.
            if (inviteID.equals(mInviteId)) {
                mInviteId = null;
                for (TRTCVideoCallListener listener : listeners()) {
                    listener.onCallingTimeout();
                }
            }
        }
    };
}
