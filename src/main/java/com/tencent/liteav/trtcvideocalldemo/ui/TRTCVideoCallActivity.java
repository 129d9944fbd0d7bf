/*
 * Screen for one one-to-one call, either placing it (TYPE_CALL) or answering an invitation
 * (TYPE_BEING_CALLED). onCreate registers a listener on the shared call engine, watches phone
 * state, marks TrtcManager as calling and starts the ring. Call events, buttons, back and an
 * incoming phone call all end in endCall or finishCall, which report a state for the call record
 * from ProfileManager and hang up once. The connect time drives both the on-screen timer and the
 * talk length reported on hang-up.
 */
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.aldazo.aispeaker.xtzs.ui.videocall.videolayout.TRTCVideoLayout;
import com.aldazo.aispeaker.xtzs.ui.videocall.videolayout.TRTCVideoLayoutManager;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.liteav.login.model.UserModel;
import com.tencent.liteav.trtcvideocalldemo.R;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.tencent.liteav.trtcvideocalldemo.model.ITRTCVideoCall;
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallImpl;
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallListener;
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallListenerAdapter;
import com.tencent.liteav.trtcvideocalldemo.provider.PermissionProvider;
import com.tencent.liteav.trtcvideocalldemo.util.TRTCRingtoneUtil;
import com.tencent.liteav.trtcvideocalldemo.util.TrtcPhoneUtil;

import java.util.List;
import java.util.Locale;

/**
 * Module:   TRTCVideoCallActivity
 * <p>
 * Function: 一对一视频通话页面: 呼叫音箱, 或接听音箱的邀请. 通话的状态上报到通话记录.
 */
public class TRTCVideoCallActivity extends Activity implements View.OnClickListener {
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_USER = "user_model";
    private static final String PARAM_IS_VIDEO = "is_video";
    /**
     * Values of the "type" extra; a missing extra is read as being called.
     */
    private static final int TYPE_BEING_CALLED = 1;
    private static final int TYPE_CALL = 2;

    private TRTCVideoLayoutManager mLayoutManager;
    private TextView mStatusView;
    private TextView mTimeView;
    private TextView mMuteView;
    private TextView mSwitchCameraView;
    private TextView mAcceptView;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ITRTCVideoCall mITRTCVideoCall;
    private int mType;
    private UserModel mRemoteUser;
    private String mSelfUserId;
    private boolean mIsMicMute;
    /**
     * 接通的时刻, 未接通时为 0
     */
    private long mConnectedTime;
    /**
     * Set by the first finishCall so hang-up, ring-off and finish run only once.
     */
    private boolean mEnded;

    /**
     * 呼叫列表中的第一个人 (一对一)
     */
    public static void startCallSomeone(Context context, List<UserModel> models) {
        Intent starter = new Intent(context, TRTCVideoCallActivity.class);
        starter.putExtra(PARAM_TYPE, TYPE_CALL);
        // Only the first user is called; an empty list throws IndexOutOfBoundsException.
        starter.putExtra(PARAM_USER, models.get(0));
        // A new task is needed because the context may not be an activity.
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * Builds but does not start the answer intent; the caller starts it.
     */
    public static Intent getBeingCallIntent(Context context, UserModel beingCallUserModel, boolean isVideo) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        intent.putExtra(PARAM_USER, beingCallUserModel);
        intent.putExtra(PARAM_IS_VIDEO, isVideo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_trtc_video_call);
        mLayoutManager = findViewById(R.id.trtc_video_layout_manager);
        mStatusView = findViewById(R.id.tv_calling_status);
        mTimeView = findViewById(R.id.tv_calling_time);
        mMuteView = findViewById(R.id.tv_vertical_mute);
        mSwitchCameraView = findViewById(R.id.tv_switch_camera);
        mAcceptView = findViewById(R.id.tv_vertical_answer_call);
        mMuteView.setOnClickListener(this);
        mSwitchCameraView.setOnClickListener(this);
        mAcceptView.setOnClickListener(this);
        findViewById(R.id.tv_vertical_hang_up).setOnClickListener(this);

        mType = getIntent().getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED);
        mRemoteUser = (UserModel) getIntent().getSerializableExtra(PARAM_USER);
        UserModel self = ProfileManager.getInstance().getUserModel();
        // Without a profile the own user id is an empty string.
        mSelfUserId = self != null ? self.userId : "";
        mLayoutManager.setMySelfUserId(mSelfUserId);
        ((TextView) findViewById(R.id.tv_name)).setText(mRemoteUser.userName);

        mITRTCVideoCall = TRTCVideoCallImpl.sharedInstance(this);
        mITRTCVideoCall.addListener(mCallListener);
        TrtcPhoneUtil.addPhoneStateListener(mPhoneStateListener);
        TrtcManager.getInstance().setCalling(true);
        TRTCRingtoneUtil.startRing(this);

        // The caller hides the answer button and waits for permission before opening the camera
        // and entering the room.
        if (mType == TYPE_CALL) {
            mStatusView.setText(R.string.video_call_wait_accept);
            mAcceptView.setVisibility(View.GONE);
            withPermission(new Runnable() {
                @Override
                public void run() {
                    openLocalPreview();
                    mITRTCVideoCall.call(mRemoteUser.userId);
                }
            });
        } else {
            // The callee only shows the invitation text, video unless the extra says otherwise,
            // and waits for the answer button.
            boolean isVideo = getIntent().getBooleanExtra(PARAM_IS_VIDEO, true);
            mStatusView.setText(isVideo ? R.string.video_called_invitation_video : R.string.video_called_invitation_audio);
        }
    }

    /**
     * 相机和麦克风的权限由 app 提供的 PermissionProvider 申请; 被拒绝时结束通话
     */
    private void withPermission(Runnable onGranted) {
        PermissionProvider provider = TrtcManager.getInstance().getPermissionProvider();
        provider.judgePermission(this, onGranted, new Runnable() {
            @Override
            public void run() {
                // Denied permission ends the call as "cancel" for the caller and "reject" for the
                // callee, with zero talk time.
                endCall(mType == TYPE_CALL ? "cancel" : "reject", 0);
            }
        });
    }

    private void openLocalPreview() {
        // Reserves a video view for the local user, then starts the front camera preview in it.
        TRTCVideoLayout layout = mLayoutManager.allocVideoLayout(mSelfUserId);
        mITRTCVideoCall.openCamera(true, layout.getVideoView());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_vertical_hang_up) {
            hangup();
        } else if (id == R.id.tv_vertical_answer_call) {
            withPermission(new Runnable() {
                @Override
                public void run() {
                    mAcceptView.setVisibility(View.GONE);
                    TRTCRingtoneUtil.endRing(TRTCVideoCallActivity.this);
                    // The record id was put into ProfileManager when the invitation arrived;
                    // "accepted" is reported before entering the room.
                    TrtcManager.getInstance().uploadRecordState(ProfileManager.getInstance().getCallRecordId(),
                            "accepted", 0);
                    mITRTCVideoCall.accept();
                    // The screen switches to connected only later, when the caller's onUserEnter
                    // arrives.
                    openLocalPreview();
                }
            });
        } else if (id == R.id.tv_vertical_mute) {
            // Toggles the mute flag, applies it to the microphone and swaps the icon to match.
            mIsMicMute = !mIsMicMute;
            mITRTCVideoCall.setMicMute(mIsMicMute);
            mMuteView.setCompoundDrawablesWithIntrinsicBounds(
                    0, mIsMicMute ? R.drawable.icon_video_mute_selected : R.drawable.icon_video_mute_normal, 0, 0);
        } else if (id == R.id.tv_switch_camera) {
            mITRTCVideoCall.switchCamera();
        }
    }

    @Override
    public void onBackPressed() {
        hangup();
    }

    /**
     * 接通后挂断上报通话时长; 未接通时呼叫方是取消, 被叫方是拒绝
     */
    private void hangup() {
        if (mConnectedTime > 0) {
            // Example: connected at 10000 ms and hung up at 75500 ms reports "hang" with 65
            // seconds, the remainder being dropped.
            endCall("hang", (int) ((SystemClock.elapsedRealtime() - mConnectedTime) / 1000));
        } else {
            // Not connected yet: the caller cancels, the callee rejects.
            endCall(mType == TYPE_CALL ? "cancel" : "reject", 0);
        }
    }

    private void endCall(String state, int talkSecs) {
        // A null state skips the upload; the run-once guard is in finishCall, not here.
        if (state != null) {
            TrtcManager.getInstance().uploadRecordState(ProfileManager.getInstance().getCallRecordId(), state, talkSecs);
        }
        finishCall();
    }

    private void finishCall() {
        if (mEnded) {
            return;
        }
        mEnded = true;
        // Rejects a pending invitation or leaves the room, and cancels the engine's call timeout.
        mITRTCVideoCall.hangup();
        TRTCRingtoneUtil.startRingOff(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also covers the page being destroyed without a hang-up; in that case no state is
        // uploaded.
        finishCall();
        mHandler.removeCallbacks(mTimeTask);
        mITRTCVideoCall.removeListener(mCallListener);
        TrtcPhoneUtil.removePhoneStateListener(mPhoneStateListener);
        // Undoes each registration made in onCreate.
        TrtcManager.getInstance().setCalling(false);
    }

    private void showConnected(String userId) {
        TRTCRingtoneUtil.endRing(this);
        // Start of talk time for the timer and for the duration reported on hang-up.
        mConnectedTime = SystemClock.elapsedRealtime();
        mStatusView.setVisibility(View.GONE);
        mAcceptView.setVisibility(View.GONE);
        mMuteView.setVisibility(View.VISIBLE);
        mSwitchCameraView.setVisibility(View.VISIBLE);
        mTimeView.setVisibility(View.VISIBLE);
        // Running the task at once shows 00:00 right away; it then reposts itself every second.
        mTimeTask.run();
        TRTCVideoLayout layout = mLayoutManager.allocVideoLayout(userId);
        mITRTCVideoCall.startRemoteView(userId, layout.getVideoView());
        // The remote view is bound to the video view before that layout is shown.
        mLayoutManager.showVideoLayout(userId);
    }

    private final Runnable mTimeTask = new Runnable() {
        @Override
        public void run() {
            // Example: 125 s shows "02:05"; minutes are not capped at 59 or two digits, so 6000 s
            // shows "100:00".
            long secs = (SystemClock.elapsedRealtime() - mConnectedTime) / 1000;
            mTimeView.setText(String.format(Locale.US, "%02d:%02d", secs / 60, secs % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    private final TRTCVideoCallListener mCallListener = new TRTCVideoCallListenerAdapter() {
        @Override
        public void onError(int code, String msg) {
            Toast.makeText(TRTCVideoCallActivity.this, getString(R.string.trtc_call_error, msg, code),
                    Toast.LENGTH_SHORT).show();
            finishCall();
        }

        @Override
        public void onUserEnter(String userId) {
            showConnected(userId);
        }

        @Override
        public void onUserLeave(String userId) {
            Toast.makeText(TRTCVideoCallActivity.this, R.string.trtc_call_end, Toast.LENGTH_SHORT).show();
            finishCall();
        }

        @Override
        public void onCallingCancel() {
            Toast.makeText(TRTCVideoCallActivity.this, R.string.trtc_call_cancelled, Toast.LENGTH_SHORT).show();
            finishCall();
        }

        @Override
        public void onCallingTimeout() {
            Toast.makeText(TRTCVideoCallActivity.this, R.string.trtc_call_timeout, Toast.LENGTH_SHORT).show();
            // Only the caller reports "timeout"; for the callee a null state ends the call without
            // an upload.
            endCall(mType == TYPE_CALL ? "timeout" : null, 0);
        }
    };

    /**
     * 通话中来了电话, 挂断视频通话
     */
    private final PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Ringing or an active phone call both end the video call, with the same state choice
            // as the hang-up button.
            if (state != TelephonyManager.CALL_STATE_IDLE) {
                hangup();
            }
        }
    };
}
