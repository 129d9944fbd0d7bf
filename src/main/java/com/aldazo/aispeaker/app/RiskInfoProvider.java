package com.aldazo.aispeaker.app;

import android.content.Context;

import com.ximalaya.ting.android.tool.risk.IRiskInfoProvider;

/**
 * The app's device and user facts for the risk-check SDK.
 */
class RiskInfoProvider implements IRiskInfoProvider {
    private final Context context;

    RiskInfoProvider(Context context) {
        this.context = context;
    }
}
