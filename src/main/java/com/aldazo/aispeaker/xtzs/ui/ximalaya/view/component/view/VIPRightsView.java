/*
 * A VIP rights floor showing each right in the three-column grid with the swap button hidden.
 * ButterKnife binding wires "more" to a listener that leads to onClick, which jumps to the VIP H5
 * URL.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPRightsStyleDataModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.VIPRightsRecycleAdapter;
import com.aldazo.aispeaker.xtzs.utils.JumpLogger;

import java.util.List;

/**
 * 会员权益楼层：各项权益，“更多”打开会员页
 */
public class VIPRightsView extends VIPFloorView {

    public VIPRightsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binds through VIPRightsView_ViewBinding, which reassigns the title and grid fields and
        // sets the "more" listener.
        ButterKnife.bind(this, this);
        tvChange.setVisibility(GONE);
    }

    public void setValue(List<VIPRightsStyleDataModel> rights) {
        // Builds a new adapter on every call over the caller's list.
        rvAlbums.setAdapter(new VIPRightsRecycleAdapter(getContext(), rights));
    }

    public void onClick(View v) {
        JumpLogger.jump(PayPageConstants.vipH5Url);
    }
}
