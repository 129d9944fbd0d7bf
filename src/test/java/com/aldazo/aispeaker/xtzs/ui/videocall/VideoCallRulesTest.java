/*
 * Robolectric tests of the limits on a video call, each binding a speaker through
 * VideoCallTestHost, driving the lobby, an invitation or a call screen, and checking toasts,
 * started screens, whether a screen finishes and the cloud's call state. A SpeakerVideoCall on the
 * host's serial plays the speaker's side: it calls, cancels, hangs up and reports how the phone
 * answered. Pushes are fed to NotificationUtil.handlePushMessage as raw JSON strings. After each
 * test the speaker hangs up before the host destroys the shared TRTCCloud and resets the RxJava
 * plugins.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.SN;
import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.callState;
import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.follow;
import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.open;
import static com.aldazo.aispeaker.xtzs.ui.videocall.VideoCallTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerAppInit;
import com.aldazo.aispeaker.xtzs.push.utils.NotificationUtil;
import com.sdk.orion.orion.OrionCloud;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import device.speaker.SpeakerVideoCall;

/**
 * The rules a call rests on: what stops a call in the lobby, which invitations open the call screen, and how the
 * other side's answers end a call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SpeakerAppInit.class)
public class VideoCallRulesTest {
    /**
     * Product id bound for the tests where calling is allowed; the upgrade test binds a different
     * one so that it is turned away.
     */
    private static final String SCREEN_PRODUCT = "S_PROD65_760";
    private final VideoCallTestHost host = new VideoCallTestHost();
    /**
     * Speaker side on the same serial the host binds, so its calls reach the account under test.
     */
    private final SpeakerVideoCall speaker = new SpeakerVideoCall(SN);

    @After
    public void tearDown() {
        // Ends any call a test left open while the call service is still up, since the host's
        // tearDown destroys the shared TRTCCloud instance right after.
        speaker.hangUp();
        host.tearDown();
    }

    private VideoCallPreActivity openLobby() {
        // Built, set up and idled by the host, so the lobby's start-up requests have answered
        // before a test reads it.
        return open(VideoCallPreActivity.class, new Intent(host.app, VideoCallPreActivity.class));
    }

    /** The speaker invites the phone, whose app is in the foreground: the call screen opens. */
    private com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity openInvitation() {
        host.setUp(SCREEN_PRODUCT);
        // A set-up activity puts the app in the foreground before the invitation arrives.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // PHONE_ID is the ANDROID_ID the host's setUp stored, so the invitation is addressed to
        // this phone; idle then delivers it.
        speaker.call(VideoCallTestHost.PHONE_ID);
        idle();
        // follow skips screens started earlier and throws an AssertionError if the Tencent call
        // screen never started.
        return follow(host.app, com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity.class);
    }

    @Test
    public void noCallOnceTheMonthsMinutesAreUsedUp() {
        host.setUp(SCREEN_PRODUCT);
        // An earlier call with no phone target; only its call_record_id is needed.
        String earlierCall = speaker.call(null).get("call_record_id").getAsString();
        // Hangs the earlier call up with a length of 18000; as 300 × 60 it covers the 300 minutes
        // a fresh account's lobby shows in VideoCallTest, so the lobby below reads 0 minutes.
        TrtcManager.getInstance().uploadRecordState(earlierCall, "hang", 18000);
        idle();
        VideoCallPreActivity lobby = openLobby();
        assertEquals("本月剩余通话时长0分钟", text(lobby, R.id.tv_remaining_time));

        click(lobby, R.id.iv_call);
        // The tap is refused with the used-up toast, and the null next activity shows the call
        // screen never started.
        assertEquals("本月通话时长已用尽", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void aSpeakerWithoutVideoCallsOffersTheUpgrade() {
        // A product that is not offered video calls: tapping call shows a dialog instead of
        // starting a call.
        host.setUp("N_PROD1_XY");
        VideoCallPreActivity lobby = openLobby();
        click(lobby, R.id.iv_call);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        assertNull(shadowOf(host.app).getNextStartedActivity());

        // The dialog's right button starts a ContainsFragmentActivity from the lobby itself, which
        // is why the lobby's shadow is asked here rather than the app's.
        click(upgrade.findViewById(R.id.tv_dialog_right));
        Intent next = shadowOf(lobby).getNextStartedActivity();
        assertEquals(ContainsFragmentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noCallWhileThePhoneIsInACall() {
        host.setUp(SCREEN_PRODUCT);
        VideoCallPreActivity lobby = openLobby();
        TelephonyManager telephony = (TelephonyManager) host.app.getSystemService(Context.TELEPHONY_SERVICE);
        // OFFHOOK makes the phone look busy in a call while the lobby is tapped.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        try {
            click(lobby, R.id.iv_call);
            assertEquals("通话冲突", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(host.app).getNextStartedActivity());
        } finally {
            // Set back to idle in finally, so a failed assertion does not leave the phone busy.
            shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        }
    }

    @Test
    public void anInvitationOfAnOlderCallIsIgnored() {
        host.setUp(SCREEN_PRODUCT);
        Robolectric.buildActivity(FragmentActivity.class).setup();
        speaker.call(VideoCallTestHost.PHONE_ID);
        // Before the phone hears of it, a newer call is placed on the account.
        OrionCloud.get().speakerCall(SN);
        // Idle delivers both; the invitation's call is no longer the newest on the account, so no
        // call screen starts.
        idle();
        assertNull(shadowOf(host.app).getNextStartedActivity());
    }

    @Test
    public void theCallScreenClosesWhenTheSpeakerCancels() {
        com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity call = openInvitation();
        // Cancelling before the phone answers closes the screen with the cancelled toast.
        speaker.cancel();
        idle();
        assertTrue(call.isFinishing());
        assertEquals(host.app.getString(R.string.trtc_call_cancelled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hangingUpAnInvitationRejectsIt() {
        com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity call = openInvitation();
        // The hang-up button on an unanswered invitation counts as a refusal: the speaker sees
        // reject and the cloud's record ends in the reject state.
        click(call, R.id.tv_vertical_hang_up);
        assertTrue(call.isFinishing());
        assertEquals("reject", speaker.phoneAnswer());
        assertEquals("reject", callState());
    }

    @Test
    public void aRejectPushEndsTheCall() {
        host.setUp(SCREEN_PRODUCT);
        // Unqualified, TRTCVideoCallActivity is this package's own call screen, not the Tencent
        // one; show_type_call starts it as an outgoing call.
        TRTCVideoCallActivity.start(host.app, "show_type_call", null);
        TRTCVideoCallActivity call = follow(host.app, TRTCVideoCallActivity.class);
        // A reject push for a video call, handed to the push handler as the raw message string;
        // idle delivers it to the open screen.
        NotificationUtil.handlePushMessage(host.app,
                "{\"type\":\"xyos.push.call_reject\",\"data\":{\"notice_data\":{\"type\":\"video\"}}}", null);
        idle();
        assertTrue(call.isFinishing());
        assertEquals("对方已拒绝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAfterTheCallIsAcceptedHangsUp() {
        host.setUp(SCREEN_PRODUCT);
        TRTCVideoCallActivity.start(host.app, "show_type_call", null);
        TRTCVideoCallActivity call = follow(host.app, TRTCVideoCallActivity.class);
        // An accepted push moves the screen into the call, so the later back press ends a running
        // call, shown by the hung-up toast.
        NotificationUtil.handlePushMessage(host.app,
                "{\"type\":\"xyos.push.call_accepted\",\"data\":{\"notice_data\":{\"type\":\"video\"}}}", null);
        idle();
        call.onBackPressed();
        assertEquals("已挂断", ShadowToast.getTextOfLatestToast());
    }
}
