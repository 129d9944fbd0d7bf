package com.aldazo.aispeaker.xtzs.utils;

/**
 * Work done once the application has started: records this start, so StartupState tells the
 * next start whether it is the first one (ever, or of the day).
 */
public class StartupTasks {
    private static final StartupTasks sInstance = new StartupTasks();

    public static StartupTasks getInstance() {
        return sInstance;
    }

    public void start() {
        StartupState.prefs().edit().putString(StartupState.KEY_LAST_LAUNCH_DAY, StartupState.today()).apply();
    }
}
