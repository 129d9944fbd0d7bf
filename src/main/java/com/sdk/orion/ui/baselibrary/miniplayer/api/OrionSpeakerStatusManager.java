/*
 * Polls the controlled speaker's status through OrionClient, keeps the latest successful result
 * and passes every reply on to the registered listeners. A handler on the main looper drives the
 * loop. startLoopSpeakerStatus schedules message 0 after 3000 ms. handleMessage then either
 * requests status with looping on, and each reply schedules the next tick, or stops the loop when
 * the app is not in the foreground. Before listeners are told of a success, checkInfoUpdate
 * compares the new status with the stored one and asks OrionMediaPlayerInfoManager to refresh
 * media info when the status appeared, vanished, or its command list or track changed.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class OrionSpeakerStatusManager {

    /**
     * Delay in milliseconds between one status reply and the next poll.
     */
    private static final int STATUS_UPDATE_TIME = 3000;
    /**
     * Key read through SpUtils for the fallback device id, used only when Constant has no speaker
     * device id.
     */
    private static final String CONTROL_SPEAKER_DEVICE_ID = "control_speaker_device_id";
    /**
     * Plain list, so registering the same callback twice notifies it twice, and unregistering
     * removes only one occurrence.
     */
    private final List<OrionISpeakerStatusCallback> mStatusCallbackList;
    /**
     * Read by checkInfoUpdate before updateSuccessStatus overwrites it, so it holds the previous
     * status during the comparison.
     */
    private SpeakerStatus mSpeakerStatus;
    private final StatusHandler mStatusHandler;

    private OrionSpeakerStatusManager() {
        // Bound to the main looper, so handleMessage and each poll it starts run on the UI thread.
        mStatusHandler = new StatusHandler(Looper.getMainLooper());
        mStatusCallbackList = new ArrayList<>();
    }

    /**
     * Drops every pending tick. A request already in flight with looping on will still schedule a
     * new tick when its reply arrives.
     */
    public void destroy() {
        mStatusHandler.removeCallbacksAndMessages(null);
    }

    public SpeakerStatus getLastSpeakerStatus() {
        return mSpeakerStatus;
    }

    public void setLastSpeakerStatus(SpeakerStatus mSpeakerStatus) {
        this.mSpeakerStatus = mSpeakerStatus;
    }

    /**
     * The holder class is initialised on first access, so the singleton is created lazily and only
     * once.
     */
    public static OrionSpeakerStatusManager getInstance() {
        return OrionSpeakerStatusManager.ProviderHolder.M_INSTANCE;
    }

    /**
     * The device id comes from Constant first, then from the stored key, and stays an empty string
     * if both are empty.
     */
    public void getSpeakerStatus(boolean isLoop) {
        String controlSpeakerDeviceId = "";
        if (!TextUtils.isEmpty(Constant.getSpeakerDeviceId())) {
            controlSpeakerDeviceId = Constant.getSpeakerDeviceId();
        } else if (!TextUtils.isEmpty(SpUtils.getString(CONTROL_SPEAKER_DEVICE_ID))) {
            controlSpeakerDeviceId = SpUtils.getString(CONTROL_SPEAKER_DEVICE_ID);
        }
        OrionClient.getInstance().getSpeakerStatus(controlSpeakerDeviceId, "", new JsonXYCallback<SpeakerStatus>() {
            @Override
            public void onSucceed(SpeakerStatus status) {
                // Must run before updateSuccessStatus, which replaces mSpeakerStatus, the baseline
                // this comparison needs.
                checkInfoUpdate(status);
                updateSuccessStatus(status);
                if (isLoop) {
                    // Clearing first keeps at most one pending tick, even if a manual call
                    // overlaps a running loop.
                    mStatusHandler.removeCallbacksAndMessages(null);
                    mStatusHandler.sendEmptyMessageDelayed(0, STATUS_UPDATE_TIME);
                }
            }

            @Override
            public void onFailed(int code, String errorInfo) {
                // Failures do not touch mSpeakerStatus, so the next success is compared with the
                // last good status.
                updateFailedStatus(code, errorInfo);
                if (isLoop) {
                    mStatusHandler.removeCallbacksAndMessages(null);
                    mStatusHandler.sendEmptyMessageDelayed(0, STATUS_UPDATE_TIME);
                }
            }
        });
    }

    public void registerListener(OrionISpeakerStatusCallback callback) {
        mStatusCallbackList.add(callback);
    }

    public void unregisterListener(OrionISpeakerStatusCallback callback) {
        mStatusCallbackList.remove(callback);
    }

    public void updateFailedStatus(int code, String errorInfo) {
        for (OrionISpeakerStatusCallback callback : mStatusCallbackList) {
            callback.onFailed(code, errorInfo);
        }
    }

    public void updateSuccessStatus(SpeakerStatus status) {
        mSpeakerStatus = status;
        for (OrionISpeakerStatusCallback callback : mStatusCallbackList) {
            callback.onSucceed(status);
        }
    }

    public void startLoopSpeakerStatus() {
        // The guard stops repeated calls from stacking ticks and polling faster than every 3000
        // ms.
        if (!mStatusHandler.hasMessages(0)) {
            mStatusHandler.sendEmptyMessageDelayed(0, STATUS_UPDATE_TIME);
        }
    }

    public void stopLoopSpeakerStatus() {
        destroy();
    }

    /**
     * Triggers a media info refresh when the stored and new status differ in presence, or the
     * stored cmd_list prints as "{}", or the command lists differ. Otherwise it refreshes when
     * both track ids exist and differ, for example stored track_id "a" and new "b".
     */
    private void checkInfoUpdate(SpeakerStatus status) {
        if (null == mSpeakerStatus && status != null) {
            OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            return;
        }
        if (null != mSpeakerStatus && status == null) {
            OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            return;
        }
        if (null != mSpeakerStatus) {
            //cmd指令，判断是否相等
            if (mSpeakerStatus.cmd_list.toString().equals("{}")
                    || !mSpeakerStatus.getCmd_list().equals(status.getCmd_list())) {
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else {
                SpeakerStatus.ActionInfo lastActionInfo = mSpeakerStatus.action_vod;
                SpeakerStatus.ActionInfo curActionInfo = status.action_vod;
                if (null != lastActionInfo && null != curActionInfo) {
                    if (null != lastActionInfo.track_id && !lastActionInfo.track_id.equals(curActionInfo.track_id)) {
                        OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
                    }
                }
            }
        } else if (null != mSpeakerStatus) {
            if (TextUtils.isEmpty(mSpeakerStatus.action_key)
                    || !mSpeakerStatus.action_key.equals(status.action_key)) {
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else {
                SpeakerStatus.ActionInfo lastActionInfo = mSpeakerStatus.action_vod;
                SpeakerStatus.ActionInfo curActionInfo = status.action_vod;
                if (null != lastActionInfo && null != curActionInfo) {
                    if (null != lastActionInfo.track_id && !lastActionInfo.track_id.equals(curActionInfo.track_id)) {
                        OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
                    }
                }
            }
        }
    }

    private static class ProviderHolder {
        private static final OrionSpeakerStatusManager M_INSTANCE = new OrionSpeakerStatusManager();
    }

    @SuppressLint("HandlerLeak")
    private class StatusHandler extends Handler {
        public StatusHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Polling continues only while this app is in the foreground. Otherwise the loop
            // stops, and nothing in this class restarts it without another startLoopSpeakerStatus
            // or looping getSpeakerStatus call.
            if (BaseApp.getInstance().isForegroundIsMyApplication()) {
                loopSpeakerStatus();
            } else {
                stopLoopSpeakerStatus();
            }
        }

        private void loopSpeakerStatus() {
            getSpeakerStatus(true);
        }
    }
}
