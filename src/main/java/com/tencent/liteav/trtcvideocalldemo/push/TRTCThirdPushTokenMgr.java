/*
 * Keeps the vendor push token for this phone and hands it to the IM SDK's offline push manager.
 * setThirdPushToken stores a token only when the reporting push platform matches the device brand
 * that TrtcBrandUtil detects. setPushTokenToTIM later reads that token, picks the business id from
 * TrtcPushConst for the same brand, and registers the pair, logging the SDK's result. The token
 * must be set first; with an empty token or an unmatched brand, setPushTokenToTIM returns without
 * calling the SDK.
 */
package com.tencent.liteav.trtcvideocalldemo.push;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.liteav.trtcvideocalldemo.util.TrtcBrandUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TRTCThirdPushTokenMgr {
    /**
     * Platform codes passed to setThirdPushToken; each one is accepted only together with the
     * matching brand check.
     */
    public static final int PUSH_PLATFORM_XIAOMI = 0;
    public static final int PUSH_PLATFORM_HUAWEI = 1;
    public static final int PUSH_PLATFORM_OPPO = 2;
    public static final int PUSH_PLATFORM_VIVO = 3;
    private static final String TAG = "TRTCThirdPushTokenMgr";

    /**
     * Starts empty, which setPushTokenToTIM treats as "no token"; only setThirdPushToken replaces
     * it.
     */
    private String mThirdPushToken = "";

    /**
     * Holder idiom: this static initializer runs when instance is first accessed, so getInstance
     * creates the shared manager lazily on its first call.
     */
    private static class ThirdPushTokenHolder {
        private static final TRTCThirdPushTokenMgr instance;

        static {
            AppMethodBeat.i(16889);
            instance = new TRTCThirdPushTokenMgr();
            AppMethodBeat.o(16889);
        }
    }

    /**
     * 获取单例
     *
     * @return TRTCThirdPushTokenMgr
     */
    public static TRTCThirdPushTokenMgr getInstance() {
        AppMethodBeat.i(15055);
        TRTCThirdPushTokenMgr trtcThirdPushTokenMgr = ThirdPushTokenHolder.instance;
        AppMethodBeat.o(15055);
        return trtcThirdPushTokenMgr;
    }

    /**
     * 获取厂商推送token
     *
     * @return 推送token
     */
    public String getThirdPushToken() {
        return mThirdPushToken;
    }

    /**
     * TIM 设置第三方推送 token
     */
    public synchronized void setPushTokenToTIM() {
        AppMethodBeat.i(15060);
        String token = TRTCThirdPushTokenMgr.getInstance().getThirdPushToken();
        // TextUtils.isEmpty is true for both null and "", so a null token stored by
        // setThirdPushToken also ends the call here.
        if (TextUtils.isEmpty(token)) {
            LogUtils.d(TAG, "setPushTokenToTIM third token is empty");
            AppMethodBeat.o(15060);
            return;
        }
        V2TIMOfflinePushConfig v2TIMOfflinePushConfig = null;
        // The first matching brand branch chooses the business id, for example a Huawei device
        // gets HW_PUSH_BUZID; a brand outside these four returns without registering anything.
        if (TrtcBrandUtil.isBrandXiaoMi()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(TrtcPushConst.XM_PUSH_BUZID, token);
        } else if (TrtcBrandUtil.isBrandHuawei()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(TrtcPushConst.HW_PUSH_BUZID, token);
        } else if (TrtcBrandUtil.isBrandOppo()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(TrtcPushConst.OPPO_PUSH_BUZID, token);
        } else if (TrtcBrandUtil.isBrandVivo()) {
            v2TIMOfflinePushConfig = new V2TIMOfflinePushConfig(TrtcPushConst.VIVO_PUSH_BUZID, token);
        } else {
            AppMethodBeat.o(15060);
            return;
        }
        // Registration is asynchronous, and both callbacks only log, so nothing here retries a
        // failed registration.
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(v2TIMOfflinePushConfig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                AppMethodBeat.i(15131);
                LogUtils.i(TAG, "setOfflinePushToken err code = " + code);
                AppMethodBeat.o(15131);
            }

            @Override
            public void onSuccess() {
                AppMethodBeat.i(15132);
                LogUtils.i(TAG, "setOfflinePushToken success");
                AppMethodBeat.o(15132);
            }
        });
        AppMethodBeat.o(15060);
    }

    /**
     * TIM 设置第三方推送 token
     *
     * @param token thirdPushToken
     */
    public synchronized void setThirdPushToken(String token, int pushPlatform) {
        AppMethodBeat.i(15059);
        // && binds tighter than ||, so each line pairs one platform code with its own brand; for
        // example, a token reported with PUSH_PLATFORM_HUAWEI on a device where isBrandHuawei is
        // false is dropped, and the earlier token stays.
        if (pushPlatform == PUSH_PLATFORM_XIAOMI && TrtcBrandUtil.isBrandXiaoMi()
                || pushPlatform == PUSH_PLATFORM_HUAWEI && TrtcBrandUtil.isBrandHuawei()
                || pushPlatform == PUSH_PLATFORM_OPPO && TrtcBrandUtil.isBrandOppo()
                || pushPlatform == PUSH_PLATFORM_VIVO && TrtcBrandUtil.isBrandVivo()) {
            // A later matching call overwrites the stored token.
            mThirdPushToken = token;
            LogUtils.d(TAG, "setThirdPushToken pushPlatform = " + pushPlatform + ", mThirdPushToken = " + mThirdPushToken);
        }
        AppMethodBeat.o(15059);
    }
}
