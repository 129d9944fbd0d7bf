/*
 * Robolectric tests of the feedback page for an unsupported device type and of the platform-switch
 * page reached from the 美的智能家居 skill page. The feedback tests fill three text fields, check that
 * submit turns on only once all three are filled, and read the outcome from the latest toast. One
 * feedback test destroys the page before the reply arrives, to show the toast still appears. The
 * switch test checks which check mark is visible after choosing a platform.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static com.cmcm.xiaobao.phone.smarthome.SmartHomeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The feedback page for an unsupported type, and the Midea platform switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackAndSwitchTest {
    private Activity host;

    @Before
    public void setUp() {
        SmartHomeTestHost.setUp();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Activity openFeedback() {
        return open(ContainsFragmentActivity.getStartIntent(host, SmartHomeFeedbackFragment.class, "问题反馈"));
    }

    /**
     * Sets the fields in the order type, location, action; the submit button's enabled state
     * follows their contents.
     */
    private static void fill(Activity page, String type, String location, String action) {
        ((EditText) page.findViewById(R.id.et_type)).setText(type);
        ((EditText) page.findViewById(R.id.et_location)).setText(location);
        ((EditText) page.findViewById(R.id.et_action)).setText(action);
    }

    @Test
    public void feedbackIsSentOnceEveryFieldIsFilled() {
        Activity page = openFeedback();
        View submit = page.findViewById(R.id.tv_submit);
        // An empty action leaves submit disabled even though the other two fields are filled.
        fill(page, "投影仪", "书房", "");
        assertFalse(submit.isEnabled());
        fill(page, "投影仪", "书房", "打开");
        assertTrue(submit.isEnabled());
        tap(page, "提交");
        // A successful submit toasts 反馈成功 and finishes the page.
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackAnsweredAfterThePageWasLeftIsStillShown() {
        // Built through a controller instead of open so the test can drive pause, stop and destroy
        // itself.
        ActivityController<ContainsFragmentActivity> controller = Robolectric.buildActivity(ContainsFragmentActivity.class,
                ContainsFragmentActivity.getStartIntent(host, SmartHomeFeedbackFragment.class, "问题反馈")).setup();
        idle();
        fill(controller.get(), "投影仪", "书房", "打开");
        controller.get().findViewById(R.id.tv_submit).performClick();
        // The page is destroyed after the submit but before idle lets the reply run, and the
        // success toast must still show.
        controller.pause().stop().destroy();
        idle();
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedFeedbackKeepsThePageOpen() {
        Activity page = openFeedback();
        // A whitespace-only action is refused: the toast reports 反馈失败 and the page stays open.
        fill(page, "投影仪", "书房", "  ");
        tap(page, "提交");
        assertEquals("反馈失败", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void switchingPlatformMovesTheCheckAndClosesTheProgress() {
        // Platform 11 is bound first so the skill page shows its bound state with 切换平台.
        bind("11");
        OrionSkillActivity.start(host, skill("美的智能家居"));
        tap(openNext(), "切换平台");
        Activity page = openNext();
        // Choosing 美的智慧家 moves the visible check from iv_midea to iv_mismart, and the progress
        // dialog is already closed when the tap returns.
        tap(page, "美的智慧家");
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_mismart).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_midea).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
