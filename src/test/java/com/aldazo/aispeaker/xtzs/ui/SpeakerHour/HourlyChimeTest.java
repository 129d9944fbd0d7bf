/*
 * Drives the hourly chime page end to end: switching the chime on, picking start and end hours on
 * a wheel picker, and checking what the speaker side kept. ContentTestHost prepares the app and
 * binds one speaker before each test. openPage reaches the page through its link, and page finds
 * the chime fragment among the activity's fragments. speakerSetting reads the stored setting back
 * by asking OrionClient. turnTo moves a wheel the way a finished fling would, so the picker's
 * change listener has run before confirm is tapped.
 */
package com.aldazo.aispeaker.xtzs.ui.SpeakerHour;

import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.shown;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Switch;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.orion.orion.OrionClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * The hourly chime page (reached by ovs://hourreport): turning the chime on and picking the hours
 * it runs between, kept by the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class HourlyChimeTest {
    private final ContentTestHost host = new ContentTestHost();

    @Before
    public void setUp() {
        host.setUp();
        // Each test starts with exactly this one speaker bound.
        host.bindSpeaker("SN-LIVING", "客厅音箱");
    }

    /**
     * Answers getHourReport through ContentTestHost.answer and parses the returned JSON string, so
     * asserts can read open, start_hour and end_hour as stored, apart from what the page shows.
     */
    private static JsonObject speakerSetting() {
        String json = ContentTestHost.answer(OrionClient.getInstance()::getHourReport);
        return JsonParser.parseString(json).getAsJsonObject();
    }

    private Activity openPage() {
        return host.openLink("ovs://hourreport?source=音箱设置页");
    }

    /**
     * Scans the activity's support fragments for the chime fragment, because the picker dialog is
     * its child and can only be looked up through that fragment's child manager. If the page is
     * absent, an AssertionError fails the test.
     */
    private static Fragment page(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof SeakerHourFragment) {
                return f;
            }
        }
        throw new AssertionError("no hourly chime page");
    }

    /**
     * Turns a wheel of the open picker to a value, as a fling on it ends: the wheel takes the value
     * and tells its listener (NumberPicker's own setValueInternal with notifyChange).
     */
    private static void turnTo(NumberPicker wheel, int value) {
        try {
            // Reflection reaches the private setValueInternal. Passing true for notifyChange makes
            // the wheel call its value-change listener, which a plain setValue does not do.
            java.lang.reflect.Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(wheel, value, true);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an AssertionError, so a changed platform method fails
            // the test loudly.
            throw new AssertionError(e);
        }
        // Lets work posted by the listener run before the caller asserts on it.
        idle();
    }

    @Test
    public void turnsTheChimeOnAndPicksItsHours() {
        Activity activity = openPage();
        View root = activity.getWindow().getDecorView();
        Switch sw = activity.findViewById(R.id.sw_hour_report);
        // The chime starts off, with the time range row hidden.
        assertFalse(sw.isChecked());
        assertFalse(shown(root, R.id.ll_time_range));

        click(sw);
        assertTrue(sw.isChecked());
        assertTrue(shown(root, R.id.ll_time_range));
        // Switching on shows the default hours, 08:00 to 22:00, and stores open as true on the
        // speaker side.
        assertEquals("08:00", text(root, R.id.tv_start_time));
        assertEquals("22:00", text(root, R.id.tv_end_time));
        assertTrue(speakerSetting().get("open").getAsBoolean());

        click(activity.findViewById(R.id.tv_start_time));
        DialogFragment picker = (DialogFragment) page(activity).getChildFragmentManager().findFragmentByTag("pick_time");
        assertNotNull(picker);
        ViewGroup wheels = picker.getView().findViewById(R.id.pickDate);
        // Child 1 of the picker's wheel group is the hour wheel. Its value starts at the shown
        // start hour, 8.
        NumberPicker hourWheel = (NumberPicker) wheels.getChildAt(1);
        assertEquals(8, hourWheel.getValue());
        turnTo(hourWheel, 10);
        assertEquals(10, hourWheel.getValue());
        click(picker.getView().findViewById(R.id.tv_confirm));

        // Confirm dismisses the dialog, shows 10:00 and saves start_hour 10, while end_hour stays
        // 22.
        assertNull(page(activity).getChildFragmentManager().findFragmentByTag("pick_time"));
        assertEquals("10:00", text(root, R.id.tv_start_time));
        JsonObject setting = speakerSetting();
        assertEquals(10, setting.get("start_hour").getAsInt());
        assertEquals(22, setting.get("end_hour").getAsInt());

        // Finishing and reopening checks that the page reads the kept setting back instead of its
        // defaults.
        activity.finish();
        Activity again = openPage();
        assertTrue(((Switch) again.findViewById(R.id.sw_hour_report)).isChecked());
        assertEquals("10:00", text(again.getWindow().getDecorView(), R.id.tv_start_time));
    }

    @Test
    public void anEndBeforeTheStartIsRefusedAndTheOldHoursStay() {
        Activity activity = openPage();
        View root = activity.getWindow().getDecorView();
        click(activity.findViewById(R.id.sw_hour_report));
        click(activity.findViewById(R.id.tv_end_time));
        DialogFragment picker = (DialogFragment) page(activity).getChildFragmentManager().findFragmentByTag("pick_time");
        NumberPicker hourWheel = (NumberPicker) ((ViewGroup) picker.getView().findViewById(R.id.pickDate)).getChildAt(1);
        assertEquals(22, hourWheel.getValue());
        // With the start at 8, turning the end to 6 puts the end before the start. The page keeps
        // 22:00, shows the warning toast, and the stored end_hour stays 22.
        turnTo(hourWheel, 6);
        click(picker.getView().findViewById(R.id.tv_confirm));
        assertEquals("22:00", text(root, R.id.tv_end_time));
        assertEquals("开始时间需早于结束时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(22, speakerSetting().get("end_hour").getAsInt());
    }

    @Test
    public void backClosesThePickerFirst() {
        Activity activity = openPage();
        click(activity.findViewById(R.id.sw_hour_report));
        click(activity.findViewById(R.id.tv_start_time));
        assertNotNull(page(activity).getChildFragmentManager().findFragmentByTag("pick_time"));
        // While the picker is open, handleClickBack returns true and dismisses it. After idle lets
        // the dismissal finish, a second call returns false, leaving back free to close the page.
        assertTrue(((SeakerHourFragment) page(activity)).handleClickBack());
        idle();
        assertNull(page(activity).getChildFragmentManager().findFragmentByTag("pick_time"));
        assertFalse(((SeakerHourFragment) page(activity)).handleClickBack());
    }
}
