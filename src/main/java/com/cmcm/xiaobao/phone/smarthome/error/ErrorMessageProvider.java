/*
 * Maps a connection error code to a user-facing message; any code other than the two constants
 * gets the generic network message.
 */
package com.cmcm.xiaobao.phone.smarthome.error;

/**
 * 和音箱通信失败时给用户看的文字
 */
public class ErrorMessageProvider {
    public static final int ERR_NOT_CONNECTED = 1;
    public static final int ERR_TIMEOUT = 2;

    public static String getErrorMessage(int errCode) {
        switch (errCode) {
            case ERR_NOT_CONNECTED:
                return "未连接到音箱，请确认音箱和手机在同一网络";
            case ERR_TIMEOUT:
                return "音箱响应超时，请重试";
            default:
                // Covers every other code, including zero and negatives.
                return "网络异常，请重试";
        }
    }
}
