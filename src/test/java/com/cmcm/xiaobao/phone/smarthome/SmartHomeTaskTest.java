/*
 * Exercises FirstErrorSmartHomeTask with stub steps whose behaviour is fixed at construction: each
 * Step either declines through canStart or reports its outcome twice from startTasks. Outcomes
 * records every callback the combined task makes. The tests expect exactly one callback even
 * though each step reports twice. Among several errors, the SyncException with the lowest code
 * must be passed on. A step that declines to start must yield a no-need-to-sync error with empty
 * tips.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cmcm.xiaobao.phone.smarthome.base.FirstErrorSmartHomeTask;
import com.cmcm.xiaobao.phone.smarthome.base.SmartHomeTask;
import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.cmcm.xiaobao.phone.smarthome.base.TaskCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The sync task framework: each outcome once, and the lowest error code wins. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeTaskTest {

    /** A step that reports what it is given (null = success), twice, or declines to start. */
    static class Step extends SmartHomeTask {
        final Exception error;
        final boolean start;

        Step(Exception error, boolean start) {
            this.error = error;
            this.start = start;
        }

        @Override
        protected boolean canStart() {
            return start;
        }

        @Override
        protected void startTasks() {
            // Reporting twice checks that repeated notifications from one step do not produce a
            // second callback.
            for (int i = 0; i < 2; i++) {
                if (error == null) {
                    notifySuccess();
                } else {
                    notifyError(error);
                }
            }
        }
    }

    static class Outcomes implements TaskCallback<Object> {
        /**
         * Successes are recorded as "ok" and errors as the exception itself, so the tests can
         * check count, order and identity.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void onSuccess(Object data) {
            got.add("ok");
        }

        @Override
        public void onError(Exception e) {
            got.add(e);
        }
    }

    @Test
    public void everyStepSucceedingIsOneSuccess() {
        Outcomes outcomes = new Outcomes();
        new FirstErrorSmartHomeTask(new Step(null, true), new Step(null, true)).execute(outcomes);
        assertEquals(List.of("ok"), outcomes.got);
    }

    @Test
    public void theLowestCodedErrorIsReported() {
        Outcomes outcomes = new Outcomes();
        SyncException connect = new SyncException(SyncException.ERR_SDK_CONNECTED_FAILED, "connect");
        // The steps mix a plain exception, an API-sync error, a connect error and a success. The
        // test expects the connect error, so it has to win over both the higher-coded API-sync
        // error and the exception that is not a SyncException.
        new FirstErrorSmartHomeTask(new Step(new IllegalStateException(), true),
                new Step(new SyncException(SyncException.ERR_API_SYNC_FAILED, "api"), true),
                new Step(connect, true), new Step(null, true)).execute(outcomes);
        assertEquals(1, outcomes.got.size());
        assertEquals(connect, outcomes.got.get(0));
    }

    @Test
    public void aDecliningStepReportsNoNeedToSync() {
        Outcomes outcomes = new Outcomes();
        new FirstErrorSmartHomeTask(new Step(null, false), new Step(null, true)).execute(outcomes);
        SyncException e = (SyncException) outcomes.got.get(0);
        assertEquals(SyncException.ERR_SDK_NO_NEED_SYNC, e.getCode());
        assertTrue(e.getTips().isEmpty());
    }
}
