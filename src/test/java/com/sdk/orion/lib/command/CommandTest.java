package com.sdk.orion.lib.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.orion.lib.command.fragment.OrionCommandFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;

import com.sdk.orion.lib.LibTestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommandTest {

    private Application app;

    @Before
    public void setUp() {
        app = LibTestHost.startWithSpeaker();
    }

    private Activity openCommands() {
        Intent intent = ContainsFragmentActivity.getStartIntent(app, OrionCommandFragment.class, "语音指令", false);
        Activity page = Robolectric.buildActivity(ContainsFragmentActivity.class, intent).setup().get();
        LibTestHost.idle();
        return page;
    }

    @Test
    public void aBuiltCommandIsListedThenDeletedFromItsPreview() {
        Activity page = openCommands();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        int examples = list.getAdapter().getItemCount();

        page.findViewById(R.id.tv_add_command).performClick();
        Activity build = Robolectric.buildActivity(OrionCommandBuildActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        LibTestHost.idle();
        ((EditText) build.findViewById(R.id.et_command_input)).setText("开灯吧");
        build.findViewById(R.id.tv_next).performClick();
        LibTestHost.idle();
        ((EditText) build.findViewById(R.id.et_reply)).setText("好的，灯开了");
        build.findViewById(R.id.tv_save).performClick();
        LibTestHost.idle();
        assertTrue(build.isFinishing());

        page = openCommands();
        list = page.findViewById(R.id.recycler_view);
        assertEquals(examples + 1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView word = list.getChildAt(examples).findViewById(R.id.tv_command_word);
        assertEquals("开灯吧", word.getText().toString());

        list.getChildAt(examples).performClick();
        Activity preview = Robolectric.buildActivity(OrionCommandPreviewActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.tv_delete).performClick();
        LibTestHost.idle();
        assertTrue(preview.isFinishing());
        page = openCommands();
        assertEquals(examples, ((RecyclerView) page.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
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
        assertEquals(android.view.View.GONE, build.findViewById(R.id.ll_second_step).getVisibility());
    }
}
