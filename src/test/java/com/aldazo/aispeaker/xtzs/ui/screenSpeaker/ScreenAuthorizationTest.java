/*
 * Exercises the screen-speaker login page on ContentTestHost, with a stored account key and
 * nickname set in setUp. Allowing the request lets the binding finish on the main looper clock.
 * The page then shows the success text, reveals and enables its complete control, and starts
 * GuideVipActivity while finishing itself. Declining only closes the page. Both tests read the
 * bound speaker list through speakers() to see whether a binding happened.
 */
package com.aldazo.aispeaker.xtzs.ui.screenSpeaker;

import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.speakers;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.newguide.GuideVipActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost;
import com.sdk.orion.bean.SpeakerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * A screen speaker asks to log in with the phone's account: the user allows it, the page waits
 * until the speaker is bound, then goes on to the beginner guide; or the user declines.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenAuthorizationTest {
    private final ContentTestHost host = new ContentTestHost();

    @Before
    public void setUp() {
        host.setUp();
        AccountStore.setStoredKey("orion-key");
        AccountStore.setNickName("小雅听友");
    }

    private Activity openPage() {
        return ContentTestHost.open(ScreenAuthorizationActivity.class, new Intent(host.app, ScreenAuthorizationActivity.class));
    }

    @Test
    public void allowsTheScreenSpeakerAndGoesOnToTheGuide() {
        Activity page = openPage();
        View root = page.getWindow().getDecorView();
        // Before any tap the complete control is disabled and no speaker is bound, so the later
        // asserts show changes caused by allowing.
        assertFalse(page.findViewById(R.id.tv_complete).isEnabled());
        assertTrue(speakers().isEmpty());

        click(page.findViewById(R.id.tv_next));
        // Advancing the main looper by four seconds runs posts delayed up to that time, and idle
        // then drains the work they started, so the bound state is in place before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        idle();

        assertEquals(page.getString(R.string.binding_screen_success), text(root, R.id.tv_hello));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_complete).getVisibility());
        List<SpeakerInfo> bound = speakers();
        assertEquals(1, bound.size());
        assertEquals("小雅屏幕音箱", bound.get(0).name);
        assertTrue(page.findViewById(R.id.tv_complete).isEnabled());

        click(page.findViewById(R.id.tv_complete));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GuideVipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void decliningClosesThePageAndBindsNothing() {
        Activity page = openPage();
        // Back is not taken as a decline: the page stays open, and only the cancel control
        // finishes it.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        click(page.findViewById(R.id.tv_cancel));
        assertTrue(page.isFinishing());
        // Ten seconds of looper time pass after cancel, so any delayed binding work would already
        // have run before the list is checked for emptiness.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(speakers().isEmpty());
    }
}
