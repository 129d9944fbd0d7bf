/*
 * Runs one outgoing or incoming audio/video call screen on top of the TRTC real-time SDK. onCreate
 * reads the call notice from the intent and wires the views and the shared TRTCCloud instance. It
 * then either places an outgoing call through OrionClient or, for an incoming call, checks camera
 * and microphone permissions before initCall builds the room parameters. From then on three
 * sources drive the call: TRTC room callbacks through CallCloudListener, push and network events
 * that EventBus delivers on the main thread, and button clicks routed through the click aspect
 * into dispatchClick. All three share callPending, callConnected, isVideoCall and pendingAction,
 * which pick the panel updateCallUi shows and how leaving is reported.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.aspect.ViewClickAspect;

import com.hjq.permissions.XXPermissions;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.push.NetStatusEvent;
import com.aldazo.aispeaker.xtzs.push.PushMessageEvent;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.videocall.videolayout.TRTCVideoLayout;
import com.aldazo.aispeaker.xtzs.ui.videocall.videolayout.TRTCVideoLayoutManager;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.ClickFilter;
import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;
import com.aldazo.aispeaker.xtzs.utils.ActivityUtils;
import com.aldazo.aispeaker.xtzs.utils.DialogHelper;
import com.aldazo.aispeaker.xtzs.utils.bean.PushNotificationBean;
import com.aldazo.aispeaker.xtzs.utils.SoundPlayer;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.ximalaya.ting.android.firework.FireworkTracer;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each instance handles one call. The VIDEO_CALL_IS_BUSY preference is set true in onCreate and
 * set false again by leaveRoom, rejectCall, cancelCall and the push actions that end a call.
 */
@Deprecated
public class TRTCVideoCallActivity extends BaseActivity implements View.OnClickListener {
    // 腾讯云 TRTC 的 SDKAppID
    private static final int SDK_APP_ID = 1400324382;
    /**
     * Push action matched in getPushData together with the CMD_ constants below; it marks the call
     * as connected.
     */
    private static final String ACTION_CALL_ACCEPTED = "xyos.push.call_accepted";

    //...在状态  呼叫中
    private static final int UI_CALLING = 0x200;
    //...视频通话中
    private static final int UI_VIDEO_CALLING = 0x202;
    //...主叫方切换为语音后等待接听
    private static final int UI_START_BEEING_AUDIO_CALL = 0x201;
    //...语音通话中
    private static final int UI_AUDIOING = 0x203;
    //...被叫  请求主动呼叫视频时
    private static final int UI_CALLED_VIDEO = 0x204;
    //...被叫  请求主动呼叫请求音频时
    private static final int UI_CALLED_AUDIO = 0x205;

    /**
     * Push action strings matched by the switch in getPushData; a switch on String compares with
     * equals, so an action must match one of these exactly or it is ignored.
     */
    private static final String CMD_CALL_HANG_UP = "xyos.push.call_hang";
    private static final String CMD_CALL_CANCEL = "xyos.push.call_cancel";
    private static final String CMD_CALL_TIMEOUT = "xyos.push.call_timeout";
    private static final String CMD_CALL_REJECT = "xyos.push.call_reject";
    private static final String CMD_BUSY = "xyos.push.call_busy";
    private static final String CMD_CALL_SWITCH = "xyos.push.call_switch";

    private static final String PUSH_ACTION_TAG = "PUSH_ACTION";

    private static final String TRTC_VIDEO_CALL_TAG = "TRTCVideoCallActivity";
    /**
     * SHOW_TYPE picks caller or callee mode. SHOW_TYPE_CALLED is public so code that calls start
     * can pass it; when the extra is missing or empty, showType keeps its SHOW_TYPE_CALL default.
     */
    private static final String SHOW_TYPE_CALL = "show_type_call";
    public static final String SHOW_TYPE_CALLED = "show_type_called";
    private static final String SHOW_TYPE = "show_type";
    private static final String NOTICE_BEAN = "noticedatabean";
    private static final String TYPE_AUDIO = "audio";
    private static final String TYPE_VIDEO = "video";
    private static final String ACTION_HANG = "hang";
    /**
     * Preference key marking that a call screen is active; onCreate sets it before anything can
     * return early, and every leaveRoom call, including the one in onDestroy, clears it.
     */
    private static final String VIDEO_CALL_IS_BUSY = "video_call_is_busy";

    private LinearLayout topLayout;
    private TextView nameView;
    private TextView callingStatusView;
    /**
     * updateCallUi shows callingTimeView only in UI_AUDIOING and horizontalCallingTimeView only in
     * UI_VIDEO_CALLING.
     */
    TextView callingTimeView;
    TextView horizontalCallingTimeView;
    private TextView verticalMuteView;
    private TextView verticalHangUpView;
    private TextView verticalAnswerView;
    private TextView verticalToAudioView;
    private TextView switchCameraView;

    /**
     * Copied from the push notice. By the argument order of initCall, sigId becomes the TRTC user
     * id, token the user signature, channel the numeric room id and channelToken the string room
     * id.
     */
    private String sigId;
    private String token;
    private String channelToken;
    private int channel;
    /**
     * Set true by initCall for a caller and by onPermissionsGranted for a video invite; every
     * switch to audio sets it false. It decides muteLocalVideo(!isVideoCall) and whether
     * onEnterRoom starts the local preview.
     */
    private boolean isVideoCall;
    /**
     * Reset to true by each startCall, so an earlier mute does not carry into the room; the mute
     * button flips it and passes the inverse to muteLocalAudio.
     */
    private boolean isMicOn;
    private TRTCVideoLayoutManager layoutManager;
    private TRTCCloud trtcCloud;
    private TRTCCloudListener trtcListener;
    private NetWorkChangeReceiver networkReceiver;
    /**
     * Fixed to 1 in readIntentExtras and passed as the scene argument of enterRoom.
     */
    private int appScene;
    private ArrayList<Object> userList;
    /**
     * Null until initCall builds it; toggleLocalPreview returns early while it is null, so preview
     * requests made before initCall are ignored.
     */
    private TRTCCloudDef.TRTCParams trtcParams;

    private String showType = "show_type_call";
    /**
     * Overwritten by the notice type when a notice is present. onPermissionsGranted treats any
     * value other than "video" as an audio call.
     */
    public String callType = "video";
    private String callerName = "";
    private String callerAvatar = "";
    /**
     * Set true at the end of initCall and cleared when the call is answered, switched to audio,
     * ended, or when remote video state arrives.
     */
    boolean callPending;
    String callRecordId = "";
    String callerId = "";
    /**
     * Set only when the callee answers by switching to audio; after that onUserVideoAvailable
     * ignores every remote video change, so the audio panel stays up.
     */
    private boolean isAudioSwitched;
    /**
     * Chooses how leaving is reported: when true, both dispatchPendingAction and the hang-up
     * button use hangUpCall instead of reject or cancel.
     */
    private boolean callConnected = false;
    /**
     * Starts true so the callee's video preview in initCall works before any room is entered.
     * leaveRoom clears it and a successful onEnterRoom sets it again.
     */
    private boolean isInRoom = true;
    private String pendingAction = ACTION_HANG;
    /**
     * Disposed in onDestroy by cancelMillisTimer and cancelSecondsTimer; both skip a null or
     * already disposed handle, so cancelling twice does nothing more.
     */
    Disposable ringTimer;
    Disposable callTimer;
    /**
     * Set when the user leaves for the settings screen from the permission dialog, so onResume
     * runs judgePermission once on return.
     */
    boolean returnedFromSettings = false;
    /**
     * Checked at the start of showPermissionDialog; both dialog buttons reset it to false.
     */
    boolean isPermissionDialogShowing = false;

    Long elapsedSeconds = 0L;

    static {
        // Builds the static join-point parts when the class loads, before onClick, onBackPressed
        // or showPermissionDialog can read them.
        initJoinPoints();
    }

    /**
     * Stops the sound started by startCallRing. It runs on answer, hang-up, reject, cancel, the
     * push actions that end a call, the switch to audio, and again in onDestroy.
     */
    final void endCallRing() {
        SoundPlayer.stopSound(this);
    }

    /**
     * Routes all five buttons to onClick, which passes through the click aspect to dispatchClick.
     * It must run after initView, or the view fields are still null.
     */
    private void initListener() {
        verticalMuteView.setOnClickListener(this);
        verticalHangUpView.setOnClickListener(this);
        verticalAnswerView.setOnClickListener(this);
        verticalToAudioView.setOnClickListener(this);
        switchCameraView.setOnClickListener(this);
    }

    /**
     * Binds the views of activity_trtc_video_call, so setContentView must already have run.
     */
    private void initView() {
        layoutManager = findViewById(R.id.trtc_video_layout_manager);
        topLayout = findViewById(R.id.ll_top);
        nameView = findViewById(R.id.tv_name);
        callingStatusView = findViewById(R.id.tv_calling_status);
        callingTimeView = findViewById(R.id.tv_calling_time);
        horizontalCallingTimeView = findViewById(R.id.tv_horizontal_calling_time);
        verticalMuteView = findViewById(R.id.tv_vertical_mute);
        verticalHangUpView = findViewById(R.id.tv_vertical_hang_up);
        verticalAnswerView = findViewById(R.id.tv_vertical_answer_call);
        verticalToAudioView = findViewById(R.id.tv_vertical_to_audio);
        switchCameraView = findViewById(R.id.tv_switch_camera);
    }

    /**
     * Configures audio, beauty, fill mode, audio route, mirroring and the encoder on the shared
     * TRTCCloud, then enters the room, so the room starts with these settings. trtcParams must
     * already be built by initCall.
     */
    private void startCall() {
        trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeMedia);
        isMicOn = true;
        trtcCloud.muteLocalAudio(!isMicOn);
        trtcCloud.startLocalAudio();
        trtcCloud.setBeautyStyle(1, 7, 7, 5);
        setLocalFillMode(true);
        setAudioRoute(true);
        setEncoderMirror(true);
        setLocalMirror();
        configureVideoEncoder();
        // The outcome arrives later through CallCloudListener.onEnterRoom, not as a return value.
        trtcCloud.enterRoom(trtcParams, appScene);
    }

    /**
     * Clears the busy flag, stops microphone capture and local preview, then exits.
     * updateLocalPreview has to run before isInRoom is cleared, because it returns early once
     * isInRoom is false. It can run several times in one call: error callbacks, onExitRoom and
     * onDestroy all call it.
     */
    private void leaveRoom() {
        AccountStore.saveBoolPref(VIDEO_CALL_IS_BUSY, false);
        trtcCloud.stopLocalAudio();
        updateLocalPreview(false);
        isInRoom = false;
        trtcCloud.exitRoom();
    }

    /**
     * Fills the call fields from the intent. Without a notice extra the fields keep their
     * defaults, so callType stays "video" and the ids stay empty.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        appScene = 1;
        if (!TextUtils.isEmpty(intent.getStringExtra(SHOW_TYPE))) {
            showType = intent.getStringExtra(SHOW_TYPE);
        }
        PushNotificationBean.DataBean.NoticeDataBean notice = (PushNotificationBean.DataBean.NoticeDataBean) intent.getSerializableExtra(NOTICE_BEAN);
        if (notice != null) {
            callerName = notice.getCaller_name();
            sigId = notice.getSigId();
            callRecordId = notice.getCall_record_id();
            token = notice.getToken();
            channelToken = notice.getChannel_token();
            channel = notice.getChannel();
            callerAvatar = notice.getCaller_avatar();
            callerId = notice.getCaller_id();
            callType = notice.getType();
        }
    }

    /**
     * Ends a connected call: leave the room, reset both flags, replace the ring with the ring-off
     * sound, log "hang" and show a toast. It does not finish the activity; every caller does that
     * itself.
     */
    private void hangUpCall() {
        leaveRoom();
        callPending = false;
        callConnected = false;
        endCallRing();
        SoundPlayer.playRingOff(this);
        logCallState(callRecordId, "hang", callerId, AccountStore.getNickName());
        ToastUtil.showToast("已挂断");
    }

    /**
     * Listens for connectivity broadcasts through NetWorkChangeReceiver; onDestroy unregisters it.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetWorkChangeReceiver();
        registerReceiver(networkReceiver, filter);
    }

    private void startCallRing() {
        SoundPlayer.playRingBell(this);
    }

    /**
     * Takes the process-wide TRTCCloud singleton and installs CallCloudListener on it; onDestroy
     * detaches the listener and destroys the singleton.
     */
    private void initTrtcCloud() {
        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        trtcListener = new CallCloudListener(this);
        trtcCloud.setListener(trtcListener);
        // JSON command passed to the SDK's experimental entry point right after the listener is
        // set.
        final String jsonString = "{\"api\":\"setPerformanceMode\",\"param\":{\"mode\":1}}";
        trtcCloud.callExperimentalAPI(jsonString);
        setEncoderMirror(true);
        setLocalMirror();
    }

    /**
     * Declines an incoming call that was never answered. Unlike hangUpCall it does not call
     * leaveRoom, so it clears the busy flag itself; finishing is left to the caller.
     */
    private void rejectCall() {
        AccountStore.saveBoolPref(VIDEO_CALL_IS_BUSY, false);
        callPending = false;
        callConnected = false;
        endCallRing();
        SoundPlayer.playRingOff(this);
        logCallState(callRecordId, "reject", callerId, AccountStore.getNickName());
        ToastUtil.showToast("已挂断");
    }

    /**
     * Turns TRTC room callbacks into UI changes and teardown. It holds the activity through a
     * WeakReference, and the handlers that tear down the call or touch views return early once the
     * activity is gone.
     */
    private class CallCloudListener extends TRTCCloudListener {
        private WeakReference<TRTCVideoCallActivity> activityWeakReference;

        public CallCloudListener(TRTCVideoCallActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            LogUtil.d(TRTC_VIDEO_CALL_TAG, "onUserVideoAvailable userId=" + userId + "=available=" + available);
            callPending = false;
            TRTCVideoCallActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            if(isAudioSwitched) {
                return;
            }
            if (available) {
                callConnected = true;
                endCallRing();
                TRTCVideoLayout layout = layoutManager.findVideoLayout(userId);
                TXCloudVideoView renderView;
                if (layout != null && layout.getVideoView() != null) {
                    renderView = layoutManager.findVideoLayout(userId).getVideoView();
                } else {
                    // No layout exists yet for this user, so one is taken from the manager; the
                    // null check below covers a layout without a view.
                    renderView = layoutManager.allocVideoLayout(userId).getVideoView();
                }

                if (renderView != null) {
                    // The panel switches before rendering starts; UI_VIDEO_CALLING also requests
                    // landscape through setScreenOrientation(true).
                    updateCallUi(UI_VIDEO_CALLING);
                    trtcCloud.setRemoteViewFillMode(userId, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
                    trtcCloud.startRemoteView(userId, renderView);
                    trtcCloud.setRemoteViewRotation(userId, TRTCCloudDef.TRTC_VIDEO_ROTATION_270);
                    layoutManager.showVideoLayout(userId);
                }
            } else {
                updateCallUi(UI_AUDIOING);
                trtcCloud.stopRemoteView(userId);
                // If the remote side only stopped sending, isVideoCall is still true, so the
                // argument is false and local video stays on.
                trtcCloud.muteLocalVideo(!isVideoCall);
                updateLocalPreview(false);
                layoutManager.recycleVideoLayout(userId);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            LogUtil.i(TRTC_VIDEO_CALL_TAG, "onUserAudioAvailable userid=" + userId + "=" + available);
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            LogUtil.d(TRTC_VIDEO_CALL_TAG, TextUtils.isEmpty(userId) ? "userId is null" : userId);
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            TRTCVideoCallActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            if (result >= 0) {
                LogUtil.d(TRTC_VIDEO_CALL_TAG, "进入房间成功，l=" + result);
                isInRoom = true;
                if (isVideoCall) {
                    activityWeakReference.get().updateLocalPreview(true);
                }
            } else {
                ToastUtil.showToast("通话失败");
                LogUtil.d(TRTC_VIDEO_CALL_TAG, "进入房间失败，l=" + result);
                leaveRoom();
                finish();
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            TRTCVideoCallActivity activity = activityWeakReference.get();
            LogUtil.d(TRTC_VIDEO_CALL_TAG, "onRemoteUserEnterRoom =" + userId);
            if (activity == null) {
                return;
            }
            if (showType.equals(SHOW_TYPE_CALL)) {
                activity.startMillisTimer();
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            LogUtil.d(TRTC_VIDEO_CALL_TAG, "onRemoteUserLeaveRoom=" + userId + "=reason=" + reason);
            TRTCVideoCallActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            leaveRoom();
            finish();
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            LogUtil.d(TRTC_VIDEO_CALL_TAG, "onExitRoom=" + reason);
            TRTCVideoCallActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            leaveRoom();
            finish();
        }

        @Override
        public void onError(int i, String s, Bundle bundle) {
            TRTCVideoCallActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            ToastUtil.showToast("onError: " + s + "[" + i + "]");
            LogUtil.d(TRTC_VIDEO_CALL_TAG, "onError，i=" + i + "=s=" + s);
            leaveRoom();
            finish();
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
            super.onNetworkQuality(trtcQuality, arrayList);
            LogUtil.d(TRTC_VIDEO_CALL_TAG, "onNetworkQuality，localQuality=" + trtcQuality.quality);
        }

    }

    private void setLocalMirror() {
        trtcCloud.setLocalViewMirror(1);
    }

    /**
     * Sets the encoder to 15 fps with a bitrate of 500, asks network QoS to favour smoothness, and
     * prefers the small remote stream. startCall applies all of this before enterRoom.
     */
    private void configureVideoEncoder() {
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = 108;
        encParam.videoFps = 15;
        encParam.videoBitrate = 500;
        encParam.videoResolutionMode = 0;
        trtcCloud.setVideoEncoderParam(encParam);
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.controlMode = 1;
        qosParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH;
        trtcCloud.setNetworkQosParam(qosParam);
        trtcCloud.setPriorRemoteVideoStreamType(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventNetStatus(NetStatusEvent event) {
        int status = event.status;
        if (status == 0) {
            leaveRoom();
            logCallState(callRecordId, "hang", callerId, AccountStore.getNickName());
            ToastUtil.showToast("网络异常，通话结束");
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPushData(PushMessageEvent messageEvent) {
        String action = messageEvent.action;
        PushNotificationBean.DataBean.NoticeDataBean notice = messageEvent.noticeData;
        if ((!TextUtils.isEmpty(action) && notice != null)) {
            switch (action) {
                case CMD_CALL_HANG_UP:
                    AccountStore.saveBoolPref(VIDEO_CALL_IS_BUSY, false);
                    ToastUtil.showToast("通话结束");
                    if (isFinishing()) {
                        return;
                    }
                    Log.i(PUSH_ACTION_TAG, "收到挂断push 的时间");
                    finish();
                    break;
                case CMD_CALL_CANCEL:
                    AccountStore.saveBoolPref(VIDEO_CALL_IS_BUSY, false);
                    ToastUtil.showToast("通话结束");
                    if (isFinishing()) {
                        return;
                    }
                    callPending = false;
                    endCallRing();
                    SoundPlayer.playRingOff(this);
                    finish();
                    break;
                // A timeout ends the call like a cancel but shows no toast.
                case CMD_CALL_TIMEOUT:
                    AccountStore.saveBoolPref(VIDEO_CALL_IS_BUSY, false);
                    if (isFinishing()) {
                        return;
                    }
                    callPending = false;
                    endCallRing();
                    SoundPlayer.playRingOff(this);
                    finish();
                    break;
                case CMD_CALL_REJECT:
                    AccountStore.saveBoolPref(VIDEO_CALL_IS_BUSY, false);
                    ToastUtil.showToast("对方已拒绝");
                    if (isFinishing()) {
                        return;
                    }
                    callPending = false;
                    endCallRing();
                    SoundPlayer.playRingOff(this);
                    finish();
                    break;
                // The other side accepted, so leaving now counts as a hang-up even before remote
                // video shows.
                case ACTION_CALL_ACCEPTED:
                    callConnected = true;
                    if (isVideoCall) {
                        // 被叫主动要求视频,就等待用户接收视频流
                    } else {
                        // An audio call has no remote video to wait for, so the audio panel is
                        // shown and the room entered as soon as the accept push arrives.
                        callPending = false;
                        endCallRing();
                        updateCallUi(UI_AUDIOING);
                        startCall();
                    }
                    break;
                case CMD_BUSY:
                    AccountStore.saveBoolPref(VIDEO_CALL_IS_BUSY, false);
                    ToastUtil.showToast("您呼叫的用户正忙");
                    if (isFinishing()) {
                        return;
                    }
                    callPending = false;
                    endCallRing();
                    SoundPlayer.playRingOff(this);
                    finish();
                    break;
                // The other side switched to audio. Before connection, a caller whose notice type
                // is already "audio" goes straight to the audio panel and counts as connected; any
                // other type waits in the switched-call panel; a callee sees the audio invitation.
                // In all three cases local video is muted and the preview dropped. Once connected,
                // only callType and isVideoCall change.
                case CMD_CALL_SWITCH:
                    Log.i(PUSH_ACTION_TAG, "转语音push 的时间");
                    if (isFinishing()) {
                        return;
                    }
                    callType = notice.getType();
                    isVideoCall = false;
                    if (!callConnected) {
                        if (showType.equals(SHOW_TYPE_CALL)) {
                            if(callType.equals(TYPE_AUDIO)) {
                                callPending = false;
                                callConnected = true;
                                endCallRing();
                                updateCallUi(UI_AUDIOING);
                            } else {
                                updateCallUi(UI_START_BEEING_AUDIO_CALL);
                            }
                        } else {
                            updateCallUi(UI_CALLED_AUDIO);
                        }
                        trtcCloud.muteLocalVideo(!isVideoCall);
                        updateLocalPreview(false);
                    }
                    break;
            }
        }
    }

    //判断是否有相机和麦克风权限，如果没有则进行申请
    public void judgePermission() {
        // Camera and microphone are both required, even for an audio call. When both are held the
        // call is set up directly; otherwise PermissionCallback receives the result of the
        // request.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (XXPermissions.isHasPermission(this, permissions)) {
            returnedFromSettings = false;
            onPermissionsGranted();
        } else {
            XXPermissions request = XXPermissions.with(TRTCVideoCallActivity.this);
            request.permission(permissions);
            request.request(new PermissionCallback(this, permissions));
        }
    }

    @Override
    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        FireworkTracer.getInstance().onBackPressed(joinPoint);
        dispatchPendingAction();
        finish();
        super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundOnClick(new ClickHandlerClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TRTC_VIDEO_CALL_TAG, "onCreate");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_trtc_video_call);
        //...视频电话正在通话中...
        AccountStore.saveBoolPref(VIDEO_CALL_IS_BUSY, true);
        StatusBarUtil.setStatusBarDarkMode(this, false);
        registerNetworkReceiver();
        readIntentExtras();
        initView();
        initTrtcCloud();
        initListener();
        if (showType.equals(SHOW_TYPE_CALL)) {
            SpeakerInfo speakerInfo = AccountStore.getControlSpeaker();
            if(speakerInfo == null) {
                showToast(R.string.feedback_connect_wifi);
                return;
            }
            callerName = speakerInfo.name;
            updateCallUi(UI_CALLING);
            startOutgoingCall(speakerInfo);
        } else {
            judgePermission();
            LogUtil.d(TRTC_VIDEO_CALL_TAG, "来电时 initCall");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d(TRTC_VIDEO_CALL_TAG, "onDestroy");
        leaveRoom();
        endCallRing();
        cancelSecondsTimer();
        cancelMillisTimer();
        if (trtcCloud != null) {
            trtcCloud.setListener(null);
            trtcCloud = null;
        }
        TRTCCloud.destroySharedInstance();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showType.equals(SHOW_TYPE_CALLED) && returnedFromSettings) {
            judgePermission();
            returnedFromSettings = false;
        }
    }

    /**
     * 设置页面的显示方向
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setScreenOrientation(boolean isLandscape) {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            if (!isLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Chooses the invite panel from callType, "video" or anything else, then builds the room from
     * the notice credentials; initCall then starts ringing and, for video, the local preview.
     */
    final void onPermissionsGranted() {
        if (callType.equals(TYPE_VIDEO)) {
            isVideoCall = true;
            updateCallUi(UI_CALLED_VIDEO);
        } else {
            isVideoCall = false;
            updateCallUi(UI_CALLED_AUDIO);
        }
        initCall(SDK_APP_ID, sigId, token, channel, channelToken);
    }

    /**
     * The caller gives up before the callee answers. Like rejectCall it resets the flags and
     * sound, logs the state and shows a toast, and leaves finishing to its caller.
     */
    private void cancelCall() {
        AccountStore.saveBoolPref(VIDEO_CALL_IS_BUSY, false);
        callPending = false;
        callConnected = false;
        endCallRing();
        SoundPlayer.playRingOff(this);
        logCallState(callRecordId, "cancel", callerId, AccountStore.getNickName());
        ToastUtil.showToast("已取消");
    }

    private void cancelSecondsTimer() {
        if (callTimer != null && !callTimer.isDisposed()) {
            callTimer.dispose();
        }
    }

    final void cancelMillisTimer() {
        if (ringTimer != null && !ringTimer.isDisposed()) {
            ringTimer.dispose();
        }
    }

    /**
     * pendingAction starts as "hang", is set to "cancel" or "reject" by initCall and back to
     * "hang" when the user answers. A connected call always runs as "hang". Any other value does
     * nothing.
     */
    public void dispatchPendingAction() {
        switch (callConnected ? ACTION_HANG : pendingAction) {
            case "cancel":
                cancelCall();
                break;
            case ACTION_HANG:
                hangUpCall();
                break;
            case "reject":
                rejectCall();
                break;
        }
    }

    /**
     * Emits a tick every millisecond, starting at once, on the main thread, and CallTimerObserver
     * handles each tick. The caller starts it when the remote user enters; the callee starts it on
     * answer or on switching to audio.
     */
    public void startMillisTimer() {
        Observable.interval(0L, 1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallTimerObserver(this));
    }

    /**
     * One-second ticks, starting at once, go to CallTimeoutObserver on the main thread; only the
     * caller branch of initCall starts it.
     */
    public void startSecondsTimer() {
        Observable.interval(0L, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallTimeoutObserver(this));
    }

    /**
     * true crops the local image to fill its view, false fits the whole frame inside it; startCall
     * always passes true.
     */
    private void setLocalFillMode(boolean isCrop) {
        if (isCrop) {
            trtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        } else {
            trtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
        }
    }

    /**
     * Ignored once leaveRoom has cleared isInRoom, so a later stop request from a callback does
     * not touch the preview again.
     */
    private void updateLocalPreview(boolean isStart) {
        if (!isInRoom) {
            return;
        }
        toggleLocalPreview(isStart);
    }

    /**
     * Uses the local user id from trtcParams as the layout key. Starting takes a layout and
     * renders the front camera into it; stopping frees that layout again.
     */
    private void toggleLocalPreview(boolean isStart) {
        if (trtcParams == null) {
            return;
        }
        if (isStart) {
            // 等待进房成功后，内部逻辑会监测是否需要开启本地预览；
            TXCloudVideoView renderView = layoutManager.allocVideoLayout(trtcParams.userId).getVideoView();
            if (renderView != null) {
                trtcCloud.startLocalPreview(true, renderView);
            } else {
                ToastUtil.showToast("无法找到一个空闲的 View 进行预览，本地预览失败!");
            }
        } else {
            trtcCloud.stopLocalPreview();
            layoutManager.recycleVideoLayout(trtcParams.userId);
        }
    }

    private void setEncoderMirror(boolean isMirror) {
        trtcCloud.setVideoEncoderMirror(isMirror);
    }

    /**
     * Entry point for both directions: type becomes the SHOW_TYPE extra and the notice travels as
     * a Serializable extra. FLAG_ACTIVITY_NEW_TASK lets it launch from a Context that is not an
     * activity.
     */
    public static void start(Context activity, String type, PushNotificationBean.DataBean.NoticeDataBean dataBean) {
        Intent starter = new Intent(activity, TRTCVideoCallActivity.class);
        starter.putExtra(SHOW_TYPE, type);
        starter.putExtra(NOTICE_BEAN, dataBean);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(starter);
    }

    /**
     * Writes only the type to the log.
     */
    private void logCallType(String recordId, String userId, String nickName, String type) {
        Log.i("PUSH", "type="+type);
    }

    /**
     * Builds the static join-point descriptors read by onClick, onBackPressed and
     * showPermissionDialog; the last one describes a dialog's show call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TRTCVideoCallActivity.java", TRTCVideoCallActivity.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.videocall.TRTCVideoCallActivity", "android.view.View", "v", "", "void"), 436);
        onBackPressedJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onBackPressed", "com.aldazo.aispeaker.xtzs.ui.videocall.TRTCVideoCallActivity", "", "", "", "void"), 624);
        showDialogJoinPoint = factory.makeSJP(JoinPoint.METHOD_CALL,
                factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.baseui.CommonDialog", "", "", "", "void"), 1575);
    }

    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    private static JoinPoint.StaticPart showDialogJoinPoint;

    /**
     * Static bridges into private instance methods, for use by other classes in this package.
     */
    static void leaveRoom(TRTCVideoCallActivity activity) {
        activity.leaveRoom();
    }

    static void onPermissionsGranted(TRTCVideoCallActivity activity) {
        activity.onPermissionsGranted();
    }

    static void cancelSecondsTimer(TRTCVideoCallActivity activity) {
        activity.cancelSecondsTimer();
    }

    static void logCallState(TRTCVideoCallActivity activity, String recordId, String state, String userId, String nickName) {
        activity.logCallState(recordId, state, userId, nickName);
    }

    static void showPermissionDialog(TRTCVideoCallActivity activity, List<String> permissions) {
        activity.showPermissionDialog(permissions);
    }

    /**
     * Does the actual click handling after PluginAgent records the click. Every button ignores a
     * tap that ClickFilter reports as too fast.
     */
    static final void dispatchClick(TRTCVideoCallActivity trtcVideoCallActivity, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.tv_vertical_mute:
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // Example: isMicOn true becomes false, muteLocalAudio(true) silences the
                // microphone and the selected mute icon is shown.
                trtcVideoCallActivity.isMicOn = !trtcVideoCallActivity.isMicOn;
                LogUtil.d(TRTC_VIDEO_CALL_TAG, "tv_vertical_mute=" + trtcVideoCallActivity.isMicOn);
                trtcVideoCallActivity.trtcCloud.muteLocalAudio(!trtcVideoCallActivity.isMicOn);
                trtcVideoCallActivity.verticalMuteView.setCompoundDrawablesWithIntrinsicBounds(
                        0, trtcVideoCallActivity.isMicOn ? R.drawable.icon_video_mute_normal : R.drawable.icon_video_mute_selected, 0, 0);
                break;
            case R.id.tv_vertical_hang_up:
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // Hang-up picks hangUpCall when connected, rejectCall for a callee and cancelCall
                // for a caller, then always finishes.
                if (trtcVideoCallActivity.callConnected) {
                    trtcVideoCallActivity.hangUpCall();
                } else {
                    if(trtcVideoCallActivity.showType.equals(SHOW_TYPE_CALLED)) {
                        trtcVideoCallActivity.rejectCall();
                    } else {
                        trtcVideoCallActivity.cancelCall();
                    }
                }
                trtcVideoCallActivity.finish();
                break;
            case R.id.tv_vertical_answer_call:
                if (ClickFilter.isFastClick()) {
                    return;
                }
                // Answering: stop ringing, start the timer, show the panel that matches
                // isVideoCall, reset pendingAction to hang, log, enter the room and only then mark
                // the call connected.
                trtcVideoCallActivity.callPending = false;
                trtcVideoCallActivity.endCallRing();
                trtcVideoCallActivity.startMillisTimer();
                if (trtcVideoCallActivity.isVideoCall) {
                    trtcVideoCallActivity.updateCallUi(UI_VIDEO_CALLING);
                } else {
                    trtcVideoCallActivity.updateCallUi(UI_AUDIOING);
                }
                trtcVideoCallActivity.pendingAction = ACTION_HANG;
                trtcVideoCallActivity.logCallState(trtcVideoCallActivity.callRecordId, "accepted", trtcVideoCallActivity.callerId, AccountStore.getNickName());
                trtcVideoCallActivity.startCall();
                trtcVideoCallActivity.callConnected = true;
                break;
            case R.id.tv_vertical_to_audio:
                if (ClickFilter.isFastClick()) {
                    return;
                }
                ToastUtil.showToast("切换为语音");
                trtcVideoCallActivity.isVideoCall = false;
                trtcVideoCallActivity.callType = TYPE_AUDIO;
                // When connected, switching only stops local preview and all remote rendering;
                // isVideoCall is already false for any later callbacks.
                if (trtcVideoCallActivity.callConnected) {
                    trtcVideoCallActivity.trtcCloud.stopLocalPreview();
                    trtcVideoCallActivity.trtcCloud.stopAllRemoteView();
                } else {
                    // A callee who switches before answering answers the call as audio, and
                    // isAudioSwitched keeps remote video from bringing the video panel back.
                    if (trtcVideoCallActivity.showType.equals(SHOW_TYPE_CALLED)) {
                        trtcVideoCallActivity.trtcCloud.muteLocalVideo(!trtcVideoCallActivity.isVideoCall);
                        trtcVideoCallActivity.updateLocalPreview(false);
                        trtcVideoCallActivity.callPending = false;

                        trtcVideoCallActivity.isAudioSwitched = true;
                        trtcVideoCallActivity.endCallRing();
                        trtcVideoCallActivity.updateCallUi(UI_AUDIOING);
                        trtcVideoCallActivity.startMillisTimer();
                        trtcVideoCallActivity.callConnected = true;
                        trtcVideoCallActivity.startCall();
                    } else {
                        // A caller who has not connected yet mutes local video and waits in the
                        // switched-call panel.
                        trtcVideoCallActivity.trtcCloud.muteLocalVideo(!trtcVideoCallActivity.isVideoCall);
                        trtcVideoCallActivity.updateLocalPreview(false);
                        trtcVideoCallActivity.updateCallUi(UI_START_BEEING_AUDIO_CALL);
                    }
                }
                trtcVideoCallActivity.logCallType(trtcVideoCallActivity.callRecordId, trtcVideoCallActivity.callerId, AccountStore.getNickName(), "audio");
                break;
            case R.id.tv_switch_camera:
                if (ClickFilter.isFastClick()) {
                    return;
                }
                trtcVideoCallActivity.trtcCloud.switchCamera();
                break;
            default:
                break;
        }
    }

    /**
     * Builds anchor-role room parameters and registers the local user with the layout manager. A
     * caller enters the room at once, rings and starts the one-second timer, so leaving before an
     * answer counts as cancel. A callee only starts a video preview and rings, so leaving counts
     * as reject.
     */
    public void initCall(int sdkAppId, String userId, String userSig, int roomId, String strRoomId) {
        trtcParams = new TRTCCloudDef.TRTCParams(sdkAppId, userId, userSig,
                roomId, strRoomId, "");
        trtcParams.role = TRTCCloudDef.TRTCRoleAnchor;
        LogUtil.d(TRTC_VIDEO_CALL_TAG, "mSn=" + callerId);
        userList = new ArrayList<>();
        layoutManager.setMySelfUserId(trtcParams.userId);

        if (showType.equals(SHOW_TYPE_CALL)) {
            isVideoCall = true;
            startCall();
            startCallRing();
            startSecondsTimer();
            pendingAction = "cancel";
        } else if (showType.equals(SHOW_TYPE_CALLED)) {
            if (callType.equals(TYPE_VIDEO)) {
                updateLocalPreview(true);
            }
            startCallRing();
            pendingAction = "reject";
        }
        callPending = true;
    }

    /**
     * true routes audio to the loudspeaker, false to the earpiece; startCall always passes true.
     */
    private void setAudioRoute(boolean isFromSpeaker) {
        if (isFromSpeaker) {
            trtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER);
        } else {
            trtcCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        }
    }

    /**
     * Sets the visibility of every control for the given state; an unknown value changes nothing.
     * Only UI_AUDIOING and UI_VIDEO_CALLING change orientation, to portrait and landscape, and
     * UI_VIDEO_CALLING hides the name.
     */
    private void updateCallUi(int uiStatus) {
        switch (uiStatus) {
            case UI_CALLING:
                callingTimeView.setVisibility(View.GONE);
                horizontalCallingTimeView.setVisibility(View.GONE);
                nameView.setVisibility(View.VISIBLE);
                callingStatusView.setVisibility(View.VISIBLE);
                verticalMuteView.setVisibility(View.GONE);
                verticalAnswerView.setVisibility(View.GONE);
                verticalToAudioView.setVisibility(View.VISIBLE);
                verticalHangUpView.setVisibility(View.VISIBLE);
                switchCameraView.setVisibility(View.GONE);
                nameView.setText(callerName);
                callingStatusView.setText(getResources().getString(R.string.video_call_wait_accept));
                break;
            case UI_AUDIOING:
                callingTimeView.setVisibility(View.VISIBLE);
                horizontalCallingTimeView.setVisibility(View.GONE);
                nameView.setVisibility(View.VISIBLE);
                callingStatusView.setVisibility(View.GONE);
                verticalMuteView.setVisibility(View.VISIBLE);
                verticalAnswerView.setVisibility(View.GONE);
                verticalToAudioView.setVisibility(View.GONE);
                verticalHangUpView.setVisibility(View.VISIBLE);
                switchCameraView.setVisibility(View.GONE);
                setScreenOrientation(false);
                nameView.setText(callerName);
                break;
            case UI_START_BEEING_AUDIO_CALL:
                callingTimeView.setVisibility(View.GONE);
                horizontalCallingTimeView.setVisibility(View.GONE);
                nameView.setVisibility(View.VISIBLE);
                callingStatusView.setVisibility(View.VISIBLE);
                verticalMuteView.setVisibility(View.GONE);
                verticalAnswerView.setVisibility(View.GONE);
                verticalToAudioView.setVisibility(View.GONE);
                verticalHangUpView.setVisibility(View.VISIBLE);
                switchCameraView.setVisibility(View.GONE);
                nameView.setText(callerName);
                callingStatusView.setText(getResources().getString(R.string.video_call_wait_accept));
                break;
            case UI_VIDEO_CALLING:
                callingTimeView.setVisibility(View.GONE);
                horizontalCallingTimeView.setVisibility(View.VISIBLE);
                nameView.setVisibility(View.GONE);
                callingStatusView.setVisibility(View.GONE);
                verticalMuteView.setVisibility(View.VISIBLE);
                verticalAnswerView.setVisibility(View.GONE);
                verticalToAudioView.setVisibility(View.VISIBLE);
                verticalHangUpView.setVisibility(View.VISIBLE);
                switchCameraView.setVisibility(View.VISIBLE);
                setScreenOrientation(true);
                break;
            case UI_CALLED_VIDEO:
                callingTimeView.setVisibility(View.GONE);
                horizontalCallingTimeView.setVisibility(View.GONE);
                nameView.setVisibility(View.VISIBLE);
                callingStatusView.setVisibility(View.VISIBLE);
                verticalMuteView.setVisibility(View.GONE);
                verticalAnswerView.setVisibility(View.VISIBLE);
                verticalToAudioView.setVisibility(View.VISIBLE);
                verticalHangUpView.setVisibility(View.VISIBLE);
                switchCameraView.setVisibility(View.GONE);
                callingStatusView.setText(getResources().getString(R.string.video_called_invitation_video));
                nameView.setText(callerName);
                break;
            case UI_CALLED_AUDIO:
                callingTimeView.setVisibility(View.GONE);
                horizontalCallingTimeView.setVisibility(View.GONE);
                nameView.setVisibility(View.VISIBLE);
                callingStatusView.setVisibility(View.VISIBLE);
                verticalMuteView.setVisibility(View.GONE);
                verticalAnswerView.setVisibility(View.VISIBLE);
                verticalToAudioView.setVisibility(View.GONE);
                verticalHangUpView.setVisibility(View.VISIBLE);
                switchCameraView.setVisibility(View.GONE);
                callingStatusView.setText(getResources().getString(R.string.video_called_invitation_audio));
                nameView.setText(callerName);
                break;
            default:
                break;
        }

    }

    /**
     * 提示用户去设置中开启权限
     *
     * @param permissions 需要提示的权限
     */
    private void showPermissionDialog(List<String> permissions) {
        if (isPermissionDialogShowing) return;
        String content = getResources().getString(R.string.pem_apply_msg);
        if (permissions != null && permissions.size() > 0) {
            if (permissions.size() == 1) {
                if (permissions.get(0).equals(Manifest.permission.CAMERA)) {
                    content = getResources().getString(R.string.pem_apply_and_camera_msg);
                } else {
                    content = getResources().getString(R.string.pem_apply_and_record_audio_msg);
                }
            } else {
                content = getResources().getString(R.string.pem_apply_and_camera_record_audio_msg);
            }
        }
        Dialog commonDialog = DialogHelper.createDialog(this, getResources().getString(R.string.pem_apply), content, getResources().getString(R.string.pem_setting), (dialog, which) -> {
            ActivityUtils.openPermissionSettings(TRTCVideoCallActivity.this, true);
            dialog.dismiss();
            returnedFromSettings = true;
            isPermissionDialogShowing = false;
        }, getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            isPermissionDialogShowing = false;
            logCallState(callRecordId, "reject", callerId, AccountStore.getNickName());
            finish();
        });
        // Touches outside the dialog do not dismiss it.
        commonDialog.setCanceledOnTouchOutside(false);
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, this, commonDialog);
        // The finally block runs the tracer hook even when show throws.
        try {
            commonDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * Calls the controlled speaker: its serial number becomes callerId, and an empty one ends the
     * screen. The user's own avatar and nickname come from the account when it is available and
     * are empty otherwise. CallRequestCallback receives the result of doCall.
     */
    private void startOutgoingCall(SpeakerInfo controlSpeaker) {
        callerId = controlSpeaker.sn;
        String callerAvatar = controlSpeaker.attr.getAvatar();
        String userAvatar = "";
        String userName = "";
        if (AccountStore.getUserInfo() != null) {
            userAvatar = AccountStore.getUserInfo().getAvatarUrl();
            userName = AccountStore.getUserInfo().getNickName();
        }
        if (TextUtils.isEmpty(callerId)) {
            ToastUtil.showToast("获取数据失败，请稍后重试！");
            finish();
            return;
        }
        OrionClient.getInstance().doCall(new Slots.VideoCall(callerId, callerName, callerAvatar, userAvatar, userName, ""), new CallRequestCallback(this));
    }

    /**
     * Writes only the state to the log; the record id, user id and nickname do not reach it.
     */
    final void logCallState(String recordId, String state, String userId, String nickName) {
        Log.i(PUSH_ACTION_TAG, "state="+state);
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
