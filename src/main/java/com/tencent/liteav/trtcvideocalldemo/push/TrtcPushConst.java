/*
 * Holds the business ids, one per vendor push channel, that TRTCThirdPushTokenMgr pairs with the
 * device's push token when it registers offline push.
 */
package com.tencent.liteav.trtcvideocalldemo.push;

public class TrtcPushConst {
    /**
     * 🙋✅ 后台推送申请的小米推送Buzid
     * <p>
     */
    public static final long XM_PUSH_BUZID = 12237L;

    /**
     * 🙋✅ 后台推送申请的华为推送Buzid
     * <p>
     */
    public static final long HW_PUSH_BUZID = 12291L;

    /**
     * 🙋✅ 后台推送申请的VIVO推送Buzid
     * <p>
     */
    public static final long VIVO_PUSH_BUZID = 12293L;

    /**
     * 🙋✅ 后台推送申请的OPPO推送Buzid
     * <p>
     */
    public static final long OPPO_PUSH_BUZID = 12294L;
}
