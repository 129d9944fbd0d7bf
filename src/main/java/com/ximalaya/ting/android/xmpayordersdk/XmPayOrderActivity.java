/*
 * onCreate takes the order number, pay data and pay type from the launching intent and keeps
 * whatever listener sPayFinishListener holds at that moment. payAfter picks the PayHandler
 * registered in PayCacheManager for the pay type and gives it the data and listener. With no
 * handler it reports a failure and closes. Pressing back asks for confirmation before cancelling.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/**
 * 订单支付页：按支付方式把支付数据交给已登记的 PayHandler；返回时确认后取消订单
 */
public class XmPayOrderActivity extends Activity {
    public static final String EXTRA_ORDER_NO = "xima_order_no";
    public static final String EXTRA_PAY_DATA = "pay_data";
    public static final String EXTRA_PAY_TYPE = "pay_type";

    public interface PayFinishListener {
        void onPayFinish(PayFinishModel model);
    }

    /** 由调起支付的一方设置 */
    public static PayFinishListener sPayFinishListener;

    String orderNo;
    String payData;
    String payType;
    boolean payPending;
    PayFinishListener payFinishListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        payData = getIntent().getStringExtra(EXTRA_PAY_DATA);
        payType = getIntent().getStringExtra(EXTRA_PAY_TYPE);
        // Copied once, so setting sPayFinishListener later doesn't affect this page.
        payFinishListener = sPayFinishListener;
        payPending = true;
    }

    void payAfter(String data) {
        PayHandler handler = PayCacheManager.getInstance().getCache(payType);
        if (handler == null) {
            if (payFinishListener != null) {
                // Reports a CODE_FAIL result before finishing, so the caller learns that no
                // handler was found.
                payFinishListener.onPayFinish(PayFinishModel.fromCode(PayHandler.CODE_FAIL));
            }
            finish();
            return;
        }
        handler.pay(this, data, payFinishListener);
    }

    void performBack() {
        new AlertDialog.Builder(this)
                .setMessage(PayHandler.codeMessages.get(PayHandler.CODE_CANCEL) + "?")
                .setPositiveButton(android.R.string.ok, new CancelDialogListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        performBack();
    }
}
