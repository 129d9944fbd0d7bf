/*
 * Robolectric tests of the list of infrared devices on platform 16 that still need setting up; the
 * platform is bound in setUp. The list either shows the device still to set up or, when none is
 * left, moves straight on to the device list and finishes. 跳过 does the same on request.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static com.cmcm.xiaobao.phone.smarthome.SmartHomeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Map;

/** The list of BroadLink infrared devices still to set up (BLDeviceListFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfraredListTest {
    private Activity host;

    @Before
    public void setUp() {
        SmartHomeTestHost.setUp();
        bind("16");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void infraredListShowsTheDeviceToSetUpAndOpensItsTypes() {
        BLDeviceListFragment.start(host, "16");
        Activity list = openNext();
        assertTrue(texts(list).contains("红外遥控"));
        // Tapping the device opens the type list for it.
        tap(list, "红外遥控");
        assertEquals(SmartHomeDeviceTypeListFragment.class.getName(), nextPage());
    }

    @Test
    public void infraredListWithEveryDeviceConfiguredGoesToTheDeviceList() {
        // Giving sh-2 an empty button list counts as configuring it, which leaves the infrared
        // list with nothing to show.
        cloud("/SmartHome/editButtonFunction", Map.of("equip_id", "sh-2", "list", new ArrayList<>()));
        BLDeviceListFragment.start(host, "16");
        Activity list = openNext();
        // With nothing to set up, the list starts the device list while opening and finishes
        // itself.
        assertEquals(SmartHomeDeviceListFragment.class.getName(), nextPage());
        assertTrue(list.isFinishing());
    }

    @Test
    public void infraredListSkipOpensTheDeviceList() {
        BLDeviceListFragment.start(host, "16");
        Activity list = openNext();
        tap(list, "跳过");
        assertEquals(SmartHomeDeviceListFragment.class.getName(), nextPage());
        assertTrue(list.isFinishing());
    }
}
