/*
 * Stand-in for the risk-check SDK (an anti-fraud service, not served). There is no risk server
 * here: once set up, every check passes with a new one-time token; before that, checks fail
 * with a type that lets the request go on without one.
 */
package com.ximalaya.ting.android.tool.risk;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class RiskVerifyManager {
    private static final RiskVerifyManager INSTANCE = new RiskVerifyManager();
    private RiskVerifyConfig config;

    public static RiskVerifyManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, RiskVerifyConfig config) {
        this.config = config;
    }

    public void startVerify(Activity activity, long sceneId, RiskVerifyListener listener) {
        if (config == null) {
            listener.onFail(1, "风控未初始化");
        } else {
            listener.onSuccess(UUID.randomUUID().toString());
        }
    }
}
