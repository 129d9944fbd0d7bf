/*
 * Robolectric tests of setting up an infrared device on platform 16: choosing its type, mapping
 * each remote button to an action, and the action picker that returns its choice as a result.
 * Tests start the pages directly for device sh-2 and read the saved state back through
 * device(...). The picker's result is fed to the buttons page by hand with receiveResult, because
 * Robolectric does not deliver results between activities on its own.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static com.cmcm.xiaobao.phone.smarthome.SmartHomeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Setting up a BroadLink infrared device: the list, its type, its name and its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfraredSetupTest {
    private Activity host;

    @Before
    public void setUp() {
        SmartHomeTestHost.setUp();
        bind("16");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void choosingATypeSavesItAndOpensTheNamePage() {
        SmartHomeDeviceTypeListFragment.startDeviceList(host, bean("sh-2"));
        Activity types = openNext();
        List<String> shown = texts(types);
        assertTrue(shown.containsAll(List.of("电视", "风扇", "灯", "其他")));
        // The type list leaves out 通用 and 空调.
        assertFalse(shown.contains("通用") || shown.contains("空调"));
        tap(types, "风扇");
        // Tapping 风扇 saves type id 4 at once, before the rename page opens.
        assertEquals("4", device("sh-2").get("sh_equip_type_id").getAsString());
        Intent rename = nextStarted();
        assertEquals(SmartHomeEditNameActivity.class.getName(), rename.getComponent().getClassName());
        // The rename page is started with from_bl_choose_type set to true, and the type page
        // finishes.
        assertTrue(rename.getBooleanExtra("from_bl_choose_type", false));
        assertTrue(types.isFinishing());
    }

    @Test
    public void otherTypeOpensTheFeedbackPage() {
        SmartHomeDeviceTypeListFragment.startDeviceList(host, bean("sh-2"));
        Activity types = openNext();
        tap(types, "其他");
        assertEquals(SmartHomeFeedbackFragment.class.getName(), nextPage());
    }

    @Test
    public void buttonIsMappedToAnActionAndSaved() {
        BLActionFragment.start(host, bean("sh-2"), "指定红外码对应的动作");
        ContainsFragmentActivity buttons = openNext();
        assertTrue(texts(buttons).containsAll(List.of("按键1", "按键2")));
        tap(buttons, "按键1");
        // The picker is started for a result; each action is passed as name===icon address, and 其他
        // carries a blank icon.
        Intent pickIntent = shadowOf(buttons).getNextStartedActivityForResult().intent;
        assertEquals(List.of("打开===http://speaker.example/sh/fn/open.png", "关闭===http://speaker.example/sh/fn/close.png",
                "音量加===http://speaker.example/sh/fn/volume_up.png", "其他=== "), pickIntent.getStringArrayListExtra("action_list"));

        Activity picker = open(pickIntent);
        tap(picker, "打开");
        // Picking an unused action finishes the picker with selected_action set to that action's
        // name.
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("打开", picked.getStringExtra("selected_action"));
        // The result is handed over manually, then the looper is drained so the buttons page
        // redraws button 1 as "打开电视".
        shadowOf(buttons).receiveResult(pickIntent, Activity.RESULT_OK, picked);
        idle();
        assertTrue(texts(buttons).contains("\"打开电视\""));

        tap(buttons, "保存");
        JsonArray saved = device("sh-2").getAsJsonArray("button_list");
        // Saving writes the mapping to button_list with the action stored by its key, open for 打开,
        // then toasts and finishes.
        assertEquals("open", saved.get(0).getAsJsonObject().get("function").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(buttons.isFinishing());
    }

    @Test
    public void pickerDisablesActionsOtherButtonsUse() {
        // 打开 is marked as used by another button, so tapping it leaves the picker open; the free
        // 关闭 is then returned as the result.
        ArrayList<String> used = new ArrayList<>(List.of("打开"));
        ArrayList<String> all = new ArrayList<>(List.of("打开===http://x/open.png", "关闭===http://x/close.png"));
        Activity picker = open(BLConfigureActionFragment.createIntent(host, used, all));
        tap(picker, "打开");
        assertFalse(picker.isFinishing());
        tap(picker, "关闭");
        assertEquals("关闭", shadowOf(picker).getResultIntent().getStringExtra("selected_action"));
    }
}
