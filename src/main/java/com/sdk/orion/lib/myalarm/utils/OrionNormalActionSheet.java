/*
 * Weekday picker built on NormalActionSheet that turns the base class's NormalSheetBean selection
 * into OrionSayBedSheetBean items for its own listener interface.
 */
package com.sdk.orion.lib.myalarm.utils;

import android.content.Context;

import com.sdk.orion.bean.NormalSheetBean;
import com.sdk.orion.lib.myalarm.bean.OrionSayBedSheetBean;
import com.sdk.orion.ui.baselibrary.widget.actionsheet.NormalActionSheet;

/**
 * 自定义重复周期: 勾选周一到周日, 确定后交回选择
 */
public class OrionNormalActionSheet extends NormalActionSheet {

    public interface OnOkButtonListener {
        void onClick(OrionSayBedSheetBean[] beans);
    }

    public OrionNormalActionSheet(Context context, OrionSayBedSheetBean[] itemList) {
        super(context, itemList);
    }

    @Override
    public OrionNormalActionSheet builder() {
        // Returns this subtype so calls can be chained to the overloaded setListener.
        super.builder();
        return this;
    }

    public OrionNormalActionSheet setListener(final OnOkButtonListener listener) {
        // The listener must not be null; it is called without a check when OK is pressed.
        super.setListener(new NormalActionSheet.OnOkButtonListener() {
            @Override
            public void onClick(NormalSheetBean[] isSelect) {
                // One new bean per selected entry, in the same order, copying the week label and
                // its checked state.
                OrionSayBedSheetBean[] beans = new OrionSayBedSheetBean[isSelect.length];
                for (int i = 0; i < isSelect.length; i++) {
                    beans[i] = new OrionSayBedSheetBean(isSelect[i].getWeek(), isSelect[i].isSelect());
                }
                listener.onClick(beans);
            }
        });
        return this;
    }
}
