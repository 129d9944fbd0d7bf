// Stand-in for the Tencent TRTC SDK (a native audio/video engine that cannot run here; the served AAR is that
// engine). Rooms live in this process: a user who enters a room meets the users already in it, each side is told
// who comes and goes and whose video and audio are on, and a view shows whose stream it draws. No media flows.
// Events reach the listener on the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    /** enterRoom without an app id, user, signature or room. */
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    private static final Map<String, List<TRTCCloud>> sRooms = new HashMap<>();
    private static TRTCCloud sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TRTCCloudListener mListener;
    private String mUserId;
    private String mRoom;
    private boolean mAudioOn;
    private boolean mAudioMuted;
    private boolean mVideoOn;
    private boolean mVideoMuted;
    private TXCloudVideoView mLocalView;
    private final Map<String, TXCloudVideoView> mRemoteViews = new HashMap<>();

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.mListener = null;
            sInstance.exitRoom();
            sInstance = null;
        }
    }

    /** Another user of this process (a second connection, as on another device). */
    public TRTCCloud createSubCloud() {
        return new TRTCCloud();
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        String room = params.roomId != 0 ? String.valueOf(params.roomId) : params.strRoomId;
        if (params.sdkAppId <= 0 || TextUtils.isEmpty(params.userId) || TextUtils.isEmpty(params.userSig)
                || TextUtils.isEmpty(room)) {
            post(l -> l.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL));
            return;
        }
        exitRoom();
        synchronized (sRooms) {
            List<TRTCCloud> members = sRooms.get(room);
            if (members == null) {
                members = new ArrayList<>();
                sRooms.put(room, members);
            }
            mUserId = params.userId;
            mRoom = room;
            post(l -> l.onEnterRoom(SystemClock.elapsedRealtime() - start));
            for (TRTCCloud other : members) {
                other.meet(this);
                meet(other);
            }
            members.add(this);
        }
    }

    /** Tells this user that another one is in the room, and whether that one's video and audio are on. */
    private void meet(TRTCCloud other) {
        final String userId = other.mUserId;
        final boolean video = other.sendsVideo();
        final boolean audio = other.sendsAudio();
        post(l -> {
            l.onRemoteUserEnterRoom(userId);
            if (video) {
                l.onUserVideoAvailable(userId, true);
            }
            if (audio) {
                l.onUserAudioAvailable(userId, true);
            }
        });
    }

    /** Leaves the room; does nothing outside a room. */
    public void exitRoom() {
        synchronized (sRooms) {
            if (mRoom == null) {
                return;
            }
            List<TRTCCloud> members = sRooms.get(mRoom);
            members.remove(this);
            if (members.isEmpty()) {
                sRooms.remove(mRoom);
            }
            final String userId = mUserId;
            for (TRTCCloud other : members) {
                other.post(l -> l.onRemoteUserLeaveRoom(userId, 0));
            }
            mRoom = null;
            for (TXCloudVideoView view : mRemoteViews.values()) {
                view.setUserId(null);
            }
            mRemoteViews.clear();
            post(l -> l.onExitRoom(0));
        }
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mLocalView = view;
        if (view != null) {
            view.setUserId(mUserId);
        }
        boolean was = sendsVideo();
        mVideoOn = true;
        announceVideo(was);
    }

    public void stopLocalPreview() {
        if (mLocalView != null) {
            mLocalView.setUserId(null);
            mLocalView = null;
        }
        boolean was = sendsVideo();
        mVideoOn = false;
        announceVideo(was);
    }

    public void muteLocalVideo(boolean mute) {
        boolean was = sendsVideo();
        mVideoMuted = mute;
        announceVideo(was);
    }

    public void startLocalAudio() {
        boolean was = sendsAudio();
        mAudioOn = true;
        announceAudio(was);
    }

    public void stopLocalAudio() {
        boolean was = sendsAudio();
        mAudioOn = false;
        announceAudio(was);
    }

    public void muteLocalAudio(boolean mute) {
        boolean was = sendsAudio();
        mAudioMuted = mute;
        announceAudio(was);
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        mRemoteViews.put(userId, view);
        view.setUserId(userId);
    }

    public void stopRemoteView(String userId) {
        TXCloudVideoView view = mRemoteViews.remove(userId);
        if (view != null) {
            view.setUserId(null);
        }
    }

    public void stopAllRemoteView() {
        for (String userId : new ArrayList<>(mRemoteViews.keySet())) {
            stopRemoteView(userId);
        }
    }

    /** Whether this user's audio reaches the others in the room. */
    private boolean sendsAudio() {
        return mAudioOn && !mAudioMuted;
    }

    private boolean sendsVideo() {
        return mVideoOn && !mVideoMuted;
    }

    // Camera, encoding, rendering and routing settings: no media is captured, encoded or played here.

    public void switchCamera() {
    }

    public void setSystemVolumeType(int type) {
    }

    public void setBeautyStyle(int style, int beauty, int white, int ruddiness) {
    }

    public void setAudioRoute(int route) {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void setLocalViewMirror(int mirrorType) {
    }

    public void setVideoEncoderMirror(boolean mirror) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) {
    }

    public void setPriorRemoteVideoStreamType(int streamType) {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void setRemoteViewRotation(String userId, int rotation) {
    }

    public void callExperimentalAPI(String jsonStr) {
    }

    private void announceVideo(boolean was) {
        final boolean now = sendsVideo();
        final String userId = mUserId;
        if (now != was) {
            tellOthers(l -> l.onUserVideoAvailable(userId, now));
        }
    }

    private void announceAudio(boolean was) {
        final boolean now = sendsAudio();
        final String userId = mUserId;
        if (now != was) {
            tellOthers(l -> l.onUserAudioAvailable(userId, now));
        }
    }

    private void tellOthers(Event event) {
        synchronized (sRooms) {
            List<TRTCCloud> members = mRoom == null ? null : sRooms.get(mRoom);
            if (members == null) {
                return;
            }
            for (TRTCCloud other : members) {
                if (other != this) {
                    other.post(event);
                }
            }
        }
    }

    /** Delivers an event to the listener that is set when it runs. */
    private void post(final Event event) {
        mHandler.post(() -> {
            TRTCCloudListener listener = mListener;
            if (listener != null) {
                event.on(listener);
            }
        });
    }

    private interface Event {
        void on(TRTCCloudListener listener);
    }
}
