/*
 * Tracks the phone's call state and passes it on to registered listeners. init registers one
 * internal listener with TelephonyManager for call-state changes. Each change is stored in sState
 * and then forwarded to every listener in sPhoneStateListenerList, in the order they were added.
 * Until init is called and a callback arrives, getState reports the idle default; callers add or
 * remove their own PhoneStateListener to receive the forwarded events.
 */
package com.tencent.liteav.trtcvideocalldemo.util;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TrtcPhoneUtil {
    private static final String TAG = "TRTCPhoneUtil";

    private static TelephonyManager telephonyManager = null;
    private static PhoneStateListener stateListener = null;

    private static List<PhoneStateListener> sPhoneStateListenerList = null;
    /**
     * Last call state seen; it stays CALL_STATE_IDLE until the first callback after init.
     */
    private static int sState;

    static {
        AppMethodBeat.i(15121);
        stateListener = new MyListener();
        sPhoneStateListenerList = new ArrayList<>();
        sState = TelephonyManager.CALL_STATE_IDLE;
        AppMethodBeat.o(15121);
    }

    /**
     * 添加电话状态监听
     *
     * @param phoneStateListener 回调
     */
    public static void addPhoneStateListener(PhoneStateListener phoneStateListener) {
        AppMethodBeat.i(15108);
        // Duplicates are not checked, so a listener added twice receives each event twice.
        sPhoneStateListenerList.add(phoneStateListener);
        AppMethodBeat.o(15108);
    }

    /**
     * 获取电话状态
     *
     * @return int 电话状态
     */
    public static int getState() {
        return sState;
    }

    /**
     * 初始化电话管理器
     *
     * @param context context
     */
    public static void init(Context context) {
        AppMethodBeat.i(15106);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only call-state events are requested, which is why MyListener overrides only
        // onCallStateChanged.
        telephonyManager.listen(stateListener, PhoneStateListener.LISTEN_CALL_STATE);
        AppMethodBeat.o(15106);
    }


    private static class MyListener extends PhoneStateListener {

        /**
         * 电话状态改变
         *
         * @param state          状态
         * @param incomingNumber 电话号码
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            AppMethodBeat.i(14037);
            super.onCallStateChanged(state, incomingNumber);
            Log.d(TAG, "state=" + state);
            // The state is stored before forwarding, so getState already returns the new value
            // inside the forwarded callbacks.
            sState = state;
            // The try also covers forwarding, so an exception from one listener skips the
            // remaining listeners for this event but does not escape the system callback.
            try {
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        Log.d(TAG, "空闲状态");
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        Log.d(TAG, "通话状态");
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        Log.d(TAG, "铃响状态");
                        break;
                    default:
                        break;
                }
                notifyCallStateChanged(state, incomingNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(14037);
        }
    }

    /**
     * @param incomingNumber 电话号码
     * @param state          状态
     */
    private static void notifyCallStateChanged(int state, String incomingNumber) {
        AppMethodBeat.i(15115);
        for (PhoneStateListener phoneStateListener : sPhoneStateListenerList) {
            // Each listener receives the same state and number that the system delivered.
            phoneStateListener.onCallStateChanged(state, incomingNumber);
        }
        AppMethodBeat.o(15115);
    }

    /**
     * 移除电话监听
     *
     * @param phoneStateListener 监听
     */
    public static void removePhoneStateListener(PhoneStateListener phoneStateListener) {
        AppMethodBeat.i(15112);
        // ArrayList.remove removes only the first matching entry, so a listener added twice needs
        // two removals.
        sPhoneStateListenerList.remove(phoneStateListener);
        AppMethodBeat.o(15112);
    }
}
