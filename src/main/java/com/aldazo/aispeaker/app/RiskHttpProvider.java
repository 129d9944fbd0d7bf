package com.aldazo.aispeaker.app;

import com.ximalaya.ting.android.tool.risk.IRiskHttpProvider;

/**
 * The app's network access for the risk-check SDK.
 */
class RiskHttpProvider implements IRiskHttpProvider {
}
