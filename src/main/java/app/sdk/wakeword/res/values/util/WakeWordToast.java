/*
 * Shows msg as a toast through the SDK's ToastUtil.
 */
package app.sdk.wakeword.res.values.util;

import android.content.Context;

import com.sdk.orion.utils.ToastUtil;

public class WakeWordToast {
    public static void show(Context context, String msg) {
        ToastUtil.showToast(msg);
    }
}
