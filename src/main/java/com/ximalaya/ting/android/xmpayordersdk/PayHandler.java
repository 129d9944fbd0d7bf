/*
 * Base class for one payment method, plus the shared result codes and the text for each code;
 * XmPayOrderActivity uses that text for its cancel prompt.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 一种支付方式：收到订单的支付数据后调起支付，结果以 PayFinishModel 通知
 */
public abstract class PayHandler {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAIL = 1;
    public static final int CODE_CANCEL = 2;
    /**
     * Keyed by the CODE_ values above.
     */
    public static final Map<Integer, String> codeMessages = new HashMap<>();

    static {
        codeMessages.put(CODE_SUCCESS, "支付成功");
        codeMessages.put(CODE_FAIL, "支付失败");
        codeMessages.put(CODE_CANCEL, "取消支付");
    }

    public abstract void pay(Activity activity, String payData, XmPayOrderActivity.PayFinishListener listener);
}
