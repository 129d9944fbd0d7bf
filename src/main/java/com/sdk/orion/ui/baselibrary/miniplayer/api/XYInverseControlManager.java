/*
 * Sends a playback control command for the selected speaker and reports the outcome to an
 * OrionInverseControlCallback. inverseControl first reloads the device list when the action is not
 * supported and the last load is over five minutes old. It then continues to
 * inverseControlInternal. That method either shows a not-supported dialog, rejects loop actions
 * the current media can't loop, or sends the command. The command goes as an MQTT event through
 * SdkEventManager when in XY mode, the action qualifies and MQTT is connected; otherwise it goes
 * through OrionClient.inverseControl. mLastLoadDeviceTime is static state shared by all calls and
 * throttles device-list reloads.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.SdkEventManager;
import com.sdk.orion.ui.baselibrary.infoc.SperkerControlReporter;
import com.sdk.orion.ui.baselibrary.miniplayer.OrionAction;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.ui.baselibrary.xmlyreport.SpeakerControlTrack;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.InverseControlDomainUtil;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.List;

public class XYInverseControlManager {

    public static final String TAG = XYInverseControlManager.class.getSimpleName();
    public static final int CODE_PARSE_JSON_ERROR = 800;
    /**
     * Time of the last device-list load, success or failure. Its initial 0 makes the first
     * isInvalid check true.
     */
    private static long mLastLoadDeviceTime = 0L;
    private static final String CONTROL_SPEAKER_DEVICE_ID = "control_speaker_device_id";

    public static void inverseControl(final Context context,
                                      final String actionKey,
                                      final String action,
                                      final String CmdAction,
                                      final Slots.InverseControl.ActionValue actionValue,
                                      final OrionInverseControlCallback callback) {
        // The reload happens only when the action looks unsupported and the cached info is stale,
        // so the support check is repeated after any matching speaker info has been saved again.
        // Supported actions never wait for the network.
        if (!SepeakerSupportUtils.isSpeakerSupport(action) && isInvalid()) {
            loadDeviceList(new Callback() {
                @Override
                public void onResponse() {
                    inverseControlInternal(context, actionKey, action, CmdAction, actionValue, callback);
                }
            });
        } else {
            inverseControlInternal(context, actionKey, action, CmdAction, actionValue, callback);
        }
    }

    /**
     * 反控不同设备处理
     */
    private static void inverseControlInternal(final Context context,
                                               String actionKey,
                                               String action,
                                               String cmdAction,
                                               Slots.InverseControl.ActionValue value,
                                               final OrionInverseControlCallback callback) {

        // Unsupported path. The finally block calls onNotSupport on every exit, including the
        // permission return and any exception while building the dialog.
        if (!SepeakerSupportUtils.isSpeakerSupport(action)) {
            try {
                SperkerControlReporter.report(action, "0");
                Resources resources = BaseApp.mContext.getResources();
                String title = resources.getString(R.string.dialog_text_inverse_control_version_compare_not_support_title);
                String confirmStr = BaseApp.mContext.getString(R.string.orion_sdk_confirm);
                String cancelStr = "";
                int messageStr = R.string.dialog_text_inverse_control_version_compare_not_support;
                if (!"4".equals(action)) {
                    "5".equals(action);
                }
                "13".equals(action);
                // When action "19" is supported, the dialog switches to the upgrade message, adds
                // a cancel button, and its confirm button opens the upgrade route through the host
                // jump listener.
                if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                    messageStr = R.string.dialog_text_inverse_control_version_compare_not_support_but_upgrade;
                    cancelStr = BaseApp.mContext.getString(R.string.orion_sdk_cancel);
                    confirmStr = BaseApp.mContext.getString(R.string.orion_sdk_click_upgrade);
                }
                // The cast requires an Activity context. A ClassCastException is swallowed by the
                // catch, but onNotSupport is still delivered.
                if (!ApplyPermissionUtils.applyOfReadAndWrite((Activity) context)) {
                    return;
                }
                Dialog dialog = DialogUtil.createAlertDialog(context, title,
                        BaseApp.mContext.getString(messageStr), confirmStr,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                                    BaseApp.getInstance().getHostJumpListener()
                                            .onClick("ovs://speakerSetting/checkUpgrade");
                                }
                                dialog.dismiss();
                            }
                        }, cancelStr,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                // With both flags off, the dialog can only be closed through its buttons.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != callback) {
                    callback.onNotSupport();
                }
            }
            return;
        }

        // Loop actions the current media cannot loop end here with a toast, and no callback method
        // is called.
        if (OrionAction.isLoop(action)) {
            if (!OrionMediaPlayerInfoManager.getInstance().isCurrentSupportLoop()) {
                ToastUtil.showToast(BaseApp.mContext.getString(R.string.orion_sdk_toast_inverse_control_not_support_loop));
                return;
            }
        }
        SperkerControlReporter.report(action, "1");
        SpeakerControlTrack.report(action);
        // The resolved device id is used only in the closing log line. Sending does not use it.
        String controlSpeakerDeviceId = "";
        if (!TextUtils.isEmpty(Constant.getSpeakerDeviceId())) {
            controlSpeakerDeviceId = Constant.getSpeakerDeviceId();
        } else if (!TextUtils.isEmpty(SpUtils.getString(CONTROL_SPEAKER_DEVICE_ID))) {
            controlSpeakerDeviceId = SpUtils.getString(CONTROL_SPEAKER_DEVICE_ID);
        }

        LogUtils.d("inverseControlInternal isMqttConnected:" + SdkEventManager.getInstance().isMqttConnected());
        // On the MQTT path, success 200 is reported right after the event is sent, without waiting
        // for any reply from the speaker.
        if (OrionSpeakerMode.isModeXy() && isSupportMqttAction(action) && SdkEventManager.getInstance().isMqttConnected()) {
            value.setPlay_mode(InverseControlDomainUtil.getPlayMode(action));
            SdkEventManager.getInstance().sendEventToApp(new Gson().toJson(new Slots.InverseControl(action, InverseControlDomainUtil.getCmd(action), value, actionKey)));
            if (null != callback) {
                callback.onSuccess(200, actionKey);
            }
        } else {
            // Fallback path: the callback gets 200 on success, or the server's code and message on
            // failure.
            OrionClient.getInstance().inverseControl(action, cmdAction, value, actionKey, new JsonXYCallback<String>() {
                @Override
                public void onSucceed(String response) {
                    LogUtils.d("inverseControlAction response:" + response);
                    if (null != callback) {
                        callback.onSuccess(200, actionKey);
                    }
                }

                @Override
                public void onFailed(int code, String errorInfo) {
                    LogUtils.d("code:" + code + ", msg:" + errorInfo);
                    if (null != callback) {
                        callback.onFailed(code, errorInfo);
                    }
                }
            });
        }
        // Runs right after the send is started, so it can be logged before the OrionClient reply
        // arrives.
        LogUtils.d("inverseControlInternal actionKey:" + actionKey + ", speakerDeviceId：" + controlSpeakerDeviceId + ", action" + action + ", actionValue:" + new Gson().toJson(value));
    }

    private static boolean isInvalid() {
        // Stale once more than 300000 ms have passed. For example, a load at t=0 makes isInvalid
        // true from t=300001 on.
        return System.currentTimeMillis() - mLastLoadDeviceTime > 5 * 60 * 1000;
    }

    private static boolean isSupportMqttAction(String action) {
        // Actions "13" and "19" always go through OrionClient, even when MQTT is connected.
        return (!"13".equals(action)
                && !"19".equals(action));
    }

    /**
     * Success and failure both record the time and resume the command. So a failed load still lets
     * the command proceed and blocks another reload for five minutes.
     */
    private static void loadDeviceList(final Callback callback) {
        OrionClient.getInstance().getDeviceList(new XYDeviceListCallBack() {
            @Override
            public void onResponse(List<SpeakerInfo> list) {
                mLastLoadDeviceTime = System.currentTimeMillis();
                String tmpId = Constant.getSpeakerId();
                if (!TextUtils.isEmpty(tmpId)) {
                    // Each entry whose speakerId matches the current speaker id is saved as both
                    // the temporary and the stored speaker info.
                    for (SpeakerInfo speakerInfo : list) {
                        if (tmpId.equals(speakerInfo.speakerId)) {
                            Constant.saveTempSpeakerInfo(speakerInfo);
                            Constant.saveSpeakerInfo();
                        }
                    }
                }
                callback.onResponse();
            }

            @Override
            public void onFailed(int code, String error) {
                mLastLoadDeviceTime = System.currentTimeMillis();
                callback.onResponse();
            }
        });
    }

    /**
     * One-shot continuation so inverseControl can resume after the device list has loaded.
     */
    private interface Callback {
        void onResponse();
    }
}
