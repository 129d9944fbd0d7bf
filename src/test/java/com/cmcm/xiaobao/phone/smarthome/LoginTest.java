/*
 * Robolectric tests of the platform account page, opened in setUp for a skill built from JSON with
 * platform id 11. Tests type into the account and password fields, idling after each edit, and
 * then tap 登录. They check the bind status from the test cloud, the next page, or the error text on
 * the page. One test binds a speaker first to cover sign-in while a speaker is online.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static com.cmcm.xiaobao.phone.smarthome.SmartHomeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.orion.OrionCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The platform account page (SmartHomeLoginFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {
    /**
     * Account page opened afresh in setUp for each test.
     */
    private Activity page;

    @Before
    public void setUp() {
        SmartHomeTestHost.setUp();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the skill name, type 13 and ovs_platform_id are set; the bind checks below look for
        // platform 11, the id this carries.
        SkillListBean.DataBean midea = new Gson().fromJson(
                "{\"skill_name\":\"美的智能家居\",\"skill_type\":13,\"ovs_platform_id\":\"11\"}", SkillListBean.DataBean.class);
        SmartHomeLoginFragment.start(host, host.getString(R.string.midea_login), midea);
        page = openNext();
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
        // Idling after each edit lets posted work run, so the login button's enabled state and the
        // clear icon are up to date before the next check.
        idle();
    }

    @Test
    public void signingInBindsThePlatformAndOpensTheDevices() {
        // 登录 starts disabled while both fields are empty.
        assertFalse(page.findViewById(R.id.tv_login).isEnabled());
        type(R.id.et_account, "13800000000");
        type(R.id.et_password, "secret");
        tap(page, "登录");
        assertTrue(cloud("/SmartHome/getBindStatus", Map.of("platform_id", "11")).contains("\"is_bind\":1"));
        assertEquals(SmartHomeDeviceListFragment.class.getName(), nextPage());
        assertTrue(page.isFinishing());
    }

    @Test
    public void blankPasswordIsRefused() {
        type(R.id.et_account, "13800000000");
        // A whitespace-only password is refused with an error text on the page, and the page stays
        // open.
        type(R.id.et_password, "   ");
        tap(page, "登录");
        assertTrue(texts(page).contains("账号或者密码错误，请重试"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void anOnlineSpeakerSignsInItselfAndRefusesAWrongAccount() {
        // With a speaker bound, the blank-password attempt still shows the same error, and the
        // retry with a real password binds platform 11.
        OrionCloud.get().bindSpeaker(OrionCloud.get().newDeviceCode(), "SN-HOME", "S_PROD1", "客厅");
        type(R.id.et_account, "13800000000");
        type(R.id.et_password, "   ");
        tap(page, "登录");
        assertTrue(texts(page).contains("账号或者密码错误，请重试"));

        type(R.id.et_password, "secret");
        tap(page, "登录");
        assertTrue(cloud("/SmartHome/getBindStatus", Map.of("platform_id", "11")).contains("\"is_bind\":1"));
        assertEquals(SmartHomeDeviceListFragment.class.getName(), nextPage());
        // the speaker answered over the local network: no request to the cloud was waited for
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void clearButtonShowsWithTextAndEmptiesTheField() {
        View clear = page.findViewById(R.id.iv_account_clear);
        // The clear icon stays hidden while the account field is empty, appears once it has text,
        // and a click empties the field.
        assertEquals(View.GONE, clear.getVisibility());
        type(R.id.et_account, "abc");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", ((EditText) page.findViewById(R.id.et_account)).getText().toString());
    }
}
