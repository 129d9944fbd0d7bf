package com.sdk.orion.lib.myalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import com.sdk.orion.lib.LibTestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlarmTest {

    private Application app;

    @Before
    public void setUp() {
        app = LibTestHost.startWithSpeaker();
    }

    private Activity openAlarmList() {
        Intent intent = ContainsFragmentActivity.getStartIntent(app, OrionAccountAlarmFragment.class, "我的闹钟", false);
        Activity list = Robolectric.buildActivity(ContainsFragmentActivity.class, intent).setup().get();
        LibTestHost.idle();
        return list;
    }

    @Test
    public void aNewAlarmShowsInTheListAndOpensInTheEditor() {
        Activity list = openAlarmList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(0, rows.getAdapter().getItemCount());

        list.findViewById(R.id.btn_add).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        Activity edit = Robolectric.buildActivity(ContainsFragmentActivity.class, editIntent).setup().get();
        LibTestHost.idle();
        edit.findViewById(R.id.text_save).performClick();
        LibTestHost.idle();
        assertTrue("the editor closes after saving", edit.isFinishing());

        list = openAlarmList();
        rows = list.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        TextView repeat = rows.getChildAt(0).findViewById(R.id.tv_alarm_repeat);
        assertEquals("仅一次", repeat.getText().toString());

        // a tap on the row (inside its swipe-menu frame) opens the editor for that alarm; taps closer than
        // 500 ms are dropped, so the user taps a moment later
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ((android.view.View) repeat.getParent().getParent()).performClick();
        Intent editExisting = shadowOf(list).getNextStartedActivity();
        Activity edit2 = Robolectric.buildActivity(ContainsFragmentActivity.class, editExisting).setup().get();
        LibTestHost.idle();
        assertEquals("仅一次", ((TextView) edit2.findViewById(R.id.account_alarm_week_state)).getText().toString());
    }

    @Test
    public void editingAnAlarmThatIsGoneTellsTheUserAndCloses() {
        Intent intent = com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmEditFragment
                .build(app, R.string.orion_sdk_alarm_edit, 4242, 2).getIntent();
        Activity edit = Robolectric.buildActivity(ContainsFragmentActivity.class, intent).setup().get();
        LibTestHost.idle();
        assertTrue(edit.isFinishing());
        assertEquals(app.getString(R.string.orion_sdk_alarm_modified),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
