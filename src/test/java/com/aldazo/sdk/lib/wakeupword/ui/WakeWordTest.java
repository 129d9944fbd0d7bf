/*
 * Robolectric tests that drive the wake-word screens end to end against the in-process client and
 * cloud. setUp binds a speaker so the list has a current word. open builds an activity to its
 * resumed state and drains the main looper, and follow opens the activity the previous one last
 * started. rows lays the recycler out and reads each row. Tests click views and idle the looper so
 * posted work runs, then use finishSwitch to move the clock past the switch progress before
 * checking the result.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aldazo.sdk.lib.wakeupword.widget.PinyinSelectDialog;
import com.lib.sdk.wakeword.core.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.orion.OrionCloud;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The wake-word screens as the Me tab opens them: the speaker's list, switching to another word,
 * and building a new one (a word with two readings asks for the reading), which the speaker then
 * uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WakeWordTest {
    private Application app;

    @Before
    public void setUp() {
        // BaseApp and the client are initialised with this application before the speaker is
        // bound, and each test builds its first activity only after all three steps.
        app = RuntimeEnvironment.getApplication();
        BaseApp.init(app);
        OrionClient.getInstance().init(app);
        // Binding a speaker gives the cloud a device to answer for; the list test relies on 小雅小雅
        // being its current word right after this.
        OrionCloud.get().bindSpeaker(OrionCloud.get().newDeviceCode(), "SN-WAKE", "S_PROD1", "客厅音箱");
    }

    private static void idle() {
        // Runs the main-looper tasks that are due now without moving the clock, so tasks posted
        // with a delay stay queued; finishSwitch handles those.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the speaker's switch progress run to its end. */
    private static void finishSwitch() {
        // Advances the main looper's clock by five seconds and runs every task due in that window,
        // so the shade shown during a switch has time to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible; idle
        // then runs what the resumed screen posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity takes the intent out of the queue, so calling follow twice on the
        // same activity without a new start fails the assertion.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return open(cls, next);
    }

    private Activity openList() {
        // Hosts WakeWordFragment inside the generic container activity, with the string and flag
        // passed to getStartIntent unchanged.
        Intent intent = ContainsFragmentActivity.getStartIntent(app, WakeWordFragment.class, "我的唤醒词", false);
        return open(ContainsFragmentActivity.class, intent);
    }

    /** Rows of the list as "word|current". */
    private static List<String> rows(Activity list) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the recycler bind its rows now,
        // so getChildCount reflects the current data; only rows that fit that area become
        // children.
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        // Each child becomes its word plus |current when its tv_current marker is visible, for
        // example 小雅小雅|current for the speaker's word and plain 你好小雅 for another.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_wake_word)).getText()
                    + (row.findViewById(R.id.tv_current).getVisibility() == View.VISIBLE ? "|current" : ""));
        }
        return rows;
    }

    @Test
    public void tappingAnotherWordSwitchesTheSpeakerToIt() {
        Activity list = openList();
        assertEquals("小雅小雅|current", rows(list).get(0));
        // indexOf matches only a row without the marker, so this finds the non-current 你好小雅; the
        // index is also the child index, because rows reads children in order.
        int other = rows(list).indexOf("你好小雅");

        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        recycler.getChildAt(other).performClick();
        idle();
        // The shade covers the list while the switch runs, and it must be visible after a plain
        // idle, before any delayed step has run.
        assertTrue(list.findViewById(R.id.layout_shade).isShown());
        finishSwitch();

        // After the clock advance the shade is gone and the marker has moved: the tapped word
        // carries it and the old word has none.
        assertFalse(list.findViewById(R.id.layout_shade).isShown());
        assertTrue(rows(list).contains("你好小雅|current"));
        assertTrue(rows(list).contains("小雅小雅"));
    }

    @Test
    public void newWordWithTwoReadingsIsBuiltWithTheChosenReadingAndUsed() throws Exception {
        Activity list = openList();
        // The add entry starts the build screen as a new activity, which follow then opens with
        // that intent.
        list.findViewById(R.id.tv_wake_word_add).performClick();
        Activity build = follow(list);

        ((EditText) build.findViewById(R.id.et_wake_word_input)).setText("长城你好");
        // 长城你好 has four characters, so it passes the length check, and the dialog that follows
        // offers two readings for the whole word.
        build.findViewById(R.id.tv_wake_word_build).performClick();
        idle();

        // getLatestDialog returns the most recent dialog shown in this test, which here must be
        // the pinyin dialog the build button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PinyinSelectDialog);
        // The dialog's ids come from the widget module's R class, not the core R imported above.
        ListView readings = dialog.findViewById(com.aldazo.sdk.lib.wakeupword.widget.R.id.lv_pinyin);
        assertEquals(2, readings.getAdapter().getCount());
        // Finds the wanted reading's position instead of assuming an order; if the reading were
        // absent, getItem would be called past the adapter's end.
        int zhang = 0;
        while (!"zhang cheng ni hao".equals(readings.getAdapter().getItem(zhang))) {
            zhang++;
        }
        // performItemClick with a null view selects by position only; confirm then submits that
        // choice, and the dialog must be closed afterwards.
        readings.performItemClick(null, zhang, zhang);
        dialog.findViewById(com.aldazo.sdk.lib.wakeupword.widget.R.id.tv_confirm).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Lets the speaker's switch to the new word finish so the build screen can start the
        // preview.
        finishSwitch();

        // The preview shows the word and the reading chosen in the dialog; complete then starts a
        // page whose rows show the new word as current.
        Activity preview = follow(build);
        assertEquals("长城你好", ((TextView) preview.findViewById(R.id.tv_wake_word)).getText().toString());
        assertEquals("zhang cheng ni hao", ((TextView) preview.findViewById(R.id.tv_wake_word_pinyin)).getText().toString());
        preview.findViewById(R.id.tv_complete).performClick();
        Activity back = follow(preview);
        assertTrue(rows(back).contains("长城你好|current"));
    }

    @Test
    public void wordOfOtherThanFourCharactersIsRefusedBeforeAnyCheck() throws Exception {
        Activity list = openList();
        list.findViewById(R.id.tv_wake_word_add).performClick();
        Activity build = follow(list);

        ((EditText) build.findViewById(R.id.et_wake_word_input)).setText("你好");
        build.findViewById(R.id.tv_wake_word_build).performClick();
        idle();

        assertEquals(build.getString(R.string.orion_sdk_wake_word_build_nonsupport),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Holds if no dialog was shown in this test at all, or if the latest one is already
        // closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
