/*
 * Exercises the command screens with a speaker bound through LibTestHost. openCommands builds the
 * skill tab in the fragment host anew each time, so each reopen reloads the list and shows what
 * earlier steps saved or deleted. On a first visit the tab also starts the guide, whose intent the
 * tests either open or take off the queue. A command is built in two steps, phrase then reply. A
 * phrase already in use stops at the first step with a dialog.
 */
package com.sdk.orion.lib.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.aldazo.aispeaker.xtzs.ui.menu.NewSkillFragment;
import com.sdk.orion.lib.command.fragment.OrionCommandFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.web.URLS;

import com.sdk.orion.lib.LibTestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {

    /**
     * Comes from startWithSpeaker in setUp, so the speaker info exists before any page is opened.
     */
    private Application app;

    @Before
    public void setUp() {
        app = LibTestHost.startWithSpeaker();
    }

    private Activity openCommands() {
        // the home screen's skill tab, whose first sub-tab is the command page
        Intent intent = ContainsFragmentActivity.getStartIntent(app, NewSkillFragment.class, "", false);
        Activity page = Robolectric.buildActivity(ContainsFragmentActivity.class, intent).setup().get();
        LibTestHost.idle();
        return page;
    }

    @Test
    public void aBuiltCommandIsListedThenDeletedFromItsPreview() {
        Activity page = openCommands();
        // the first visit also opened the guide (see below)
        shadowOf(page).getNextStartedActivity();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The count before adding is kept because the new command is expected in the row just
        // after the existing entries.
        int examples = list.getAdapter().getItemCount();

        page.findViewById(R.id.tv_add_command).performClick();
        Activity build = Robolectric.buildActivity(OrionCommandBuildActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        LibTestHost.idle();
        ((EditText) build.findViewById(R.id.et_command_input)).setText("开灯吧");
        // Next checks the phrase and shows the reply step; idling lets that check finish before
        // the reply field is filled in.
        build.findViewById(R.id.tv_next).performClick();
        LibTestHost.idle();
        ((EditText) build.findViewById(R.id.et_reply)).setText("好的，灯开了");
        build.findViewById(R.id.tv_save).performClick();
        LibTestHost.idle();
        assertTrue(build.isFinishing());

        // A fresh page is needed because the old one still shows the list as it was first loaded.
        page = openCommands();
        list = page.findViewById(R.id.recycler_view);
        assertEquals(examples + 1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // A 4000-pixel-tall layout leaves room for every row, so getChildAt(examples) has a child
        // to return.
        list.layout(0, 0, 1080, 4000);
        TextView word = list.getChildAt(examples).findViewById(R.id.tv_command_word);
        assertEquals("开灯吧", word.getText().toString());

        list.getChildAt(examples).performClick();
        Activity preview = Robolectric.buildActivity(OrionCommandPreviewActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.tv_delete).performClick();
        LibTestHost.idle();
        // The preview finishing shows that the delete went through; the list is then reopened to
        // check that the count is back where it started.
        assertTrue(preview.isFinishing());
        page = openCommands();
        assertEquals(examples, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theGuideIsShownOnTheFirstVisitOnlyAndLeadsToTheCommandPage() {
        Activity page = openCommands();
        Intent guideIntent = shadowOf(page).getNextStartedActivity();
        Activity guide = Robolectric.buildActivity(ContainsFragmentActivity.class, guideIntent).setup().get();
        LibTestHost.idle();
        guide.findViewById(R.id.ll_content).findViewById(R.id.tv_right).performClick();
        // The right-hand title action starts the help page, with its address in the "url" extra.
        assertEquals(URLS.getCommandHelpUrl(), shadowOf(guide).getNextStartedActivity().getStringExtra("url"));

        guide.findViewById(R.id.tv_start_command).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(OrionCommandFragment.class.getName(), shadowOf(guide).getNextStartedActivity().getStringExtra("class"));
        // seen: later visits go straight to the commands, and the guide itself steps aside
        assertNull(shadowOf(openCommands()).getNextStartedActivity());
        Activity again = Robolectric.buildActivity(ContainsFragmentActivity.class, guideIntent).setup().get();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aPhraseTheSpeakerAlreadyUsesIsRefusedWithItsReason() {
        Activity build = Robolectric.buildActivity(OrionCommandBuildActivity.class,
                OrionCommandBuildActivity.getStartIntent(app, null, 0)).setup().get();
        LibTestHost.idle();
        ((EditText) build.findViewById(R.id.et_command_input)).setText("暂停");
        build.findViewById(R.id.tv_next).performClick();
        LibTestHost.idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(com.sdk.orion.ui.baselibrary.R.id.tv_dialog_message))
                .getText().toString().contains("已被占用"));
        // The second step stays hidden, so a refused phrase never gets as far as a reply.
        assertEquals(android.view.View.GONE, build.findViewById(R.id.ll_second_step).getVisibility());
    }
}
