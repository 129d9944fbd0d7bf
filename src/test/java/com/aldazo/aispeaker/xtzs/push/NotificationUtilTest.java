/*
 * Checks that push payloads reach EventBus subscribers as PushMessageEvent objects, both through
 * NotificationUtil's direct handling and through its save-then-check path. The test instance
 * subscribes itself to the default bus before each test and unsubscribes after it. Because of
 * that, the events gathered in the list come only from the current test's calls. Each test runs on
 * a fresh instance, so the list starts empty.
 */
package com.aldazo.aispeaker.xtzs.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.aldazo.aispeaker.xtzs.push.utils.NotificationUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilTest {
    private static final String CALL = "{\"type\":\"xyos.push.calling\",\"data\":{\"notice_data\":"
            + "{\"caller_name\":\"Mum\",\"channel\":42,\"type\":\"video\"}}}";

    /**
     * Filled by onEvent. The asserts read it straight after the calls, which relies on EventBus's
     * default posting mode delivering on the posting thread before post returns.
     */
    private final List<PushMessageEvent> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Subscribe
    public void onEvent(PushMessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aPushMessageIsPostedWithItsCommandAndNoticeData() {
        NotificationUtil.handlePushMessage(context, CALL, null);
        // The malformed and empty payloads must post nothing: the count of one below shows that
        // only the well-formed call produced an event.
        NotificationUtil.handlePushMessage(context, "not json", null);
        NotificationUtil.handlePushMessage(context, "", null);

        assertEquals(1, events.size());
        // Both action and type carry the payload's top-level type string, while caller name and
        // channel come from the nested notice_data object.
        assertEquals("xyos.push.calling", events.get(0).action);
        assertEquals("xyos.push.calling", events.get(0).type);
        assertEquals("Mum", events.get(0).noticeData.getCaller_name());
        assertEquals(42, events.get(0).noticeData.getChannel());
    }

    @Test
    public void aNotificationThatArrivedIsHandledOnceWhenTheHomeScreenChecks() {
        NotificationUtil.savePendingNotification(context, "{\"type\":\"xyos.push.hangup\"}", null);
        // The second check must find nothing left, so the first check has to consume the saved
        // notification; the count of one proves it.
        NotificationUtil.checkPendingNotification(context);
        NotificationUtil.checkPendingNotification(context);

        assertEquals(1, events.size());
        assertEquals("xyos.push.hangup", events.get(0).action);
        // A payload without a data object leaves noticeData null rather than empty.
        assertNull(events.get(0).noticeData);
    }
}
