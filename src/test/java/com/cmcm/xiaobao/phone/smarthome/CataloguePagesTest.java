/*
 * Robolectric tests of the brand grid and the supported-device catalogue, both opened in the
 * container activity from a bare host. The test instance subscribes to the default EventBus to
 * count the add-brand events the catalogue posts. It registers only inside the test that needs the
 * count and unregisters at that test's end.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static com.cmcm.xiaobao.phone.smarthome.SmartHomeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The brand grid and the catalogue of supported devices. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CataloguePagesTest {
    private Activity host;
    /**
     * Counted by onEvent only while this instance is registered; it starts at zero in each test
     * because JUnit creates a new instance per test method.
     */
    private int addBrandEvents;

    @Before
    public void setUp() {
        SmartHomeTestHost.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * EventBus calls this for each AddBrandEvent posted while this instance is registered.
     */
    @Subscribe
    public void onEvent(EventTag.AddBrandEvent event) {
        addBrandEvents++;
    }

    @Test
    public void brandGridShowsSmartHomeSkillsAndOpensOne() {
        host.startActivity(ContainsFragmentActivity.getStartIntent(host, BrandListFragment.class,
                host.getString(R.string.smarthome_add_brand), false));
        Activity brands = openNext();
        List<String> shown = texts(brands);
        // The grid lists the smart-home skills and leaves out 找手机.
        assertTrue(shown.containsAll(List.of("美的智能家居", "博联智能")));
        assertFalse(shown.contains("找手机"));
        tap(brands, "博联智能");
        // A brand opens its skill page directly in OrionSkillActivity, while the catalogue entry
        // opens as a fragment page.
        assertEquals(OrionSkillActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(brands, "支持的智能设备");
        assertEquals(SmartHomeAllDeviceFragment.class.getName(), nextPage());
    }

    @Test
    public void catalogueShowsProductsByTypeAndLeadsToAddingTheBrand() {
        // Registered before the catalogue opens so that the event posted by 去添加 is counted.
        EventBus.getDefault().register(this);
        SmartHomeAllDeviceFragment.startDeviceList(host);
        Activity catalogue = openNext();
        assertTrue(texts(catalogue).containsAll(List.of("灯", "空调", "美的智能吸顶灯")));
        // Tapping a type tab switches the shown products, so 美的智能空调 appears under 空调.
        tap(catalogue, "空调");
        assertTrue(texts(catalogue).contains("美的智能空调"));
        tap(catalogue, "美的智能空调");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("美的智能空调"));
        // 去添加 finishes the catalogue and posts exactly one AddBrandEvent.
        tap(dialog.getWindow().getDecorView(), "去添加");
        assertTrue(catalogue.isFinishing());
        assertEquals(1, addBrandEvents);
        EventBus.getDefault().unregister(this);
    }
}
