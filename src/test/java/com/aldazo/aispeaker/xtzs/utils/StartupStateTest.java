package com.aldazo.aispeaker.xtzs.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk.orion.ui.baselibrary.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupStateTest {

    @Before
    public void setUp() {
        BaseApp.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aRecordedStartEndsTheFirstLaunchOfTheDay() {
        assertTrue(StartupState.isFirstLaunch());
        assertTrue(StartupState.isFirstLaunchToday());
        StartupTasks.getInstance().start();
        assertFalse(StartupState.isFirstLaunch());
        assertFalse(StartupState.isFirstLaunchToday());
    }

    @Test
    public void aStartOnAnEarlierDayIsNotTheFirstButTheFirstToday() {
        StartupState.prefs().edit().putString(StartupState.KEY_LAST_LAUNCH_DAY, "2020-01-01").apply();
        assertFalse(StartupState.isFirstLaunch());
        assertTrue(StartupState.isFirstLaunchToday());
    }
}
