package com.sdk.orion.lib.skillbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sdk.orion.lib.LibTestHost.laidOut;
import static com.sdk.orion.lib.LibTestHost.start;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.ParamsUtils.Slots;

import com.sdk.orion.lib.LibTestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SkillPagesTest {

    private Application app;

    @Before
    public void setUp() {
        // Runs before each test, so every test sets up the host and speaker again.
        app = LibTestHost.startWithSpeaker();
    }

    /**
     * Returns the text of the TextView with the given id. It throws if the view is missing or is
     * not a TextView.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void findPhoneNumberIsChangedOnTheModifyPageAndShownOnTheSkillPage() {
        // Skill 201 shows its name and the set button before any number is stored.
        OrionSkillActivity skill = LibTestHost.openLink(OrionSkillActivity.class, "ovs://skilldetail?skill_id=201");
        assertEquals("找手机", ((TextView) skill.findViewById(com.sdk.orion.lib.skillbase.R.id.name)).getText().toString());
        TextView action = skill.findViewById(R.id.bt_action);
        assertEquals(skill.getString(R.string.orion_sdk_find_phone_set), action.getText().toString());
        action.performClick();

        // The skill page starts the modify page for a result. Its intent is kept so the result can
        // be routed back.
        Intent modifyIntent = shadowOf(skill).getNextStartedActivityForResult().intent;
        Activity modify = Robolectric.buildActivity(ContainsFragmentActivity.class, modifyIntent).setup().get();
        LibTestHost.idle();
        ((EditText) modify.findViewById(R.id.et_num)).setText("13800138000");
        // Confirm stores the number. The title bar's right button then finishes the page with
        // RESULT_OK.
        modify.findViewById(R.id.tv_confirm).performClick();
        LibTestHost.idle();
        modify.findViewById(com.sdk.orion.ui.baselibrary.R.id.tv_right).performClick();
        assertTrue(modify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());

        // With the result delivered, the page shows the current number and the button changes from
        // set to modify.
        shadowOf(skill).receiveResult(modifyIntent, Activity.RESULT_OK, shadowOf(modify).getResultIntent());
        assertEquals(skill.getString(R.string.orion_sdk_find_phone_current_num, "13800138000"),
                ((TextView) skill.findViewById(R.id.tv_current_num)).getText().toString());
        assertEquals(skill.getString(R.string.orion_sdk_find_phone_modify), action.getText().toString());
        final String[] stored = new String[1];
        // Reading the number back confirms it was saved and not only displayed. If the call fails,
        // stored stays null.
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
    public void askFreeOpenedByItsLinkIsSwitchedOnAndOffAfterConfirming() {
        // the Me tab's 免唤醒 entry
        OrionSkillActivity skill = LibTestHost.openLink(OrionSkillActivity.class, "ovs://minaskfree");
        TextView button = skill.findViewById(R.id.bt_action);
        assertEquals(skill.getString(R.string.orion_sdk_btn_click_open), button.getText().toString());
        // The first click switches the skill on without asking, and the button flips to close.
        button.performClick();
        LibTestHost.idle();
        assertEquals(skill.getString(R.string.orion_sdk_btn_click_close), button.getText().toString());

        // Closing opens a dialog first.
        button.performClick();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // the left button confirms closing
        confirm.findViewById(com.sdk.orion.ui.baselibrary.R.id.tv_dialog_left).performClick();
        LibTestHost.idle();
        assertEquals(skill.getString(R.string.orion_sdk_btn_click_open), button.getText().toString());
    }

    @Test
    public void theSkillCentreShowsTheSkillAndItsUpdateHistory() {
        // a banner's link
        Activity centre = LibTestHost.openLink(OrionSkillCenterActivity.class,
                "ovs://skillcenterdetail?skill_id=201&skill_version=2.0");
        assertEquals("找手机", text(centre, com.sdk.orion.lib.skillbase.R.id.name));
        assertEquals(centre.getString(com.sdk.orion.lib.skillbase.R.string.orion_sdk_skill_score_no),
                text(centre, com.sdk.orion.lib.skillbase.R.id.tv_score_user));

        // Update history opens a page with two version rows. The message on row 1 is checked.
        centre.findViewById(com.sdk.orion.lib.skillbase.R.id.tv_update_history).performClick();
        RecyclerView versions = laidOut((RecyclerView) start(shadowOf(centre).getNextStartedActivity())
                .findViewById(R.id.recycler_view));
        assertEquals(2, versions.getAdapter().getItemCount());
        assertEquals("支持修改号码", ((TextView) versions.getChildAt(1)
                .findViewById(com.sdk.orion.lib.skillbase.R.id.tv_history_msg)).getText().toString());
    }

    @Test
    public void starsPickedOnTheSkillCentreAreSentAsFeedbackAndMakeItsScore() {
        Activity centre = LibTestHost.openLink(OrionSkillCenterActivity.class, "ovs://skillcenterdetail?skill_id=202");
        ((ViewGroup) centre.findViewById(com.sdk.orion.lib.skillbase.R.id.tb_skill_start_big)).getChildAt(3).performClick();
        Activity feedback = start(shadowOf(centre).getNextStartedActivity());
        assertEquals(feedback.getString(com.sdk.orion.lib.skillbase.R.string.orion_sdk_skill_score_four_hint),
                text(feedback, com.sdk.orion.lib.skillbase.R.id.tv_score_hint));
        ((EditText) feedback.findViewById(com.sdk.orion.lib.skillbase.R.id.et_content)).setText("很好用");
        feedback.findViewById(com.sdk.orion.lib.skillbase.R.id.tv_submit).performClick();
        LibTestHost.idle();
        ((CommonDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(feedback.isFinishing());

        // Reopened, the centre shows the rating just sent as a score of 4.0.
        centre = LibTestHost.openLink(OrionSkillCenterActivity.class, "ovs://skillcenterdetail?skill_id=202");
        assertEquals("4.0", text(centre, com.sdk.orion.lib.skillbase.R.id.tv_score));
    }

    @Test
    public void theTrafficAddressIsPickedAmongThePlacesMatchingWhatTheUserTypes() {
        OrionSkillActivity skill = LibTestHost.openLink(OrionSkillActivity.class, "ovs://skilldetail?skill_id=203");
        skill.findViewById(R.id.bt_action).performClick();
        Activity address = start(shadowOf(skill).getNextStartedActivity());
        assertEquals(address.getString(com.sdk.orion.lib.skill.traffic.R.string.orion_sdk_traffic_no_address),
                text(address, com.sdk.orion.lib.skill.traffic.R.id.tv_current_address));

        ((EditText) address.findViewById(com.sdk.orion.lib.skill.traffic.R.id.et_search)).setText("软件园");
        LibTestHost.idle();
        RecyclerView tips = laidOut((RecyclerView) address.findViewById(com.sdk.orion.lib.skill.traffic.R.id.rv_recommend));
        assertEquals(1, tips.getAdapter().getItemCount());
        tips.getChildAt(0).performClick();
        LibTestHost.idle();
        assertTrue(address.isFinishing());

        // Opening the address page again shows the saved place name and address.
        skill.findViewById(R.id.bt_action).performClick();
        address = start(shadowOf(skill).getNextStartedActivity());
        assertEquals("中关村软件园 北京市海淀区东北旺西路8号",
                text(address, com.sdk.orion.lib.skill.traffic.R.id.tv_current_address));
    }

    @Test
    public void aWakeUpContentIsPreviewedInItsRowAndOpensItsDetail() {
        String url = "http://speaker.example/wake/1.mp3";
        // A 3000 ms clip is registered at the URL so that the first row's preview can play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        OrionSkillActivity skill = LibTestHost.openLink(OrionSkillActivity.class, "ovs://skilldetail?skill_id=204");
        ListView list = laidOut((ListView) skill.findViewById(com.sdk.orion.lib.wakeup.R.id.wake_up_list));
        assertEquals(2, list.getAdapter().getCount());

        // Tapping the play area starts the preview, and the row's icon becomes the stop drawable.
        list.getChildAt(0).findViewById(com.sdk.orion.lib.wakeup.R.id.rl_play).performClick();
        LibTestHost.idle();
        ImageView play = list.getChildAt(0).findViewById(com.sdk.orion.lib.wakeup.R.id.iv_play);
        assertEquals(com.sdk.orion.lib.wakeup.R.drawable.orion_sdk_wakeup_stop_ring,
                shadowOf(play.getDrawable()).getCreatedFromResId());

        // leaving for a detail page stops the preview
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(com.sdk.orion.lib.wakeup.R.drawable.orion_sdk_wakeup_play_ring,
                shadowOf(play.getDrawable()).getCreatedFromResId());
        // The detail page is built from the recorded intent and shows the second item's title.
        Activity detail = Robolectric.buildActivity(com.sdk.orion.lib.wakeup.activity.OrionWakeUpDetailActivity.class,
                shadowOf(skill).getNextStartedActivity()).setup().get();
        assertEquals("海浪", text(detail, com.sdk.orion.lib.wakeup.R.id.tv_title));
    }
}
