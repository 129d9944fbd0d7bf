/*
 * Tests the device-name page against the smart-home cloud that SmartHomeTestHost sets up. Each
 * page test binds a platform, builds the page from a device bean fetched from the cloud and taps
 * texts on screen. It then reads the device back from the cloud to see what the page saved. Two
 * tests need no page: one checks how a stored name splits into location and type, and one checks
 * how many location cells the grid counts when collapsed.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static com.cmcm.xiaobao.phone.smarthome.SmartHomeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The name page (SmartHomeEditNameActivity): location and type make the device's name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RenameTest {
    /**
     * Plain activity that only serves as the context that starts the page; a new one is built
     * before each test.
     */
    private Activity host;

    @Before
    public void setUp() {
        SmartHomeTestHost.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Starts the page through its static starter, as callers do, then builds whatever activity
     * that start requested; the generic result is taken as the page type.
     */
    private SmartHomeEditNameActivity openFor(String equipId) {
        SmartHomeEditNameActivity.startActivity(host, bean(equipId));
        return openNext();
    }

    @Test
    public void pickingALocationRenamesTheDevice() {
        // Binding must come before openFor, because bean() looks the device up in the account's
        // list and fails with an AssertionError if it is absent.
        bind("11");
        SmartHomeEditNameActivity page = openFor("sh-1");
        TextView name = page.findViewById(R.id.tv_name);
        assertEquals("客厅的空调", name.getText().toString());
        tap(page, "卧室");
        assertEquals("卧室的空调", name.getText().toString());
        tap(page, "保存");
        assertEquals("卧室的空调", device("sh-1").get("equip_rename").getAsString());
        assertEquals("卧室", device("sh-1").get("equip_rename_location").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void afterChoosingATypeNextOpensTheButtons() {
        bind("16");
        Intent intent = new Intent(host, SmartHomeEditNameActivity.class);
        intent.putExtra("extra_device_info", bean("sh-2"));
        // The flag puts the page on the type-choosing path: the test expects a next-step action
        // that saves the name, starts the button page and finishes.
        intent.putExtra("from_bl_choose_type", true);
        SmartHomeEditNameActivity page = open(intent);
        tap(page, "客厅");
        tap(page, "下一步");
        assertEquals("客厅的红外遥控", device("sh-2").get("equip_rename").getAsString());
        assertEquals(BLActionFragment.class.getName(), nextPage());
        assertTrue(page.isFinishing());
    }

    @Test
    public void typeErrorLinkOpensTheTypeChooser() {
        bind("16");
        SmartHomeEditNameActivity page = openFor("sh-2");
        tap(page, "不是电视？点击修改设备类型");
        assertEquals(SmartHomeDeviceTypeListFragment.class.getName(), nextPage());
        assertTrue(page.isFinishing());
    }

    @Test
    public void nameSplitsAtTheFirstDe() {
        // Worked split: "A的B的C" is cut at the first 的, giving location A and type B的C, and
        // toString joins them again. For "的灯" the first 的 is at the very start, so the expected
        // location is 无 while toString still gives back the stored text unchanged.
        SmartHomeDataBean bean = new Gson().fromJson("{\"equip_rename\":\"A的B的C\"}", SmartHomeDataBean.class);
        SmartHomeEditNameActivity.DeviceName name = SmartHomeEditNameActivity.DeviceName.create(bean);
        assertEquals("A", name.getLocation());
        assertEquals("B的C", name.getTypeName());
        assertEquals("A的B的C", name.toString());

        bean.setEquip_rename("的灯");
        name = SmartHomeEditNameActivity.DeviceName.create(bean);
        assertEquals("无", name.getLocation());
        assertEquals("的灯", name.toString());
    }

    @Test
    public void collapsedLocationsShowTwelve() {
        EditNameGridViewAdapter adapter = new EditNameGridViewAdapter(host);
        // Twenty items against a collapsed limit: expanded, the count is all 20; collapsed, it is
        // capped at 12.
        List<String> items = new ArrayList<>(Collections.nCopies(20, "x"));
        adapter.setItems(items);
        assertEquals(20, adapter.getCount());
        adapter.setExpanded(false);
        assertEquals(12, adapter.getCount());
    }
}
