/*
 * Holds only the order callback contract: success with the order, not logged in with its data, or
 * failure with a code and message.
 */
package com.sdk.orion.ui.baselibrary.web;

import com.sdk.orion.bean.ContentOrderData;
import com.sdk.orion.bean.XYSpeakerHistory;

/**
 * @Description 订单下单工具类
 */
public class OrderUtils {

    public interface PlaceOrderCallback {
        void onSucceed(XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean);

        void onNotLogin(ContentOrderData.DataBeanX data);

        void onFailed(int code, String msg);
    }
}
