/*
 * Robolectric tests of the device detail page, built from the first device the test cloud lists
 * after a platform is bound. openDetail binds the platform and fetches the user's device list as
 * JSON. It turns the first entry into a SmartHomeDataBean with Gson and starts the detail page
 * with that bean.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static com.cmcm.xiaobao.phone.smarthome.SmartHomeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The device detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceDetailTest {
    private Activity host;

    @Before
    public void setUp() {
        SmartHomeTestHost.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Activity openDetail(String platformId) {
        bind(platformId);
        // The list is fetched after binding so it holds that platform's devices; get(0) needs at
        // least one entry.
        JsonArray devices = JsonParser.parseString(cloud("/SmartHome/shGetUserAllEquipList", null)).getAsJsonArray();
        SmartHomeDeviceDetailFragment.start(host, new Gson().fromJson(devices.get(0), SmartHomeDataBean.class));
        return openNext();
    }

    @Test
    public void detailShowsTheDeviceAndWhatToSay() {
        Activity page = openDetail("11");
        List<String> shown = texts(page);
        // The shown texts serve as the failure message so a failing run prints what the page did
        // show; the voice examples sit in one text, one per line.
        assertTrue(shown.toString(), shown.containsAll(List.of("客厅的空调", "KFR-35GW", "美的", "这是一台美的的美的空调",
                "“ 打开空调 ”\n“ 空调调到26度 ”")));
        tap(page, "客厅的空调");
        // Tapping the device name opens the rename activity.
        assertEquals(SmartHomeEditNameActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void changedTypeCanBeChangedAgain() {
        // Platform 16 is bound and device sh-2's type is changed to 4 before the page opens; the
        // change-type entry must still lead to the type list.
        cloud("/SmartHome/platformBind", java.util.Map.of("platform_id", "16"));
        cloud("/SmartHome/editEquipType", java.util.Map.of("equip_id", "sh-2", "sh_equip_type_id", "4"));
        Activity page = openDetail("16");
        tap(page, "修改设备类型");
        assertEquals(SmartHomeDeviceTypeListFragment.class.getName(), nextPage());
    }
}
