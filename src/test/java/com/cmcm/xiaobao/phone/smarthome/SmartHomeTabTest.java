/*
 * Opens the home screen's skill tab inside the SDK's fragment host and switches it to sub-tab 1,
 * as the app's link handling does. It then checks by on-screen text that the bound device's name
 * shows there. After a tap on the command sub-tab, the index is back to 0 and the name is gone.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static com.cmcm.xiaobao.phone.smarthome.SmartHomeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.aldazo.aispeaker.xtzs.ui.menu.NewSkillFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home screen's skill tab: ovs://skill/smarthome switches it to its smart-home sub-tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartHomeTabTest {

    @Test
    public void smartHomeSubTabShowsTheDevices() {
        SmartHomeTestHost.setUp();
        bind("11");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity page = open(ContainsFragmentActivity.getStartIntent(host, NewSkillFragment.class, ""));
        NewSkillFragment skillTab = page(page);
        // As HomeActivity does for the link.
        skillTab.switchSkillTab(1);
        // Idling runs whatever the switch left queued on the main looper before the tab index and
        // its texts are checked.
        idle();
        assertEquals(1, skillTab.getSkillTab());
        // The failure message prints every text on screen, which shows what was there when the
        // device name is missing.
        assertTrue(texts(page).toString(), texts(page).contains("客厅的空调"));
        tap(page, "技能指令");
        assertEquals(0, skillTab.getSkillTab());
        assertFalse(texts(page).contains("客厅的空调"));
    }
}
