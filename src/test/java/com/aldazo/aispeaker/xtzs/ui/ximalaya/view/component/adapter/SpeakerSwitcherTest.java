/*
 * Robolectric tests for the speaker switcher on the content page. Two speakers are bound, and
 * SN-LIVING is the current one at the start. showList opens ContentFragment, taps the speaker name
 * and lays out the dialog's RecyclerView so its rows exist. The test registers on EventBus to
 * record SpeakerSwitchEvent and AlarmUpdateEvent in order. After a tap it checks AccountStore's
 * current serial, whether the dialog was dismissed, the toast, the events and the name shown on
 * the content page.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.push.AlarmUpdateEvent;
import com.aldazo.aispeaker.xtzs.push.SpeakerSwitchEvent;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.menu.ContentFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The speaker switcher at the top of the content page (a tap on the speaker name): the account's
 * speakers with the current one marked and its status, and a tap that makes another speaker the
 * current one, which the content page then names.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeakerSwitcherTest {
    private final ContentTestHost host = new ContentTestHost();
    /**
     * Both event types go into one list, so their relative order can be asserted.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        host.setUp();
        host.bindSpeaker("SN-LIVING", "客厅音箱");
        host.bindSpeaker("SN-BEDROOM", "卧室音箱");
        // Registered on the shared default bus; tearDown unregisters it so later tests don't
        // deliver events to this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSwitch(SpeakerSwitchEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onAlarmUpdate(AlarmUpdateEvent event) {
        events.add(event);
    }

    /**
     * Kept after showList, so a test can read the speaker name on the content page once the dialog
     * is closed.
     */
    private Activity contentTab;

    /** Opens the content tab and taps the speaker name at its top, which shows the switcher. */
    private RecyclerView showList(boolean[] dismissed) {
        Intent intent = ContainsXyFragmentActivity.getStartIntent(host.app, ContentFragment.class, "内容", true);
        contentTab = ContentTestHost.open(ContainsXyFragmentActivity.class, intent);
        click(contentTab.findViewById(R.id.tv_speaker_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The listener is attached after the dialog is shown and writes into a one-element array,
        // since a lambda can't assign a local variable.
        dialog.setOnDismissListener(d -> dismissed[0] = true);
        RecyclerView list = dialog.findViewById(R.id.rv_add_devices);
        // RecyclerView creates its row views only during layout, so the list is measured at 1080
        // wide, up to 1920 high, and laid out before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        idle();
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesTheCurrentSpeaker() {
        // The first speaker bound in setUp is the current one before the switcher opens.
        assertEquals("SN-LIVING", AccountStore.getControlSpeakerSn());
        boolean[] dismissed = {false};
        RecyclerView list = showList(dismissed);
        // One row for each bound speaker; only the current speaker's row shows the selected mark
        // and its status text.
        assertEquals(2, list.getChildCount());
        View living = list.getChildAt(0);
        View bedroom = list.getChildAt(1);
        assertEquals("客厅音箱", text(living, R.id.tv_speaker_name));
        assertEquals(View.VISIBLE, living.findViewById(R.id.img_speaker_selected).getVisibility());
        assertEquals("设备在线", text(living, R.id.tv_speaker_status));
        assertEquals(View.GONE, bedroom.findViewById(R.id.img_speaker_selected).getVisibility());

        // Tapping the other speaker makes it current, closes the dialog and shows a toast with its
        // name.
        click(bedroom);
        assertEquals("SN-BEDROOM", AccountStore.getControlSpeakerSn());
        assertTrue(dismissed[0]);
        assertEquals("音箱切换到\"卧室音箱\"", ShadowToast.getTextOfLatestToast());
        // The switch event is posted before the alarm update, and the content page's name label
        // follows the new speaker.
        assertTrue(events.get(0) instanceof SpeakerSwitchEvent);
        assertTrue(events.get(1) instanceof AlarmUpdateEvent);
        assertEquals("卧室音箱", ((TextView) contentTab.findViewById(R.id.tv_speaker_name)).getText().toString());
    }

    @Test
    public void tappingTheCurrentSpeakerOnlyCloses() {
        boolean[] dismissed = {false};
        RecyclerView list = showList(dismissed);
        // Tapping the speaker that is already current closes the dialog but changes nothing, and
        // posts no event.
        click(list.getChildAt(0));
        assertTrue(dismissed[0]);
        assertEquals("SN-LIVING", AccountStore.getControlSpeakerSn());
        assertTrue(events.isEmpty());
    }
}
