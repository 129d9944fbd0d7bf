package com.aldazo.aispeaker.xtzs.ui.account;

import android.widget.CompoundButton;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;

/**
 * 个性化服务：内容平台是否按个人喜好推荐（show_recommend）
 */
public class PersonalServiceFragment extends BaseFragment {
    CompoundButton serviceSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_service;
    }

    @Override
    protected void initView() {
        serviceSwitch = findViewById(R.id.switch_personal);
        // A click (not a checked change) sends the request, so the callbacks can put the switch
        // back without sending another one.
        serviceSwitch.setOnClickListener(v -> XimalayaApi.setRecommendSwitch(serviceSwitch.isChecked(),
                new PersonalServiceSetCallback(this, serviceSwitch.isChecked())));
    }

    @Override
    protected void loadData() {
        XimalayaApi.getServiceSwitch(new PersonalServiceSwitchCallback(this));
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
}
