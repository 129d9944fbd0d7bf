/*
 * Vertical layout whose first child is always the support text made in the constructor;
 * setLabelText rebuilds every later child as one bordered label per string.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;

import java.util.List;

/**
 * 一行说明文字加上一组设备名称标签
 */
public class SupportDeviceLabelView extends LinearLayout {
    private final TextView supportText;

    public SupportDeviceLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        supportText = new TextView(context);
        supportText.setGravity(Gravity.CENTER);
        supportText.setTextColor(getResources().getColor(R.color.sh_sdk_gray));
        addView(supportText);
    }

    public void setSupportText(String text) {
        supportText.setText(text);
    }

    /**
     * 替换之前的标签
     */
    public void setLabelText(List<String> labels) {
        // Keeps child 0, the support text, and removes the labels from the previous call; before
        // any labels exist the count is zero and nothing is removed.
        removeViews(1, getChildCount() - 1);
        // One 8dp value serves as the padding on all sides and as the gap above each label.
        int padding = DensityUtil.dp2px(8);
        // The list must be non-null; an empty list leaves only the support text.
        for (String label : labels) {
            TextView labelView = new TextView(getContext());
            labelView.setText(label);
            labelView.setGravity(Gravity.CENTER);
            labelView.setPadding(padding, padding, padding, padding);
            labelView.setBackgroundResource(R.drawable.sh_sdk_shape_border_enable);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.topMargin = padding;
            addView(labelView, params);
        }
    }
}
