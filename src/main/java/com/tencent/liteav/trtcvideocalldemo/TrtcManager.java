/*
 * Runs the app side of speaker video calls through one shared instance. init wires the call SDK,
 * phone-state tracking and an app foreground/background listener. login fetches a user signature
 * through ProfileManager, then logs into IM, and enqueues a retry task if either step fails.
 * Outgoing calls go through OrionClient.doCall, store the returned room and token in
 * ProfileManager and open the calling screen. Incoming invitations are checked against the most
 * recent call record, then either open the answer screen or, in the background, post a
 * notification whose intent is replayed when the app returns to the foreground.
 */
package com.tencent.liteav.trtcvideocalldemo;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.AppUtils;
import com.sdk.orion.bean.VideoCallBean;
import com.sdk.orion.bean.VideoRecentlyCallBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.PublicMethod;
import com.tencent.liteav.login.model.ProfileManager;
import com.tencent.liteav.login.model.UserModel;
import com.tencent.liteav.trtcvideocalldemo.model.ITRTCVideoCall;
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallImpl;
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallListener;
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallListenerAdapter;
import com.tencent.liteav.trtcvideocalldemo.provider.DataProvider;
import com.tencent.liteav.trtcvideocalldemo.provider.PermissionProvider;
import com.tencent.liteav.trtcvideocalldemo.push.TRTCThirdPushTokenMgr;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.liteav.trtcvideocalldemo.util.TrtcAppForegroundUtil;
import com.tencent.liteav.trtcvideocalldemo.util.TrtcPhoneUtil;
import com.tencent.liteav.trtcvideocalldemo.util.TrtcRetryUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TrtcManager {

    private static final String TAG = "TRTCManager";

    /**
     * Created when the class loads; getInstance always returns this same object, so all the state
     * below is shared process-wide.
     */
    private final static TrtcManager sInstance = new TrtcManager();
    /**
     * One fixed id for the incoming-call notification, so a later notify replaces it and cancel in
     * onCallingCancel or onForeground removes the same one.
     */
    private final static int TRTC_NOTIFICATION_ID_VIDEO_CALL = 10000;

    /**
     * Stays null until init runs; login, calls, notifications and the foreground listener all
     * dereference it, so init must come first.
     */
    Application mApplication;
    private PermissionProvider mPermissionProvider;
    private DataProvider mDataProvider;
    private ITRTCVideoCall mITRTCVideoCall;

    /**
     * Only read or written through isCalling and setCalling; nothing in this class changes it, so
     * callers must keep it in step with the call screen.
     */
    private boolean mIsCalling = false;
    /**
     * Holds the answer-screen intent of an invitation that arrived while the app was in the
     * background. It is set while the notification is built and cleared on cancel or after
     * onForeground replays it.
     */
    Intent mNotificationIntent = null;

    public static TrtcManager getInstance() {
        return sInstance;
    }

    public TrtcManager() {
    }

    /**
     * Utils.init runs before anything that uses the utility library (toasts, notifications,
     * app-status callbacks), and the call SDK is created and initialised before any login can
     * reach it.
     */
    public void init(Application application, DataProvider dataProvider) {
        mApplication = application;
        Utils.init(mApplication);
        mITRTCVideoCall = TRTCVideoCallImpl.sharedInstance(mApplication);
        mITRTCVideoCall.init();
        mDataProvider = dataProvider;
        TrtcPhoneUtil.init(mApplication);

        // Without this listener, an invitation that arrived in the background would only be
        // reachable by tapping its notification.
        AppUtils.registerAppStatusChangedListener(mOnAppStatusChangedListener);
    }

    /**
     * Uses the device id as the user id, so each device logs in under its own identity;
     * mRetryLoginTask re-enters here after a failure.
     */
    public void login() {
        final String userId = PublicMethod.getDeviceId();
        login(userId);
    }

    /**
     * IM logout only follows a successful profile logout; on failure nothing is undone and the
     * call listener stays registered.
     */
    public void logout() {
        ProfileManager.getInstance().logout(new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                imLogout();
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    // 登录IM
    private void imLogin(UserModel userModel, int appId) {
        // A null model is only logged: no retry is enqueued, so login stops here until something
        // calls login again.
        if (userModel == null) {
            Log.d(TAG, "imLogin(), userModel == null");
            return;
        }

        final String userId = userModel.userId;
        String userSig = userModel.userSig;

        Log.d(TAG, String.format("imLogin(), appId=%d, userId=%s", appId, userId));

        // Guards against init never having run; the login then silently does nothing.
        if (mITRTCVideoCall == null) {
            return;
        }
        // The listener is attached before IM login starts and removed again in imLogout, which
        // pairs each login with a logout.
        mITRTCVideoCall.addListener(mTRTCVideoCallListener);
        mITRTCVideoCall.login(appId, userId, userSig, new ITRTCVideoCall.ActionCallBack() {
            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, String.format("IM login 失败. errCode=%d, errMsg=%s", errCode, errMsg));
                // The retry restarts the whole chain, from fetching the userSig to the IM login,
                // not just this step.
                TrtcRetryUtil.getInstance().enqueueRetryTask(mRetryLoginTask);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, String.format("IM login 成功"));
                // Clearing pending retries stops a queued mRetryLoginTask from logging in a second
                // time after this success.
                TrtcRetryUtil.getInstance().clearRetryTask();

                // The push token is only handed over once IM login has succeeded.
                TRTCThirdPushTokenMgr.getInstance().setPushTokenToTIM();
            }
        });
    }

    // 退出登录IM
    private void imLogout() {
        if (mITRTCVideoCall == null) {
            return;
        }
        // Removed before logout so invitations stop reaching mTRTCVideoCallListener even if the
        // logout itself fails.
        mITRTCVideoCall.removeListener(mTRTCVideoCallListener);
        mITRTCVideoCall.logout(new ITRTCVideoCall.ActionCallBack() {
            @Override
            public void onError(int errCode, String errMsg) {
                Log.d(TAG, String.format("IM logout 失败. errCode=%d, errMsg=%s", errCode, errMsg));
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, String.format("IM logout 成功"));
            }
        });
    }

    public boolean isCalling() {
        return mIsCalling;
    }

    public void setCalling(boolean calling) {
        mIsCalling = calling;
    }

    public DataProvider getDataProvider() {
        return mDataProvider;
    }

    public PermissionProvider getPermissionProvider() {
        return mPermissionProvider;
    }

    public void setPermissionProvider(PermissionProvider permissionProvider) {
        mPermissionProvider = permissionProvider;
    }

    /**
     * Falls back to the fixed name "未知用户" when no DataProvider was passed to init.
     */
    private void login(final String userId) {
        String userName = "未知用户";
        if (null != getDataProvider()) {
            userName = getDataProvider().getUserName();
        }
        Log.d(TAG, String.format("login(), userId=%s, userName=%s", userId, userName));

        ProfileManager.getInstance().login(userId, userName, new ProfileManager.LoginInfoCallback() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.d(TAG, String.format("获取 userSig 失败. errCode=%d, errMsg=%s", errCode, errMsg));
                // Failing to get the userSig uses the same retry task as an IM login failure.
                TrtcRetryUtil.getInstance().enqueueRetryTask(mRetryLoginTask);
            }

            @Override
            public void onSuccess(UserModel userModel, int appId) {
                imLogin(userModel, appId);
            }
        });
    }

    /**
     * The phone state is checked here and again in onSucceed, because a phone call can start
     * during the network round trip; both checks reject anything other than CALL_STATE_IDLE.
     */
    public void callSomeOne(final String speakerSn, final String speakerName, final String userNickName,
                            final Runnable onNotSupport) {
        if (TrtcPhoneUtil.getState() != TelephonyManager.CALL_STATE_IDLE) {
            ToastUtils.showShort("通话冲突");
            return;
        }

        if (TextUtils.isEmpty(speakerSn)) {
            ToastUtils.showShort("音箱sn为空");
            return;
        }
        // Only the speaker sn, speaker name and user nickname are filled; the other slots are
        // empty strings.
        final Slots.VideoCall videoCall = new Slots.VideoCall(speakerSn, speakerName, "", "", userNickName, "");

        OrionClient.getInstance().doCall(videoCall, new JsonXYCallback<VideoCallBean>() {
            @Override
            public void onFailed(int errorCode, String errMsg) {
                LogUtils.i("TRTCManager", "doCall() errorCode" + errorCode + ", errMsg=" + errMsg);
                ToastUtils.showShort("获取数据失败，请稍后重试！");
            }

            @Override
            public void onSucceed(VideoCallBean response) {
                // errno 40005 leads to onNotSupport before the second phone-state check, so the
                // callback runs even if a phone call has since started.
                if (response != null && response.getErrno() == 40005) {
                    if (onNotSupport != null) {
                        onNotSupport.run();
                    }
                    return;
                }

                if (TrtcPhoneUtil.getState() != TelephonyManager.CALL_STATE_IDLE) {
                    ToastUtils.showShort("通话冲突");
                    return;
                }

                // A response without call_info gets the same failure toast as a null response.
                if (response != null && response.getCall_info() != null) {
                    VideoCallBean.CallInfoBean callInfo = response.getCall_info();

                    // These values are stored before the activity starts; the log and the callee
                    // UserModel below read them back from ProfileManager.
                    ProfileManager.getInstance().setSpeakerSn(speakerSn);
                    ProfileManager.getInstance().setSpeakerSig(callInfo.getToken());
                    ProfileManager.getInstance().setSpeakerName(speakerName);
                    ProfileManager.getInstance().setRoomId(callInfo.getChannel());
                    ProfileManager.getInstance().setCallRecordId(callInfo.getCall_record_id());

                    LogUtils.i("TRTCManager",
                            String.format("doCall() sn=%s, speakerName=%s, roomId=%d, callRecordId=%s, userNickName=%s",
                                    ProfileManager.getInstance().getSpeakerSn(),
                                    ProfileManager.getInstance().getSpeakerName(),
                                    ProfileManager.getInstance().getRoomId(),
                                    ProfileManager.getInstance().getCallRecordId(),
                                    userNickName)
                    );

                    // The callee list always has exactly one entry: the speaker, whose user id is
                    // its sn.
                    List<UserModel> list = new ArrayList<>();
                    UserModel userModel = new UserModel();
                    userModel.userId = ProfileManager.getInstance().getSpeakerSn();
                    userModel.userName = ProfileManager.getInstance().getSpeakerName();
                    list.add(userModel);
                    TRTCVideoCallActivity.startCallSomeone(mApplication, list);
                } else {
                    LogUtils.i("TRTCManager", "doCall() response=null");
                    ToastUtils.showShort("获取数据失败，请稍后重试！");
                }
            }
        });
    }

    /**
     * Sends the same doCall request as callSomeOne but never checks phone state or opens a call
     * screen. Any non-null response whose errno is not 40005 runs onSupport, even without
     * call_info.
     */
    public void checkSupportVideoCall(String speakerSn, String speakerName, String userNickName,
                                      final Runnable onNotSupport, final Runnable onSupport) {
        if (TextUtils.isEmpty(speakerSn)) {
            ToastUtils.showShort("音箱sn为空");
            return;
        }
        final Slots.VideoCall videoCall = new Slots.VideoCall(speakerSn, speakerName, "", "", userNickName, "");

        OrionClient.getInstance().doCall(videoCall, new JsonXYCallback<VideoCallBean>() {
            @Override
            public void onFailed(int errorCode, String errMsg) {
                LogUtils.i("TRTCManager", "doCall() errorCode" + errorCode + ", errMsg=" + errMsg);
                ToastUtils.showShort("获取数据失败，请稍后重试！");
            }

            @Override
            public void onSucceed(VideoCallBean response) {
                if (response != null && response.getErrno() == 40005) {
                    if (onNotSupport != null) {
                        onNotSupport.run();
                    }
                    return;
                }

                if (response != null) {
                    if (onSupport != null) {
                        onSupport.run();
                    }
                } else {
                    LogUtils.i("TRTCManager", "doCall() response=null");
                    ToastUtils.showShort("获取数据失败，请稍后重试！");
                }
            }
        });
    }

    /**
     * Sends the call record id, state name and talk time; a failure is only logged and never
     * retried.
     */
    public void uploadRecordState(String callRecordId, String stateName, int talkSecs) {

        Log.d(TAG, String.format("uploadRecordState(): callRecordId=%s, state=%s, talkSecs=%d",
                callRecordId, stateName, talkSecs));
        Slots.VideoCallState state = new Slots.VideoCallState(callRecordId, stateName, talkSecs);

        OrionClient.getInstance().setState(state, new JsonXYCallback<String>() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                Log.d(TAG, String.format("uploadRecordState 失败. errCode=%d, errMsg=%s", errCode, errMsg));
            }

            @Override
            public void onSucceed(String s) {
                Log.d(TAG, String.format("uploadRecordState 成功"));
            }
        });
    }



    /**
     * Runs the callback only when the last call record's id is non-empty and equals curCallId.
     * With "a1" against "a1" it runs; with "a1" against "a2", an empty id, a null response or a
     * failed request it does not, so the invitation is dropped.
     */
    final void checkDaipingIsDialing(final String curCallId, final Runnable run) {
        LogUtils.i(TAG, "checkDaipingIsDialing(), curCallId = " + curCallId);
        OrionClient.getInstance().getRecentlyContact(new JsonXYCallback<VideoRecentlyCallBean>() {

            @Override
            public void onFailed(int errorCode, String errMsg) {
                LogUtils.i(TAG, "checkDaipingIsDialing(), errorCode=" + errorCode + "errorMsg=" + errMsg);
            }

            @Override
            public void onSucceed(VideoRecentlyCallBean response) {
                String responseRecordId = response != null ? response.getCall_record_id() : null;
                if (response == null || TextUtils.isEmpty(responseRecordId)
                        || TextUtils.isEmpty(curCallId)) {
                    LogUtils.i(TAG, "checkDaipingIsDialing(), responseRecordId = null");
                    return;
                }

                LogUtils.i(TAG, "checkDaipingIsDialing(), responseRecordId = " + responseRecordId
                        + ", curCallId = " + curCallId);
                if (curCallId.equals(responseRecordId)) {
                    LogUtils.i(TAG, "checkDaipingIsDialing(), curCallId == responseRecordId, valid call");
                    if (run != null) {
                        run.run();
                    }
                } else {
                    LogUtils.i(TAG, "checkDaipingIsDialing(), curCallId != responseRecordId, ignored");
                }
            }
        });
    }

    /**
     * Handed to TrtcRetryUtil by both login failure paths, and cleared there on IM login success.
     */
    private Runnable mRetryLoginTask = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "mRetryLoginTask.run()");
            login();
        }
    };

    /**
     * Forwards SDK call events into notifications and activities; it only receives events between
     * imLogin and imLogout.
     */
    private TRTCVideoCallListener mTRTCVideoCallListener = new TRTCVideoCallListenerAdapter() {
        @Override
        public void onCallingCancel() {
            super.onCallingCancel();
            Log.d(TAG, "onCallingCancel(), 清除通知");
            // Clearing mNotificationIntent as well keeps onForeground from opening an answer
            // screen for a call that was already cancelled.
            NotificationUtils.cancel(TRTC_NOTIFICATION_ID_VIDEO_CALL);
            mNotificationIntent = null;
        }

        @Override
        public void onInvited(String sponsor, UserModel remoteUser, List<String> userIdList, boolean isFromGroup, final int callType) {
            Log.d(TAG, "onInvited(), ----------------");
            final UserModel sponsorUserModel = remoteUser;
            // The inviter id is what gets compared with the server's latest call record id, so
            // only invitations matching that record reach the UI.
            checkDaipingIsDialing(sponsor, new Runnable() {
                @Override
                public void run() {
                    // In the background a notification is posted without a phone-state check; in
                    // the foreground a busy phone blocks the answer screen with a toast.
                    if (!TrtcAppForegroundUtil.isAppForeground()) {
                        Log.d(TAG, "onInvited(), app在后台, 新建一条通知");
                        NotificationUtils.notify(TRTC_NOTIFICATION_ID_VIDEO_CALL, new Utils.Consumer<NotificationCompat.Builder>() {
                            @Override
                            public void accept(NotificationCompat.Builder builder) {
                                Intent intent = getBeingCallIntent(callType, sponsorUserModel);
                                // The intent is saved while the notification is built, so a return
                                // to the foreground can open it even if the notification is never
                                // tapped.
                                mNotificationIntent = intent;
                                // With request code 0 and FLAG_UPDATE_CURRENT, a newer invitation
                                // updates the extras of the existing PendingIntent instead of
                                // creating a second one.
                                PendingIntent pendingIntent = PendingIntent.getActivity(mApplication, 0, intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT);
                                // Uses the app icon for both icons, maximum priority and a
                                // vibration of 0 ms wait then 1000 ms on, off and on. Auto-cancel
                                // removes the notification once it is tapped.
                                builder.setSmallIcon(mApplication.getApplicationInfo().icon)
                                        .setLargeIcon(BitmapFactory.decodeResource(mApplication.getResources(),
                                                mApplication.getApplicationInfo().icon))
                                        .setContentTitle("来自音箱的电话")
                                        .setContentText("点击即可进入电话接听")
                                        .setContentIntent(pendingIntent)
                                        .setAutoCancel(true)
                                        .setVibrate(new long[]{0, 1000, 1000, 1000})
                                        .setPriority(NotificationCompat.PRIORITY_MAX);
                            }
                        });
                    } else {
                        Log.d(TAG, "onInvited(), app在前台, 打开接听页面");
                        // Only this foreground path checks the phone state before opening the
                        // answer screen.
                        if (TrtcPhoneUtil.getState() != TelephonyManager.CALL_STATE_IDLE) {
                            ToastUtils.showShort("通话被其他应用中断");
                            return;
                        }

                        Intent intent = getBeingCallIntent(callType, sponsorUserModel);
                        mApplication.startActivity(intent);
                    }

                }
            });
        }

        // TYPE_VIDEO_CALL maps to true and TYPE_AUDIO_CALL to false; any other call type falls
        // back to true, the same as video.
        Intent getBeingCallIntent(int callType, UserModel userModel) {
            if (callType == ITRTCVideoCall.TYPE_VIDEO_CALL) {
                return TRTCVideoCallActivity.getBeingCallIntent(mApplication, userModel, true);
            }
            if (callType == ITRTCVideoCall.TYPE_AUDIO_CALL) {
                return TRTCVideoCallActivity.getBeingCallIntent(mApplication, userModel, false);
            }
            return TRTCVideoCallActivity.getBeingCallIntent(mApplication, userModel, true);
        }
    };

    /**
     * Completes the background path: a saved invitation intent is started when any activity comes
     * to the foreground.
     */
    private Utils.OnAppStatusChangedListener mOnAppStatusChangedListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            Log.d(TAG, "onForeground(), 处理后台收到的视频通话的通知栏消息. " + activity.getClass());
            // The activity is started, the notification cancelled and the intent cleared, so each
            // saved invitation is replayed at most once.
            if (mNotificationIntent != null) {
                Log.d(TAG, "onForeground(), mNotificationIntent != null");
                mApplication.startActivity(mNotificationIntent);
                NotificationUtils.cancel(TRTC_NOTIFICATION_ID_VIDEO_CALL);
                mNotificationIntent = null;
            }
        }

        // Going to the background needs no action; background invitations are handled in
        // onInvited.
        @Override
        public void onBackground(Activity activity) {
        }
    };
}
