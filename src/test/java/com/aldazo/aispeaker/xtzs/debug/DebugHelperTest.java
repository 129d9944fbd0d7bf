/*
 * Checks DebugHelper's tap counter: five taps close together open it, a long gap starts the count
 * again, and the tap after an opening does not open.
 */
package com.aldazo.aispeaker.xtzs.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugHelperTest {

    @Test
    public void theFifthQuickTapOpensAndASlowTapStartsTheCountAgain() {
        DebugHelper helper = new DebugHelper();
        // Four taps 500 ms apart, none of which opens.
        for (int i = 0; i < 4; i++) {
            assertFalse(helper.registerTap());
            SystemClock.sleep(500);
        }
        // The 500 ms after the last tap plus 1500 ms makes a 2000 ms gap, so the next tap starts a
        // new count.
        SystemClock.sleep(1500);
        assertFalse(helper.registerTap());
        for (int i = 0; i < 3; i++) {
            assertFalse(helper.registerTap());
        }
        assertTrue(helper.registerTap());
        // The count starts again after opening.
        assertFalse(helper.registerTap());
    }
}
