/*
 * Robolectric tests of the mini player: the compact bar on a fragment screen and the full-screen
 * MiniPlayerScreenActivity. setUp binds a speaker and orders one item to play through a VOD
 * command, so every test starts with a known title and player state. tearDown stops the status
 * polling and turns off the bar's show switch, both global state that would otherwise leak between
 * tests. Button tests click a view, drain queued work with OrionTestEnv.idle, then read back
 * either the button text or the player state kept by OrionMediaPlayerInfoManager.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivityTest;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.miniplayer.OrionAction;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionMediaPlayerInfoManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniPlayerTest {

    /**
     * Application returned by OrionTestEnv.init, used for intents, strings and system services.
     */
    private Application app;

    @Before
    public void setUp() {
        app = OrionTestEnv.init();
        // a speaker binds with firmware that has every player action
        OrionTestEnv.bindSpeaker("SN400", OrionSpeakerMode.MODE_NANO_MOBILE);
        // something plays on the speaker, as a content page orders it
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback is null because only the resulting playback matters. The sixth string of
        // the ActionValue is the title the tests later expect to see.
        OrionInverseControlManager.inverseControl(page, "vod", OrionAction.VOD,
                new Slots.InverseControlAction.ActionValue("fm", "101", "三国演义", "101001", "1", "宴桃园豪杰三结义", "", "", 1),
                null);
        // Draining here ensures the VOD has reached the speaker before any test reads the title.
        OrionTestEnv.idle();
    }

    @After
    public void tearDown() {
        OrionSpeakerStatusManager.getInstance().stopLoopSpeakerStatus();
        OrionMiniPlayerUtil.setShowEnabled(false);
    }

    /**
     * Casts the found view to TextView, so it throws if the id names another kind of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Player section of the most recently fetched media info, which holds status, volume and
     * speed. It reflects the speaker only after updateMeidaPlayInfo has run.
     */
    private static MediaPlayerInfoBean.Player player() {
        return OrionMediaPlayerInfoManager.getInstance().getLastMediaPlayInfo().getInfo().getPlayer();
    }

    @Test
    public void theBarOfAScreenShowsWhatPlaysAndOpensThePlayer() {
        // The switch is set before the screen is built, because the bar is shown when the screen
        // is created.
        OrionMiniPlayerUtil.setShowEnabled(true);
        ContainsFragmentActivity screen = Robolectric.buildActivity(ContainsFragmentActivity.class,
                FragActivityBuilder.create(app, ContainsFragmentActivityTest.PageFragment.class).getIntent()).setup().get();
        OrionTestEnv.idle();
        TextView bar = screen.findViewById(R.id.tv_mini_player_title);
        assertEquals("宴桃园豪杰三结义", bar.getText().toString());

        // Hiding sets the title's parent container to GONE. It must be shown again before the
        // click, which is expected to start MiniPlayerScreenActivity.
        screen.setMiniPlayerHide();
        assertEquals(View.GONE, ((View) bar.getParent()).getVisibility());
        screen.setMiniPlayerShow();
        ((View) bar.getParent()).performClick();
        assertEquals(MiniPlayerScreenActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theButtonsControlTheSpeaker() {
        // The intent carries no extras, so the player screen takes its data from the current
        // playback.
        MiniPlayerScreenActivity player = Robolectric.buildActivity(MiniPlayerScreenActivity.class,
                new Intent(app, MiniPlayerScreenActivity.class)).setup().get();
        OrionTestEnv.idle();
        assertEquals("宴桃园豪杰三结义", text(player, R.id.tv_mini_player_title));
        assertEquals("暂停", text(player, R.id.btn_mini_player_play));

        // After the click the player status becomes "2" and the play button's label switches to
        // the other text.
        player.findViewById(R.id.btn_mini_player_play).performClick();
        OrionTestEnv.idle();
        assertEquals("2", player().getStatus());
        assertEquals("播放", text(player, R.id.btn_mini_player_play));

        // Next moves to the following item, and its title is expected on the same view.
        player.findViewById(R.id.btn_mini_player_next).performClick();
        OrionTestEnv.idle();
        assertEquals("张翼德怒鞭督邮", text(player, R.id.tv_mini_player_title));

        // One volume-up step is expected to leave the speaker at 50.
        player.findViewById(R.id.btn_mini_player_volume_up).performClick();
        OrionTestEnv.idle();
        assertEquals(50, player().getVolume());

        // The loop and collect buttons show the new state as their own text once the speaker
        // confirms it.
        player.findViewById(R.id.btn_mini_player_loop).performClick();
        OrionTestEnv.idle();
        assertEquals("单曲循环", text(player, R.id.btn_mini_player_loop));

        player.findViewById(R.id.btn_mini_player_collect).performClick();
        OrionTestEnv.idle();
        assertEquals("已收藏", text(player, R.id.btn_mini_player_collect));

        // No idle is needed here: close finishes the activity directly, without waiting for the
        // speaker.
        player.findViewById(R.id.btn_mini_player_close).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void theSpeedSheetSetsTheSpeakersSpeed() {
        MiniPlayerScreenActivity player = Robolectric.buildActivity(MiniPlayerScreenActivity.class,
                new Intent(app, MiniPlayerScreenActivity.class)).setup().get();
        player.findViewById(R.id.btn_mini_player_speed).performClick();
        OrionTestEnv.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Dialog windows are not laid out here on their own, so the decor view is measured 1080
        // wide with a height of at most 1920 and then laid out. Without this step the RecyclerView
        // has no child views to click.
        View root = sheet.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        RecyclerView list = sheet.findViewById(R.id.list);
        // Child 1 is the second speed option, which the assertions below show as the "1.25X" label
        // and the speed value "125".
        list.getChildAt(1).performClick();
        OrionTestEnv.idle();

        // Choosing an option dismisses the sheet and relabels the speed button.
        assertTrue(!sheet.isShowing());
        assertEquals("1.25X", text(player, R.id.btn_mini_player_speed));
        // A fresh fetch shows the speed reached the speaker, not just the label.
        OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
        OrionTestEnv.idle();
        assertEquals("125", player().getSpeed());
    }

    @Test
    public void offlineCollectAndPowerOffOnlySayTheNetworkIsDown() {
        MiniPlayerScreenActivity player = Robolectric.buildActivity(MiniPlayerScreenActivity.class,
                new Intent(app, MiniPlayerScreenActivity.class)).setup().get();
        OrionTestEnv.idle();
        // With no active network the app sees itself as offline, even though the player was
        // already loaded.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // Collect only shows the network toast, and its label stays at the not-collected text.
        player.findViewById(R.id.btn_mini_player_collect).performClick();
        OrionTestEnv.idle();
        assertEquals(app.getString(R.string.orion_sdk_network_not_good), ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text(player, R.id.btn_mini_player_collect));

        View powerOff = player.findViewById(R.id.btn_mini_player_power_off);
        // Offline, power off leaves the button enabled and does not finish the activity.
        powerOff.performClick();
        assertTrue(powerOff.isEnabled());
        assertTrue(!player.isFinishing());
    }

    @Test
    public void powerOffTurnsTheSpeakerOffAndClosesThePlayer() {
        MiniPlayerScreenActivity player = Robolectric.buildActivity(MiniPlayerScreenActivity.class,
                new Intent(app, MiniPlayerScreenActivity.class)).setup().get();
        // Online, power off finishes the player once the speaker answers.
        player.findViewById(R.id.btn_mini_player_power_off).performClick();
        OrionTestEnv.idle();
        assertTrue(player.isFinishing());
        // A one-off status fetch then reports the speaker's network as down, which is how the
        // power-off shows in the status.
        OrionSpeakerStatusManager.getInstance().getSpeakerStatus(false);
        OrionTestEnv.idle();
        assertTrue(!OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus().isNetworOk());
    }
}
