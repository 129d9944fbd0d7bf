package com.aldazo.aispeaker.xtzs.launch;

import android.app.Activity;

import com.aldazo.aispeaker.xtzs.manager.ActivityStateManager;

/**
 * The launch flow counts as part of the set-up flow, like the screens XYBaseActivity lists: while
 * it runs, pop-ups that wait for a screen outside the set-up flow stay back.
 */
public class SplashFlowHelper {

    public static void start(Activity activity) {
        ActivityStateManager.getInstance().setNonSetupActivity(false);
    }
}
