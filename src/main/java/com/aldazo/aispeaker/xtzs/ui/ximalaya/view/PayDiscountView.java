/*
 * Shows a discount as its title followed by the price with two decimals.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumPayDiscountInfo;

import java.util.Locale;

/**
 * 付费专辑的优惠：活动名和优惠价
 */
public class PayDiscountView extends AppCompatTextView {

    public PayDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(AlbumPayDiscountInfo info) {
        // Locale.CHINA keeps a dot as the decimal sign, and %.2f pads and rounds, so title 限时 with
        // price 9.9 shows "限时 ￥9.90".
        setText(String.format(Locale.CHINA, "%s ￥%.2f", info.getDiscount_title(), info.getDiscount_price()));
    }
}
