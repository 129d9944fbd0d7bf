/*
 * Robolectric tests of the whole call flow on both call screens, each against a speaker with a
 * screen bound by VideoCallTestHost in setUp. Outgoing calls go from lobby to call screen and end
 * by answer timeout or hang-up; incoming ones arrive as a speaker invitation or as a push notice
 * tapped into the home screen. SpeakerVideoCall plays the speaker and lists who else is in the
 * call, while callState reads the cloud's record. The two screens' answer timers run on different
 * clocks: the Tencent screen's on the main looper, the package's own screen's on the host's RxJava
 * TestScheduler.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.SN;
import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.callState;
import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.follow;
import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerAppInit;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.me.DeviceCardFragment;
import com.aldazo.aispeaker.xtzs.ui.videocall.videolayout.TRTCVideoLayout;
import com.aldazo.aispeaker.xtzs.ui.videocall.videolayout.TRTCVideoLayoutManager;
import com.google.gson.JsonObject;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import device.speaker.SpeakerVideoCall;

/**
 * Calling the speaker from its card: the lobby shows the minutes left, the call screen rings until the speaker
 * answers, shows the speaker's video full screen, and hanging up ends the call in the cloud's call record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SpeakerAppInit.class)
public class VideoCallTest {
    /**
     * Fresh host per test; setUp fills in its app and its bound speaker.
     */
    private final VideoCallTestHost host = new VideoCallTestHost();
    /**
     * Speaker side on the host's serial; its others() lists who else is in the call.
     */
    private final SpeakerVideoCall speaker = new SpeakerVideoCall(SN);

    @Before
    public void setUp() {
        // The same screen product the rules tests use, one that may call.
        host.setUp("S_PROD65_760");
    }

    @After
    public void tearDown() {
        // Hangs up before the host's tearDown destroys TRTCCloud, so no call outlives the test.
        speaker.hangUp();
        host.tearDown();
    }

    @Test
    public void callTheSpeakerFromItsCard() {
        // A bare FragmentActivity hosts the device card; commitNow attaches it at once, so getView
        // is not null below.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DeviceCardFragment card = DeviceCardFragment.newInstance(host.speaker);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        idle();
        // The card's video entry starts the lobby; click checks the view is shown and lets a
        // second pass first.
        click(card.getView().findViewById(R.id.view_accounts_video_old));

        // The controller is kept so the lobby can be stopped and brought back later.
        ActivityController<VideoCallPreActivity> lobbyPage = VideoCallTestHost.followController(home, VideoCallPreActivity.class);
        VideoCallPreActivity lobby = lobbyPage.get();
        assertEquals(VideoCallTestHost.SPEAKER_NAME, text(lobby, R.id.tv_owner_name));
        // A fresh account starts with 300 minutes.
        assertEquals("本月剩余通话时长300分钟", text(lobby, R.id.tv_remaining_time));
        click(lobby, R.id.iv_call);

        // The call screen is started from the app context, so it is looked for there rather than
        // on the lobby.
        TRTCVideoCallActivity call = follow(host.app, TRTCVideoCallActivity.class);
        // Stops the lobby as the call screen covers it; its later restart is what makes it show
        // the used time.
        lobbyPage.pause().stop();
        assertEquals(VideoCallTestHost.SPEAKER_NAME, text(call, R.id.tv_name));
        assertEquals(host.app.getString(R.string.video_call_wait_accept), text(call, R.id.tv_calling_status));

        // answer returns true once the speaker takes the ringing call; idle delivers it to the
        // screen.
        assertTrue(speaker.answer());
        idle();
        assertEquals(View.VISIBLE, call.findViewById(R.id.tv_calling_time).getVisibility());
        TRTCVideoLayoutManager videos = call.findViewById(R.id.trtc_video_layout_manager);
        // The first video is the speaker's, keyed by its serial; the layout holds two.
        assertEquals(SN, ((TRTCVideoLayout) videos.getChildAt(0)).getVideoView().getUserId());
        assertEquals(2, videos.getChildCount());

        // 65 s of call on the main looper's clock; after the hang-up the lobby's count goes from
        // 300 to 299.
        VideoCallTestHost.idleFor(65_000);
        click(call, R.id.tv_vertical_hang_up);
        assertTrue(call.isFinishing());
        // After hang-up the speaker is left alone in the call and the cloud marks the record hang.
        assertEquals(Collections.emptyList(), speaker.others());
        assertEquals("hang", callState());
        // Brings the lobby back to the front, which reloads the minutes left.
        lobbyPage.restart().start().resume();
        idle();
        assertEquals("本月剩余通话时长299分钟", text(lobby, R.id.tv_remaining_time));
    }

    @Test
    public void callTimesOutWhenTheSpeakerDoesNotAnswer() {
        VideoCallPreActivity lobby = VideoCallTestHost.open(VideoCallPreActivity.class,
                new Intent(host.app, VideoCallPreActivity.class));
        click(lobby, R.id.iv_call);
        TRTCVideoCallActivity call = follow(host.app, TRTCVideoCallActivity.class);

        // Nobody answers: 60 s on the main looper's clock ends the Tencent screen with the timeout
        // toast and marks the record timeout.
        VideoCallTestHost.idleFor(60_000);
        assertTrue(call.isFinishing());
        assertEquals(host.app.getString(R.string.trtc_call_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals("timeout", callState());
    }

    @Test
    public void theSpeakerCallsThePhone() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // Invites this phone by its ANDROID_ID; idle delivers it and follow finds the Tencent
        // screen showing the invitation.
        speaker.call(VideoCallTestHost.PHONE_ID);
        idle();
        TRTCVideoCallActivity call = follow(host.app, TRTCVideoCallActivity.class);
        assertEquals(VideoCallTestHost.SPEAKER_NAME, text(call, R.id.tv_name));
        assertEquals(host.app.getString(R.string.video_called_invitation_video), text(call, R.id.tv_calling_status));

        // Answering reports accept to the speaker and puts the phone, under PHONE_ID, into the
        // call.
        click(call, R.id.tv_vertical_answer_call);
        assertEquals("accept", speaker.phoneAnswer());
        assertEquals(Collections.singletonList(VideoCallTestHost.PHONE_ID), speaker.others());
        assertEquals(View.VISIBLE, call.findViewById(R.id.tv_calling_time).getVisibility());

        // The speaker's hang-up closes the phone's screen with the call-ended toast, while the
        // record keeps its accepted state.
        speaker.hangUp();
        idle();
        assertTrue(call.isFinishing());
        assertEquals(host.app.getString(R.string.trtc_call_end), ShadowToast.getTextOfLatestToast());
        assertEquals("accepted", callState());
    }

    @Test
    public void incomingCallFromAPushNotice() {
        // Wraps the speaker's new call record in a calling push the way a notice carries it: the
        // type at the top, the record under data.notice_data.
        JsonObject push = new JsonObject();
        push.addProperty("type", "xyos.push.calling");
        JsonObject data = new JsonObject();
        data.add("notice_data", speaker.call(null));
        push.add("data", data);
        // Tapping the push notice opens the home screen with its message.
        Intent tap = new Intent(host.app, HomeActivity.class).putExtra("MI_PUSH_MESSAGE", push.toString());
        // Opening home with the message extra starts this package's call screen, which follow
        // finds from home.
        HomeActivity home = VideoCallTestHost.open(HomeActivity.class, tap);

        com.aldazo.aispeaker.xtzs.ui.videocall.TRTCVideoCallActivity call =
                follow(home, com.aldazo.aispeaker.xtzs.ui.videocall.TRTCVideoCallActivity.class);
        assertEquals(VideoCallTestHost.SPEAKER_NAME, text(call, R.id.tv_name));
        assertEquals(host.app.getString(R.string.video_called_invitation_video), text(call, R.id.tv_calling_status));

        click(call, R.id.tv_vertical_answer_call);
        // This screen shows its answered state in the horizontal calling-time view.
        assertEquals(View.VISIBLE, call.findViewById(R.id.tv_horizontal_calling_time).getVisibility());
        TRTCVideoLayoutManager videos = call.findViewById(R.id.trtc_video_layout_manager);
        assertEquals(SN, ((TRTCVideoLayout) videos.getChildAt(0)).getVideoView().getUserId());
        // In a call taken from a push, the phone joins as phone- plus the record's channel number,
        // not under PHONE_ID.
        assertEquals(Collections.singletonList("phone-" + data.getAsJsonObject("notice_data").get("channel").getAsInt()),
                speaker.others());

        speaker.hangUp();
        idle();
        assertTrue(call.isFinishing());
    }

    @Test
    public void outgoingCallOfThePushScreenTimesOut() {
        // This package's screen started as an outgoing call; its answer timer runs on the host's
        // TestScheduler, not on the looper.
        com.aldazo.aispeaker.xtzs.ui.videocall.TRTCVideoCallActivity.start(host.app, "show_type_call", null);
        com.aldazo.aispeaker.xtzs.ui.videocall.TRTCVideoCallActivity call =
                follow(host.app, com.aldazo.aispeaker.xtzs.ui.videocall.TRTCVideoCallActivity.class);
        assertEquals(VideoCallTestHost.SPEAKER_NAME, text(call, R.id.tv_name));
        assertEquals(host.app.getString(R.string.video_call_wait_accept), text(call, R.id.tv_calling_status));

        // At 60 s it is still waiting; one more tick makes 61 and the screen closes with the
        // no-answer toast.
        host.tick(60);
        assertFalse(call.isFinishing());
        host.tick(1);
        assertTrue(call.isFinishing());
        assertEquals("对方无应答", ShadowToast.getTextOfLatestToast());
    }
}
