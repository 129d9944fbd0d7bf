/*
 * Robolectric test of the shared speaker-status poller. Listeners register on the
 * OrionSpeakerStatusManager singleton, a fragment screen starts the polling, and a mic change
 * shows up on a later poll. Once the app process looks backgrounded, no further polls arrive. The
 * registered list keeps each callback so tearDown can unregister them and stop the loop, since the
 * singleton outlives the test.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivityTest;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.utils.OrionSpeakerMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrionSpeakerStatusManagerTest {

    /**
     * Callbacks added by listen(). They are kept because the singleton holds its listeners across
     * tests.
     */
    private final List<OrionISpeakerStatusCallback> registered = new ArrayList<>();

    /**
     * Registers a callback that records only successes and returns its live list, so the test can
     * count polls as they arrive; failures are ignored.
     */
    private List<SpeakerStatus> listen() {
        final List<SpeakerStatus> received = new ArrayList<>();
        OrionISpeakerStatusCallback callback = new OrionISpeakerStatusCallback() {
            @Override
            public void onSucceed(SpeakerStatus speakerStatus) {
                received.add(speakerStatus);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
            }
        };
        OrionSpeakerStatusManager.getInstance().registerListener(callback);
        registered.add(callback);
        return received;
    }

    @After
    public void tearDown() {
        for (OrionISpeakerStatusCallback callback : registered) {
            OrionSpeakerStatusManager.getInstance().unregisterListener(callback);
        }
        OrionSpeakerStatusManager.getInstance().stopLoopSpeakerStatus();
    }

    @Test
    public void aScreenStartsPollingEveryListenerHearsItAndItStopsInTheBackground() {
        Application app = OrionTestEnv.init();
        OrionTestEnv.bindSpeaker("SN100", OrionSpeakerMode.MODE_XY);
        List<SpeakerStatus> first = listen();
        List<SpeakerStatus> second = listen();

        // Building a ContainsFragmentActivity is what starts the polling; there is no explicit
        // start call.
        Robolectric.buildActivity(ContainsFragmentActivity.class,
                FragActivityBuilder.create(app, ContainsFragmentActivityTest.PageFragment.class).getIntent()).setup();
        OrionTestEnv.idle();
        // Both listeners receive the same first status, with the mic open.
        assertEquals(1, first.size());
        assertEquals(1, second.size());
        assertTrue(first.get(0).isMicOpen());

        // The callback ignores the client's answer; the check is the status delivered by the next
        // poll.
        OrionClient.getInstance().setMicStatus(false, new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String s) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // Advancing the main looper by 3 seconds yields one more poll: second grows from 1 to 2
        // entries, and the manager's cached last status equals the newest one.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals(2, second.size());
        assertFalse(second.get(1).isMicOpen());
        assertEquals(second.get(1), OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus());

        // A process list whose only entry is this app at IMPORTANCE_CACHED makes ActivityManager
        // report the app as in the background.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(background));
        // After 10 more seconds the count is still 2, so no poll ran while the app was in the
        // background.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertEquals(2, second.size());
    }
}
