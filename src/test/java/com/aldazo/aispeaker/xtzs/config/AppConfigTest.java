/*
 * Initialises BaseApp with the Robolectric application before each test, then checks AppConfig's
 * settings. It checks that privacyAgreed and userPrivacyAgreed read and write one value, what
 * unset values read, and that setKey keeps one device name for each key.
 */
package com.aldazo.aispeaker.xtzs.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk.orion.ui.baselibrary.BaseApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Before
    public void setUp() {
        // BaseApp must be initialised before AppConfig.getInstance is used.
        BaseApp.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void privacyAnswerIsOneSettingUnderBothNames() {
        // An unset privacy answer reads false.
        assertFalse(AppConfig.getInstance().userPrivacyAgreed().get());
        AppConfig.getInstance().privacyAgreed().put(true);
        assertTrue(AppConfig.getInstance().userPrivacyAgreed().get());
        // A write under either name is seen under the other.
        AppConfig.getInstance().userPrivacyAgreed().put(false);
        assertFalse(AppConfig.getInstance().privacyAgreed().get());
    }

    @Test
    public void unsetValuesReadTheirDefaultsAndSetKeyKeepsOneValuePerKey() {
        // Unset values read true and 0.
        assertTrue(AppConfig.getInstance().guidePending().get());
        assertEquals(0, (int) AppConfig.getInstance().feedbackPageType().get());
        AppConfig.getInstance().deviceName().setKey("s1").put("Kitchen");
        AppConfig.getInstance().deviceName().setKey("s2").put("Bedroom");
        assertEquals("Kitchen", AppConfig.getInstance().deviceName().setKey("s1").get());
        // An accessor without setKey sees neither keyed value and reads an empty string.
        assertEquals("", AppConfig.getInstance().deviceName().get());
    }
}
