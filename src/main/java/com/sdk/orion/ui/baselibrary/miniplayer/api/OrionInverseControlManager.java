/*
 * Sends a speaker control action to the current speaker and reports the outcome through
 * OrionInverseControlCallback. inverseControl first decides whether the device list must be
 * reloaded, based on whether the action is supported and whether mLastLoadDeviceTime is more than
 * five minutes old. inverseControlInternal then does one of three things: it shows a not-supported
 * dialog, stops on a loop action the current media can't loop, or delivers the action. Delivery
 * uses the MQTT event channel in Xy mode when connected, and an OrionClient request otherwise.
 * isSpeakerSupport compares the stored speaker version with a per-action minimum from
 * getSupportVersionTargetOne.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.SperkerControlReporter;
import com.sdk.orion.ui.baselibrary.miniplayer.OrionAction;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.ui.baselibrary.xmlyreport.SpeakerControlTrack;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.PublicMethod;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrionInverseControlManager {

    /**
     * Key under which SpUtils holds a fallback speaker device id, read only when Constant has
     * none.
     */
    private static final String CONTROL_SPEAKER_DEVICE_ID = "control_speaker_device_id";

    public static final String TAG = OrionInverseControlManager.class.getSimpleName();

    /**
     * 逆控接口 JSON解析失败
     */
    public static final int CODE_PARSE_JSON_ERROR = 800;

    /**
     * Static time in milliseconds of the last device list load, set on success or failure; it
     * starts at 0, so the first check always counts as stale.
     */
    private static long mLastLoadDeviceTime = 0L;


    /**
     * Delivers at once when the action is supported or the list was loaded within five minutes.
     * Otherwise it reloads the list first, which can save fresh info for the current speaker, and
     * delivers from the load callback whether the load succeeded or not.
     */
    public static void inverseControl(final Context context, final String actionKey,
                                      final String action, final Slots.InverseControlAction.ActionValue actionValue,
                                      final OrionInverseControlCallback callback) {
        if (SepeakerSupportUtils.isSpeakerSupport(action) || !isInvalid()) {
            inverseControlInternal(context, actionKey, action, actionValue, callback);
        } else {
            loadDeviceList(new Callback() {
                @Override
                public void onResponse() {
                    inverseControlInternal(context, actionKey, action, actionValue, callback);
                }
            });
        }
    }

    private interface Callback {

        void onResponse();

    }

    /**
     * An unsupported action reports "0" and may show a dialog, then always ends with onNotSupport.
     * A loop action the current media can't loop shows a toast and returns without calling the
     * callback. Anything else reports "1" and is sent.
     */
    private static void inverseControlInternal(final Context context, final String actionKey,
                                               final String action, final Slots.InverseControlAction.ActionValue actionValue,
                                               final OrionInverseControlCallback callback) {
        // Device id used for delivery; in the unsupported branch the same variable serves as the
        // dialog's second button label, which stays empty unless an upgrade is offered.
        String speakerDeviceId = "";
        if (!SepeakerSupportUtils.isSpeakerSupport(action)) {
            try {
                SperkerControlReporter.report(action, "0");
                String title = BaseApp.mContext.getResources().getString(R.string.dialog_text_inverse_control_version_compare_not_support_title);
                String text = BaseApp.mContext.getString(R.string.orion_sdk_confirm);
                int strId = R.string.dialog_text_inverse_control_version_compare_not_support;
                if ("4".equals(action) || "5".equals(action)) {

                } else if ("13".equals(action)) {

                }
                // When the speaker supports action "19", the dialog switches to the upgrade
                // message, with upgrade text on the confirm button and a cancel label on the
                // second button.
                if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                    strId = R.string.dialog_text_inverse_control_version_compare_not_support_but_upgrade;
                    speakerDeviceId = BaseApp.mContext.getString(R.string.orion_sdk_cancel);
                    text = BaseApp.mContext.getString(R.string.orion_sdk_click_upgrade);
                }

                // The dialog is shown only when the read/write permission check returns true. Any
                // exception here, including a failed cast of context to Activity, is caught so the
                // finally block still runs.
                if (ApplyPermissionUtils.applyOfReadAndWrite((Activity) context)) {
                    Dialog dialog = DialogUtil.createAlertDialog(context,
                            title, BaseApp.mContext.getString(strId), text,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                                        // 跳到升级弹窗
                                        BaseApp.getInstance().getHostJumpListener().onClick("ovs://speakerSetting/checkUpgrade");
                                    }
                                    dialogInterface.dismiss();
                                }

                            }, speakerDeviceId, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path through the unsupported branch, so the caller gets
                // onNotSupport even if the dialog was not shown or building it threw.
                if (callback != null) {
                    callback.onNotSupport();
                }
            }
            return;
        }

        // Loop actions are checked against the last cached media info; with no cached info the
        // check passes.
        if (OrionAction.isLoop(action)) {
            // 循环需要根据当前媒体源做判断
            if (!OrionMediaPlayerInfoManager.getInstance().isCurrentSupportLoop()) {
                ToastUtil.showToast(BaseApp.mContext.getString(R.string.orion_sdk_toast_inverse_control_not_support_loop));
                return;
            }
        }

        SperkerControlReporter.report(action, "1");

        SpeakerControlTrack.report(action);

        // Device id precedence: Constant's value, then the SpUtils fallback, else the empty
        // string.
        if (!TextUtils.isEmpty(Constant.getSpeakerDeviceId())) {
            speakerDeviceId = Constant.getSpeakerDeviceId();
        } else if (!TextUtils.isEmpty(SpUtils.getString(CONTROL_SPEAKER_DEVICE_ID))) {
            speakerDeviceId = SpUtils.getString(CONTROL_SPEAKER_DEVICE_ID);
        }

        LogUtils.d("inverseControlInternal isMqttConnected:" + SdkEventManager.getInstance().isMqttConnected());
        // MQTT delivery requires Xy mode, an action other than "13" or "19", and a live MQTT
        // connection.
        if (OrionSpeakerMode.isModeXy() && isSupportMqttAction(action) && SdkEventManager.getInstance().isMqttConnected()) {
            SdkEventManager.getInstance().sendEventToApp(new Gson().toJson(new Slots.InverseControlAction(actionKey, action, actionValue, speakerDeviceId, new Slots.DeviceInfo(PublicMethod.getDeviceId(), "android"))));
            // Success with code 200 and the caller's actionKey is reported as soon as the event is
            // handed to SdkEventManager, without waiting for any reply.
            if (callback != null) {
                callback.onSuccess(200, actionKey);
            }
        } else {
            // On this path the result arrives asynchronously in the callback below.
            OrionClient.getInstance().inverseControlAction(actionKey, speakerDeviceId, action, actionValue, new JsonXYCallback<String>() {

                @Override
                public void onSucceed(String response) {
                    LogUtils.d("inverseControlAction response:" + response);
                    try {
                        JSONObject data = new JSONObject(response);
                        // The key comes from the response's action_key field; optString gives an
                        // empty string if the field is absent.
                        String actionKey = data.optString("action_key");
                        if (callback != null) {
                            callback.onSuccess(200, actionKey);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            // An unparseable response is still reported through onSuccess, with
                            // CODE_PARSE_JSON_ERROR (800) and an empty key, so callers must check
                            // the code.
                            callback.onSuccess(CODE_PARSE_JSON_ERROR, "");
                        }
                    }
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                    LogUtils.d("code:" + errorCode + ", msg:" + msg);
                    if (callback != null) {
                        callback.onFailed(errorCode, msg);
                    }
                }

            });

            LogUtils.d("inverseControlInternal actionKey:" + actionKey + ", speakerDeviceId：" + speakerDeviceId + ", action" + action + ", actionValue:" + new Gson().toJson(actionValue));
        }
    }

    /**
     * True when more than 300000 ms (5 × 60 × 1000) have passed since the last load; for example,
     * a load at t=0 and a call at t=300001 gives true.
     */
    private static boolean isInvalid() {
        boolean afterTime = (System.currentTimeMillis() - mLastLoadDeviceTime) > 5 * 60 * 1000;
        return afterTime;
    }

    /**
     * Splits the stored version on dots and compares major, minor, then patch against the minimum:
     * a higher field returns true, a lower one returns false, and an equal field falls through.
     * With a minimum of 1.3.61, "1.3.70" passes on patch, "1.2.99" fails on minor and "2.0.0"
     * passes on major. Yami and TD modes always pass; an empty version or a non-numeric part
     * returns false.
     */
    public static boolean isSpeakerSupport(String action) {
        if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
            return true;
        }
        try {
            int[] version = getSupportVersionTargetOne(action);
            final int SpeakerMajorVersion = version[0];
            final int SpeakerMinorVersion = version[1];
            final int SpeakerPatchVersion = version[2];
            if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
                return true;
            }
            String localVersion = Constant.getSpeakerVersion();
            if (TextUtils.isEmpty(localVersion)) return false;
            String[] versionArray = localVersion.split("\\.");
            int major = Integer.parseInt(versionArray[0]);
            int minor = Integer.parseInt(versionArray[1]);
            int patch = Integer.parseInt(versionArray[2]);
            if (major > SpeakerMajorVersion) {
                return true;
            } else {
                if (major < SpeakerMajorVersion) return false;
            }
            if (minor > SpeakerMinorVersion) {
                return true;
            } else {
                if (minor < SpeakerMinorVersion) return false;
            }
            if (patch >= SpeakerPatchVersion) {
                return true;
            } else {
                if (patch < SpeakerPatchVersion) return false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 返回版本号
     */
    private static int[] getSupportVersionTargetOne(String action) {
        // Default minimum is 1.3.61; the branches below raise parts of it per action, depending on
        // OrionResConfig.
        int[] version = new int[]{1, 3, 61};
        // Under isXiaobao, actions "4" and "5" need 1.3.80, and action "13" needs 1.3.91.
        if (OrionResConfig.isXiaobao()) {
            if ("4".equals(action) || "5".equals(action)) {
                version[2] = 80;
            }
            if ("13".equals(action)) {
                version[2] = 91;
            }
        } else if (OrionResConfig.isXiaoYa()) {
            // Under isXiaoYa the base becomes 1.8.58, and actions "8", "9", "10", "23" and "24"
            // need 1.8.90.
            version[1] = 8;
            version[2] = 58;

            if ("24".equals(action) || "23".equals(action)
                    || "9".equals(action) || "8".equals(action)
                    || "10".equals(action)) {
                version[2] = 90;
            }

        }

        // Yami and TD modes keep only the major part, giving 1.0.0.
        if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
            version[1] = 0;
            version[2] = 0;
        }

        return version;
    }

    /**
     * Actions "13" and "19" never use MQTT delivery and always go through OrionClient.
     */
    private static boolean isSupportMqttAction(String action) {
        boolean isSupport = true;
        if ("13".equals(action) || "19".equals(action)) {
            isSupport = false;
        }

        return isSupport;
    }

    /**
     * When the stored speaker id is non-empty, saves the info of the listed speaker with that id
     * as the current speaker info.
     */
    private static void loadDeviceList(final Callback callback) {
        OrionClient.getInstance().getDeviceList(new XYDeviceListCallBack() {

            @Override
            public void onResponse(List<SpeakerInfo> infos) {
                // The timestamp is set on failure too, so a failed load still holds off reloads
                // for five minutes, and the waiting action is always delivered.
                mLastLoadDeviceTime = System.currentTimeMillis();
                String mSpeakerId = Constant.getSpeakerId();
                if (!TextUtils.isEmpty(mSpeakerId)) {
                    for (SpeakerInfo s : infos) {
                        if (mSpeakerId.equals(s.speakerId)) {
                            Constant.saveTempSpeakerInfo(s);
                            Constant.saveSpeakerInfo();
                        }
                    }
                }
                callback.onResponse();
            }

            @Override
            public void onFailed(int i, String s) {
                mLastLoadDeviceTime = System.currentTimeMillis();
                callback.onResponse();
            }

        });

    }

}
