/*
 * Robolectric tests of the my-devices list, covering how bound devices are grouped by type and the
 * sync that runs shortly after the list opens and announces new devices in a dialog. They also
 * cover the add entries, the banner and the layout-inflation report. openList starts the list and
 * advances the main looper 600 ms so that the delayed sync has run before any check. The last test
 * calls the grouping step directly on a new fragment, without opening any page.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static com.cmcm.xiaobao.phone.smarthome.SmartHomeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.aspect.InflateMonitor;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** My devices (SubSmarthomeFragment): grouped by type, synced, with the added-device notice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceListTest {
    private Activity host;

    @Before
    public void setUp() {
        SmartHomeTestHost.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Activity openList() {
        SmartHomeDeviceListFragment.startDeviceList(host);
        Activity list = openNext();
        // The sync starts 500 ms after the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return list;
    }

    @Test
    public void boundDevicesShowGroupedAndSyncAnnouncesThem() {
        // Binding platform 11 first gives the sync a device, 美的空调, to announce.
        bind("11");
        Activity list = openList();
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("空调", "客厅的空调", "+ 添加设备")));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The notice title is 发现新设备： followed by the new device's name.
        assertEquals("发现新设备：美的空调", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        tap(notice.getWindow().getDecorView(), "知道了");
        // Dismissing with 知道了 clears pendingEquipInfo on the list's fragment.
        assertEquals(null, ((SubSmarthomeFragment) page(list)).pendingEquipInfo);

        tap(list, "客厅的空调");
        Intent detail = nextStarted();
        // A device row opens its detail page in the container activity, named by the CLAZZ extra.
        assertEquals(SmartHomeDeviceDetailFragment.class.getName(), detail.getStringExtra(ContainsFragmentActivity.CLAZZ));
    }

    @Test
    public void theListsLayoutIsReportedToTheInflateMonitor() {
        final List<Integer> inflated = new ArrayList<>();
        // Records the id of each inflated layout the monitor reports while the list opens.
        InflateMonitor.addInflateListener((view, layoutId, time) -> inflated.add(layoutId));

        openList();

        assertTrue(inflated.contains(R.layout.sh_sdk_fragment_smarthome_device_list_2));
    }

    @Test
    public void addEntryOpensCatalogueAndAddBrandOpensBrands() {
        Activity list = openList();
        tap(list, "+ 添加设备");
        assertEquals(SmartHomeAllDeviceFragment.class.getName(), nextPage());
        // The list answers an AddBrandEvent by opening the brand grid, whoever posted it.
        EventBus.getDefault().post(new EventTag.AddBrandEvent());
        assertEquals(BrandListFragment.class.getName(), nextPage());
    }

    @Test
    public void bannerOpensTheBuyPage() {
        Activity list = openList();
        android.view.View banner = list.findViewById(R.id.sh_banner_pager);
        ((android.view.ViewGroup) layout(banner)).getChildAt(0).performClick();
        Intent buy = nextStarted();
        // The buy page opens in the container activity with the page address passed as the url
        // extra.
        assertEquals(SmartHomePayDeviceWebView.class.getName(), buy.getStringExtra(ContainsFragmentActivity.CLAZZ));
        assertEquals("http://speaker.example/sh/buy.html", buy.getStringExtra("url"));
    }

    @Test
    public void groupingPutsCommonDevicesLastAndKeepsFirstSeenTypeOrder() {
        // Input order is 灯 A, 通用 C, 灯 B, 风扇 P; the grouping keeps types in first-seen order (灯,
        // then 风扇), gathers B under 灯 with A, and puts the 通用 type last although it appeared
        // second.
        List<SmartHomeDataBean> devices = new Gson().fromJson("["
                + "{\"equip_rename\":\"A\",\"sh_equip_type_id\":\"5\",\"sh_equip_type_id_txt\":\"灯\"},"
                + "{\"equip_rename\":\"C\",\"sh_equip_type_id\":\"1\",\"sh_equip_type_id_txt\":\"通用\"},"
                + "{\"equip_rename\":\"B\",\"sh_equip_type_id\":\"5\",\"sh_equip_type_id_txt\":\"灯\"},"
                + "{\"equip_rename\":\"P\",\"sh_equip_type_id\":\"4\",\"sh_equip_type_id_txt\":\"风扇\"}]",
                new TypeToken<List<SmartHomeDataBean>>() { }.getType());
        SubSmarthomeFragment fragment = new SubSmarthomeFragment();
        // deviceList is set to an empty list first so groupDevices has a list to fill.
        fragment.deviceList = new ArrayList<>();
        SubSmarthomeFragment.groupDevices(fragment, devices);
        List<String> rows = new ArrayList<>();
        for (SmartHomeDataBean bean : fragment.deviceList) {
            // Header rows have item type 2 and are written as # plus the type text; device rows
            // are written as their name.
            rows.add(bean.getItem_type() == 2 ? "#" + bean.getSh_equip_type_id_txt() : bean.getEquip_rename());
        }
        assertEquals(List.of("#灯", "A", "B", "#风扇", "P", "#通用", "C"), rows);
    }
}
