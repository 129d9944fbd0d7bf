/*
 * Static help screen with a fixed layout that asks for no player; its only wiring sends clicks on
 * the phone entry to WifiHelpClickListener.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;

/**
 * 配网帮助：音箱能连的 Wi-Fi 与常见问题，可拨打客服电话
 */
public class WifiHelpFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wifi_help;
    }

    @Override
    protected void initView() {
        findViewById(R.id.wifi_help_phone).setOnClickListener(new WifiHelpClickListener(this));
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
}
