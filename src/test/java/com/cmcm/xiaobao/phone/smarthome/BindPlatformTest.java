/*
 * Robolectric tests for binding a smart-home platform, starting from a bare host activity and
 * using the shared SmartHomeTestHost helpers. Each test walks from the skill page through the
 * guide and on to sign-in by tapping visible text. It then checks the bind status the test cloud
 * reports for the platform id and which page was started next. Platform 16 is the one reached from
 * the 博联智能 skill here.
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
import android.content.IntentFilter;
import android.content.ComponentName;

import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Binding a platform from its skill page, through the guide and the platform's sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindPlatformTest {
    /**
     * Plain activity used only as the context that launches the first page of each flow.
     */
    private Activity host;

    @Before
    public void setUp() {
        SmartHomeTestHost.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String isBound(String platformId) {
        // Returns the cloud's raw JSON reply as text, so callers check it by substring, for
        // example "is_bind":1 for bound and "is_bind":0 for unbound.
        return cloud("/SmartHome/getBindStatus", Map.of("platform_id", platformId));
    }

    @Test
    public void bindingBroadLinkOpensItsInfraredDevices() {
        OrionSkillActivity.start(host, skill("博联智能"));
        Activity skillPage = openNext();
        tap(skillPage, "绑定账号");
        Activity guide = openNext();
        assertTrue(texts(guide).contains("在博联App中添加红外设备"));
        tap(guide, "去授权");
        // Authorising binds platform 16 at once; the next page is the infrared device list in the
        // container activity, named by its CLAZZ extra and given the platform id.
        assertTrue(isBound("16").contains("\"is_bind\":1"));
        Intent next = nextStarted();
        assertEquals(BLDeviceListFragment.class.getName(), next.getStringExtra(ContainsFragmentActivity.CLAZZ));
        assertEquals("16", next.getStringExtra("platform_id"));
        // Binding finishes both the guide and the skill page behind the device list.
        assertTrue(guide.isFinishing());
        assertTrue(skillPage.isFinishing());
    }

    @Test
    public void mideaSignsInWithItsAccount() {
        OrionSkillActivity.start(host, skill("美的智能家居"));
        Activity skillPage = openNext();
        tap(skillPage, "绑定账号");
        // For this skill the bind button leads straight to the account sign-in page as the next
        // page.
        assertEquals(SmartHomeLoginFragment.class.getName(), nextPage());
    }

    @Test
    public void guideLaunchesThePlatformAppFirstWhenInstalled() {
        // Registers a launcher activity for the platform's package in the shadow package manager,
        // so the guide finds the app installed.
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(new ComponentName("cn.com.broadlink.econtrol", "Main"));
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(new ComponentName("cn.com.broadlink.econtrol", "Main"),
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        SmartHomeGuideFragment.start(host, skill("博联智能"));
        Activity guide = openNext();
        tap(guide, "打开App添加设备");
        // Opening the app starts that package's launcher and does not bind; the bind happens only
        // on 去授权.
        assertEquals("cn.com.broadlink.econtrol", nextStarted().getComponent().getPackageName());
        assertFalse(isBound("16").contains("\"is_bind\":1"));
        tap(guide, "去授权");
        assertTrue(isBound("16").contains("\"is_bind\":1"));
    }

    @Test
    public void boundSkillUnbinds() {
        // Platform 16 is bound beforehand, so the skill page offers 解除绑定 instead of 绑定账号.
        bind("16");
        OrionSkillActivity.start(host, skill("博联智能"));
        Activity skillPage = openNext();
        tap(skillPage, "解除绑定");
        // The unbind is confirmed in a dialog, so the tap goes to the dialog's decor view rather
        // than the activity's views.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(isBound("16").contains("\"is_bind\":0"));
        // After unbinding, the same page shows 绑定账号 again without being reopened.
        assertTrue(texts(skillPage).contains("绑定账号"));
    }
}
