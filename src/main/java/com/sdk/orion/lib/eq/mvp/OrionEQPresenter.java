/*
 * Fetches course detail through OrionClient and pushes it to the bound view. Separately, it
 * queries an order's status and tells the user whether that order was paid. init stores the
 * Context and starts the first load, and onDestroy clears mView.
 */
package com.sdk.orion.lib.eq.mvp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sdk.orion.bean.EQDetailBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.eq.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ToastUtil;

/**
 * 加载课程详情; 购买课程时向云端下单
 */
public class OrionEQPresenter extends OrionEQContract.Presenter {

    private Context mContext;

    public OrionEQPresenter(@NonNull OrionEQContract.View view) {
        super(view);
    }

    @Override
    public void init(Context context) {
        mContext = context;
        loadData();
    }

    @Override
    public void loadData() {
        OrionClient.getInstance().getEQDetailXY(new JsonXYCallback<EQDetailBean>() {
            @Override
            public void onSucceed(EQDetailBean bean) {
                // The view is updated only while one is attached and the response carries a
                // non-null data payload; any other result is dropped silently.
                if (getView() != null && bean != null && bean.data != null) {
                    getView().setEQDetail(bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Shows the server's message as is; the view is left unchanged.
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 下单购买一节课; 没有完成支付时提示
     */
    public void getOrderDetailMessage(String productNo) {
        OrionClient.getInstance().getOrderDetailXY(productNo, new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String status) {
                // Any status other than the exact string "paid", null included, shows the not-paid
                // message.
                ToastUtil.showToast("paid".equals(status) ? R.string.orion_sdk_lib_eq_paid : R.string.orion_sdk_lib_eq_not_paid);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        mView = null;
    }
}
