/*
 * Checks StartupState against the launch that app startup records, and against a stored
 * last-launch day that is earlier than today.
 */
package com.aldazo.aispeaker.xtzs.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ximalaya.ting.android.apm.startup.StartUpRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupStateTest {

    @Test
    public void aRecordedStartEndsTheFirstLaunchOfTheDay() {
        // SpeakerApp's start handed APM the state before StartupTasks recorded that start
        assertTrue(StartUpRecord.isIsFirstStarUp());
        assertFalse(StartupState.isFirstLaunch());
        assertFalse(StartupState.isFirstLaunchToday());
    }

    @Test
    public void aStartOnAnEarlierDayIsNotTheFirstButTheFirstToday() {
        // Writes an earlier day as the last launch; apply() updates the in-memory preferences at
        // once, so the reads below see it.
        StartupState.prefs().edit().putString(StartupState.KEY_LAST_LAUNCH_DAY, "2020-01-01").apply();
        assertFalse(StartupState.isFirstLaunch());
        assertTrue(StartupState.isFirstLaunchToday());
    }
}
