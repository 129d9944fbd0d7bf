package com.sdk.orion.lib.skillbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.utils.ParamsUtils.Slots;

import com.sdk.orion.lib.LibTestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkillPagesTest {

    private Application app;

    @Before
    public void setUp() {
        app = LibTestHost.startWithSpeaker();
    }

    private OrionSkillActivity openSkill(String json) {
        SkillListBean.DataBean item = new Gson().fromJson(json, SkillListBean.DataBean.class);
        OrionSkillActivity activity = Robolectric.buildActivity(OrionSkillActivity.class,
                OrionSkillActivity.getStartIntent(app, item)).setup().get();
        LibTestHost.idle();
        return activity;
    }

    @Test
    public void findPhoneNumberIsChangedOnTheModifyPageAndShownOnTheSkillPage() {
        OrionSkillActivity skill = openSkill("{\"skill_id\":\"201\",\"skill_name\":\"找手机\",\"skill_type\":3}");
        assertEquals("找手机", ((TextView) skill.findViewById(com.sdk.orion.lib.skillbase.R.id.name)).getText().toString());
        TextView action = skill.findViewById(R.id.bt_action);
        assertEquals(skill.getString(R.string.orion_sdk_find_phone_set), action.getText().toString());
        action.performClick();

        Intent modifyIntent = shadowOf(skill).getNextStartedActivityForResult().intent;
        Activity modify = Robolectric.buildActivity(ContainsFragmentActivity.class, modifyIntent).setup().get();
        LibTestHost.idle();
        ((EditText) modify.findViewById(R.id.et_num)).setText("13800138000");
        modify.findViewById(R.id.tv_confirm).performClick();
        LibTestHost.idle();
        modify.findViewById(com.sdk.orion.ui.baselibrary.R.id.tv_right).performClick();
        assertTrue(modify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());

        shadowOf(skill).receiveResult(modifyIntent, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        assertEquals(skill.getString(R.string.orion_sdk_find_phone_current_num, "13800138000"),
                ((TextView) skill.findViewById(R.id.tv_current_num)).getText().toString());
        assertEquals(skill.getString(R.string.orion_sdk_find_phone_modify), action.getText().toString());
        final String[] stored = new String[1];
        OrionClient.getInstance().getFindPhoneNumber(new JsonXYCallback<Slots.CellphoneBean>() {
            @Override
            public void onSucceed(Slots.CellphoneBean bean) {
                stored[0] = bean.cellphone;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        LibTestHost.idle();
        assertEquals("13800138000", stored[0]);
    }

    @Test
    public void askFreeIsSwitchedOnAndOffAfterConfirming() {
        OrionSkillActivity skill = openSkill("{\"skill_id\":\"202\",\"skill_name\":\"免唤醒\",\"skill_type\":4}");
        TextView button = skill.findViewById(R.id.bt_action);
        assertEquals(skill.getString(R.string.orion_sdk_btn_click_open), button.getText().toString());
        button.performClick();
        LibTestHost.idle();
        assertEquals(skill.getString(R.string.orion_sdk_btn_click_close), button.getText().toString());

        button.performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // the left button confirms closing
        confirm.findViewById(com.sdk.orion.ui.baselibrary.R.id.tv_dialog_left).performClick();
        LibTestHost.idle();
        assertEquals(skill.getString(R.string.orion_sdk_btn_click_open), button.getText().toString());
    }
}
