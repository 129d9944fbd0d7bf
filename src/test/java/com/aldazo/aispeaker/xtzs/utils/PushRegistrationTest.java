/*
 * Checks that PushReceiver sets PushManager.registered only when a set-alias answer reports result
 * code 0; a failed answer leaves it false.
 */
package com.aldazo.aispeaker.xtzs.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.aldazo.aispeaker.xtzs.push.PushReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    /**
     * Builds a push receive-message intent carrying the set-alias command and the given result
     * code.
     */
    private static Intent aliasAnswer(int resultCode) {
        return new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
                .putExtra("command", "set-alias").putExtra("resultCode", resultCode);
    }

    @Test
    public void onlyASuccessfulAliasAnswerEndsTheRegistrationRetries() {
        // The flag is static and shared across tests, so it is reset first.
        PushManager.registered = false;
        // Result code -1 leaves the flag false, so registration keeps retrying.
        new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), aliasAnswer(-1));
        assertFalse(PushManager.registered);

        // Result code 0 sets the flag.
        new PushReceiver().onReceive(RuntimeEnvironment.getApplication(), aliasAnswer(0));
        assertTrue(PushManager.registered);
    }
}
