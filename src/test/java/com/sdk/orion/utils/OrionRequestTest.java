/*
 * Tests how OrionRequest builds request parameters from the tokens saved through Constant. Missing
 * tokens make it fail, a valid token is copied into the map, and an expired one is refreshed
 * first. The XY protocol returns its own client secret. Each test must save tokens and expiry
 * before asking for a request, because the builder reads the saved state.
 */
package com.sdk.orion.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sdk.orion.callback.OrionRequestCallBack;
import com.sdk.orion.callback.XYRequestCallBack;
import com.sdk.orion.ui.baselibrary.OrionTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrionRequestTest {

    /** Waits for the request, which is built on a worker thread or the main thread. */
    static class Waiter extends OrionRequestCallBack<Map<String, String>> {
        /**
         * Either callback counts it down, so await ends on success and on failure alike.
         */
        final CountDownLatch done = new CountDownLatch(1);
        Map<String, String> request;
        int failure;

        @Override
        public void onResponse(Map<String, String> request) {
            this.request = request;
            done.countDown();
        }

        @Override
        public void onFailed(int code, String msg) {
            failure = code;
            done.countDown();
        }

        /**
         * Tries up to 50 times, each time idling the main looper and then waiting 100 ms, about 5
         * seconds in all. Both steps are needed because the callback may come from a worker thread
         * or from a posted main-thread task. On timeout it returns quietly, leaving request null
         * and failure 0.
         */
        void await() throws InterruptedException {
            for (int i = 0; i < 50 && done.getCount() > 0; i++) {
                OrionTestEnv.idle();
                done.await(100, TimeUnit.MILLISECONDS);
            }
        }
    }

    @Before
    public void setUp() {
        OrionTestEnv.init();
    }

    @Test
    public void aValidTokenGoesIntoTheRequestAndNoTokenMeansLogIn() throws Exception {
        // With empty tokens the builder reports failure 1111 instead of a map.
        Constant.saveAccessToken("");
        Constant.saveRefreshToken("");
        Waiter none = new Waiter();
        OrionRequest.getOvsCommonRequest(none);
        none.await();
        assertEquals(1111, none.failure);

        Constant.saveAccessToken("token-1");
        Constant.saveRefreshToken("refresh-1");
        // Expiry 3600 past the current system time counts as valid, so no refresh happens.
        Constant.saveExpiresIn(PublicMethod.getSystemTimelong() + 3600);
        Waiter valid = new Waiter();
        OrionRequest.getOvsCommonRequest(valid);
        valid.await();
        assertEquals("token-1", valid.request.get("access_token"));
    }

    @Test
    public void theXyProtocolIsSignedWithItsOwnClientsSecret() {
        // The two secrets differ, so the returned value shows which client it came from.
        Constant.ovsSecret = "ovs-secret";
        Constant.uSecret = "xy-secret";
        Constant.saveAccessToken("token-1");
        Constant.saveRefreshToken("refresh-1");
        Constant.saveExpiresIn(PublicMethod.getSystemTimelong() + 3600);
        final String[] secret = new String[1];
        OrionRequest.getXYOSClientSecret(new XYRequestCallBack<String>() {
            @Override
            public void onResponse(String request) {
                secret[0] = request;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });

        // No waiting is done, so the callback is expected to run before getXYOSClientSecret
        // returns.
        assertEquals("xy-secret", secret[0]);
    }

    @Test
    public void anExpiredTokenIsRefreshedBeforeTheRequestIsBuilt() throws Exception {
        Constant.saveAccessToken("old-token");
        Constant.saveRefreshToken("old-refresh");
        // An expiry 10 before the current time forces a refresh before the map is built.
        Constant.saveExpiresIn(PublicMethod.getSystemTimelong() - 10);
        Waiter expired = new Waiter();
        OrionRequest.getOvsCommonRequest(expired);
        expired.await();

        // The map must carry the token the refresh saved, and the saved expiry moves past the
        // current time.
        assertNotEquals("old-token", expired.request.get("access_token"));
        assertEquals(Constant.getAccessToken(), expired.request.get("access_token"));
        assertTrue(Constant.getExpiresIn() > PublicMethod.getSystemTimelong());
    }
}
