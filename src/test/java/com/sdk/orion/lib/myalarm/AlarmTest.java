/*
 * Robolectric tests of the alarm pages. These are the list fragment in XYContainsFragmentActivity,
 * the editor it starts, and the pages the editor starts for a result: the lazy-alarm album page,
 * the ring set page and its step editors. Each page is built from the intent that the previous one
 * recorded with shadowOf(...).getNextStartedActivity. Results are fed back by hand with
 * receiveResult or callOnActivityResult, because activities built separately in Robolectric do not
 * pass results to each other. Stored state is read back through getAlarmListXY, not only from the
 * adapter. Every action that sends requests is followed by LibTestHost.idle().
 */
package com.sdk.orion.lib.myalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sdk.orion.lib.LibTestHost.laidOut;
import static com.sdk.orion.lib.LibTestHost.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.swipe.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.orion.bean.MyAlarmBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;

import com.aldazo.aispeaker.xtzs.base.XYContainsFragmentActivity;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import com.sdk.orion.lib.LibTestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private Application app;

    @Before
    public void setUp() {
        // Runs before each test, so every test sets up the host and speaker again.
        app = LibTestHost.startWithSpeaker();
    }

    /**
     * Each call builds a new list activity, so the list is fetched again. Tests reopen it to see
     * what the store holds after an edit.
     */
    private Activity openAlarmList() {
        // the Me tab's 闹钟 entry
        Intent intent = XYContainsFragmentActivity.getStartIntent(app, OrionAccountAlarmFragment.class, "我的闹钟", false);
        Activity list = Robolectric.buildActivity(XYContainsFragmentActivity.class, intent).setup().get();
        LibTestHost.idle();
        return list;
    }

    /**
     * Depth-first search for the first TextView whose text equals text. Returns null when there is
     * none. It finds the swipe menu's delete button by its label.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The bottom add button of the list, then 保存 with what the editor proposes. */
    private void addAlarm() {
        // Saves whatever the editor proposes with no changes. The first test shows that this is a
        // one-time alarm.
        Activity list = openAlarmList();
        list.findViewById(R.id.btn_add).performClick();
        // start builds the activity from the intent the list recorded. performClick only records
        // the intent.
        Activity edit = start(shadowOf(list).getNextStartedActivity());
        edit.findViewById(R.id.text_save).performClick();
        LibTestHost.idle();
    }

    /**
     * Fetches the stored alarms afresh. onFailed adds nothing, so a failed call also returns an
     * empty list.
     */
    private List<MyAlarmBean> storedAlarms() {
        final List<MyAlarmBean> alarms = new ArrayList<>();
        OrionClient.getInstance().getAlarmListXY(new JsonXYCallback<List<MyAlarmBean>>() {
            @Override
            public void onSucceed(List<MyAlarmBean> list) {
                alarms.addAll(list);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        LibTestHost.idle();
        return alarms;
    }

    @Test
    public void aNewAlarmShowsInTheListAndOpensInTheEditor() {
        Activity list = openAlarmList();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The list starts empty in this test.
        assertEquals(0, rows.getAdapter().getItemCount());

        list.findViewById(R.id.btn_add).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        // The editor is built from the recorded intent. setup() followed by idle() lets it load
        // before saving.
        Activity edit = Robolectric.buildActivity(ContainsFragmentActivity.class, editIntent).setup().get();
        LibTestHost.idle();
        edit.findViewById(R.id.text_save).performClick();
        LibTestHost.idle();
        assertTrue("the editor closes after saving", edit.isFinishing());

        // A new list activity fetches again and now shows the saved alarm.
        list = openAlarmList();
        rows = list.findViewById(R.id.recycler_view);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Measuring and laying out gives the adapter children to inspect.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        TextView repeat = rows.getChildAt(0).findViewById(R.id.tv_alarm_repeat);
        assertEquals("仅一次", repeat.getText().toString());

        // a tap on the row (inside its swipe-menu frame) opens the editor for that alarm
        ((android.view.View) repeat.getParent().getParent()).performClick();
        // The editor opened for an existing alarm shows the same repeat text as the row.
        Intent editExisting = shadowOf(list).getNextStartedActivity();
        Activity edit2 = Robolectric.buildActivity(ContainsFragmentActivity.class, editExisting).setup().get();
        LibTestHost.idle();
        assertEquals("仅一次", ((TextView) edit2.findViewById(R.id.account_alarm_week_state)).getText().toString());
    }

    @Test
    public void aPullToRefreshThatFailsStopsRefreshing() {
        Activity list = openAlarmList();
        // the speaker is removed from the account, so the list can no longer be fetched
        OrionClient.getInstance().speakerDeleteXY(null, "SN001", new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String sn) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        LibTestHost.idle();
        SmartRefreshLayout refresh = laidOut((SmartRefreshLayout) list.findViewById(R.id.refresh_layout));
        // Down at y=100, move to y=900, then up: an 800-pixel downward drag that pulls the layout
        // into refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, 900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 500, 900, 0));
        LibTestHost.idle();
        // The failed fetch must end the refresh. It must not leave the layout in its refreshing
        // state.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aLegalWorkdayAlarmShowsAsOneInTheListAndTheEditor() {
        Activity list = openAlarmList();
        list.findViewById(R.id.btn_add).performClick();
        Activity edit = start(shadowOf(list).getNextStartedActivity());
        // Opens the repeat-period dialog. The assertion shows that item 3 is the legal-workday
        // choice.
        edit.findViewById(R.id.account_alarm_type_layout).performClick();
        // The latest dialog is the one that the type-layout click just opened.
        ListView periods = ShadowDialog.getLatestDialog().findViewById(R.id.normal_as_listview);
        periods.performItemClick(null, 3, 3);
        assertEquals("法定工作日", ((TextView) edit.findViewById(R.id.account_alarm_week_state)).getText().toString());
        edit.findViewById(R.id.text_save).performClick();
        LibTestHost.idle();

        list = openAlarmList();
        TextView repeat = laidOut(list).getChildAt(0).findViewById(R.id.tv_alarm_repeat);
        assertEquals("法定工作日", repeat.getText().toString());
        ((View) repeat.getParent().getParent()).performClick();
        Activity reopened = start(shadowOf(list).getNextStartedActivity());
        assertEquals("法定工作日", ((TextView) reopened.findViewById(R.id.account_alarm_week_state)).getText().toString());
    }

    @Test
    public void editingAnAlarmThatIsGoneTellsTheUserAndCloses() {
        // Builds an editor for alarm id 4242. No alarm was added in this test, so none is stored
        // under that id.
        Intent intent = com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmEditFragment
                .build(app, R.string.orion_sdk_alarm_edit, 4242, 2).getIntent();
        Activity edit = Robolectric.buildActivity(ContainsFragmentActivity.class, intent).setup().get();
        LibTestHost.idle();
        // The editor finishes at once and shows the modified toast.
        assertTrue(edit.isFinishing());
        assertEquals(app.getString(R.string.orion_sdk_alarm_modified),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSwipedAlarmIsDeletedOnlyOnceTheUserConfirms() {
        // addAlarm opens its own list. A new list is opened here so that it loads the saved alarm.
        addAlarm();
        Activity list = openAlarmList();
        SwipeMenuLayout row = (SwipeMenuLayout) laidOut(list).getChildAt(0);
        // Opening the right menu shows its delete label, which withText then finds.
        row.smoothOpenRightMenu();
        View delete = withText(row, app.getString(R.string.orion_sdk_alarm_delete));

        // In the first confirm dialog the positive button does not delete, so one alarm is still
        // stored.
        delete.performClick();
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LibTestHost.idle();
        assertEquals(1, storedAlarms().size());

        // Clicking the same delete view again opens a new dialog.
        delete.performClick();
        confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        // 确定 is on the left
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        LibTestHost.idle();
        // The row is gone from the adapter, the success toast is shown, and the store is empty.
        assertEquals(0, laidOut(list).getAdapter().getItemCount());
        assertEquals(app.getString(R.string.orion_sdk_delete_success), ShadowToast.getTextOfLatestToast());
        assertEquals(0, storedAlarms().size());
    }

    @Test
    public void theLazyAlarmRowLeadsToAnAlarmThatPlaysAnAlbumForAWhile() {
        addAlarm();
        Activity list = openAlarmList();
        // The lazy-alarm add row is checked only after one alarm exists.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_alarm_smoke_add).getVisibility());
        list.findViewById(R.id.rl_alarm_smoke_add).performClick();
        Activity edit = start(shadowOf(list).getNextStartedActivity());

        edit.findViewById(R.id.rl_alarm_smoke).performClick();
        // The editor starts the album page for a result. Its intent is kept so that the result can
        // be routed back.
        ShadowActivity.IntentForResult smokeIntent = shadowOf(edit).getNextStartedActivityForResult();
        Activity smoke = start(smokeIntent.intent);
        ListView albums = smoke.findViewById(R.id.lv_albums);
        albums.measure(0, 0);
        albums.layout(0, 0, 1080, 1920);
        // Picks the second album in the list. Its name appears in the editor's label later.
        albums.performItemClick(albums.getChildAt(1), 1, 1);
        smoke.findViewById(R.id.rl_duration).performClick();
        LibTestHost.idle();
        // Confirming the duration dialog without changing it gives 20 minutes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        LibTestHost.idle();
        assertEquals("20" + app.getString(R.string.orion_sdk_alarm_minute),
                ((TextView) smoke.findViewById(R.id.tv_duration)).getText().toString());
        // The title bar's right button finishes the page with its result.
        smoke.findViewById(com.sdk.orion.ui.baselibrary.R.id.tv_right).performClick();
        assertTrue(smoke.isFinishing());

        // receiveResult matches the album page's intent to hand its result to the editor.
        shadowOf(edit).receiveResult(smokeIntent.intent, Activity.RESULT_OK, shadowOf(smoke).getResultIntent());
        // The editor shows the album and the duration joined by '|'.
        assertEquals("童话森林|20分钟", ((TextView) edit.findViewById(R.id.tv_alarm_smoke_type)).getText().toString());
        edit.findViewById(R.id.text_save).performClick();
        LibTestHost.idle();
        assertTrue(edit.isFinishing());
        // The lazy alarm, read back at index 1 of the store, has type 5.
        assertEquals(5, storedAlarms().get(1).getAlarm_type());
    }

    @Test
    public void eachStepEditorOfTheRingSetMakesACustomRing() {
        Activity list = openAlarmList();
        // 音乐, 有声节目, 新闻 and 广播, each filled in its first row
        int[] rows = {R.id.rl_music_1, R.id.rl_fm_1, R.id.rl_news_1, R.id.rl_broadcast_1};
        int[] inputs = {R.id.et_music_line1_input1, R.id.et_fm_line1_input1, 0, R.id.et_broadcast_line1_input1};
        String[] words = {"周杰伦", "郭德纲", null, "中国之声"};
        // the ring reads as the scene the stand-in saved: its kind and what the user typed
        String[] rings = {"音乐：周杰伦", "有声节目：郭德纲", "新闻", "广播：中国之声"};
        Activity edit = null;
        // Each pass adds a new alarm from the list. Only the editor of the last pass is saved,
        // after the loop.
        for (int i = 0; i < rows.length; i++) {
            list.findViewById(R.id.btn_add).performClick();
            edit = start(shadowOf(list).getNextStartedActivity());
            edit.findViewById(R.id.rl_alarm_seeting_ring).performClick();
            ShadowActivity.IntentForResult ringIntent = shadowOf(edit).getNextStartedActivityForResult();
            Activity ringSet = start(ringIntent.intent);
            ((ViewGroup) ringSet.findViewById(R.id.ll_set_type)).getChildAt(1).performClick();
            laidOut(ringSet).getChildAt(i).performClick();

            ShadowActivity.IntentForResult stepIntent = shadowOf(ringSet).getNextStartedActivityForResult();
            Activity step = start(stepIntent.intent);
            step.findViewById(rows[i]).performClick();
            // Typing is skipped when inputs holds 0.
            if (inputs[i] != 0) {
                ((EditText) step.findViewById(inputs[i])).setText(words[i]);
            }
            // Save must be enabled once the row is picked and the text entered.
            assertTrue(step.findViewById(R.id.tv_save).isEnabled());
            step.findViewById(R.id.tv_save).performClick();
            LibTestHost.idle();
            assertTrue(step.isFinishing());

            // each page's result goes back under the request code it started the next with (receiveResult would
            // look the code up by an intent that all these pages share)
            shadowOf(ringSet).callOnActivityResult(stepIntent.requestCode, Activity.RESULT_OK, shadowOf(step).getResultIntent());
            // Delivering the step result makes the ring set page finish with its own result.
            assertTrue(ringSet.isFinishing());
            shadowOf(edit).callOnActivityResult(ringIntent.requestCode, Activity.RESULT_OK, shadowOf(ringSet).getResultIntent());
            // The editor's ring label shows the kind and, where there was input, the typed text
            // after a colon.
            assertEquals(rings[i], ((TextView) edit.findViewById(R.id.tv_ring_type)).getText().toString());
        }
        // Only the editor of the last pass, broadcast, is saved. Index 0 of the store has type 4.
        edit.findViewById(R.id.text_save).performClick();
        LibTestHost.idle();
        assertEquals(4, storedAlarms().get(0).getAlarm_type());
    }
}
