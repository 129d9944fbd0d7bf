package com.aldazo.aispeaker.xtzs.manager;

/**
 * Whether the screen in front lies outside the speaker set-up flow; each screen sets it when it
 * comes to the front.
 */
public class ActivityStateManager {
    private static final ActivityStateManager sInstance = new ActivityStateManager();

    private volatile boolean nonSetupActivity = true;

    public static ActivityStateManager getInstance() {
        return sInstance;
    }

    public void setNonSetupActivity(boolean nonSetupActivity) {
        this.nonSetupActivity = nonSetupActivity;
    }
}
