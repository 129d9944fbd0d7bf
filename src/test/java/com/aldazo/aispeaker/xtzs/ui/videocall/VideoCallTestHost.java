package com.aldazo.aispeaker.xtzs.ui.videocall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionCloud;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.tencent.trtc.TRTCCloud;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The host's part for the video-call tests (the app itself is started from the manifest's application, see
 * {@code @Config(application = SpeakerAppInit.class)}): a signed-in account whose control speaker has a screen,
 * what the home screen does on start (status poll, IM login), a clock for the call timers, and helpers to drive
 * screens.
 */
public class VideoCallTestHost {
    public static final String SN = "SN-SCREEN-01";
    public static final String SPEAKER_NAME = "客厅大屏";
    public static final String PHONE_ID = "a1b2c3d4e5f60718";
    public Application app;
    public SpeakerInfo speaker;
    /** The timers' clock (RxJava's computation scheduler). */
    public final TestScheduler timers = new TestScheduler();

    public void setUp(String productId) {
        app = RuntimeEnvironment.getApplication();
        SetupTestHost.forgetEarlierTests();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        AccountStore.setAccessToken("orion-token");
        OrionCloud cloud = OrionCloud.get();
        speaker = cloud.bindSpeaker(cloud.newDeviceCode(), SN, productId, SPEAKER_NAME);
        AccountStore.setSpeakerList(Collections.singletonList(speaker));
        AccountStore.selectSpeaker(speaker);
        // The home page's resume polls the speaker's status.
        OrionSpeakerStatusManager.getInstance().getSpeakerStatus(false);
        // The phone's own id, which the call service knows the user by.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, PHONE_ID);
        // The home screen logs in to IM when the account has a speaker with a screen.
        TrtcManager.getInstance().login();
        idle();
    }

    public void tearDown() {
        TRTCCloud.destroySharedInstance();
        RxJavaPlugins.reset();
    }

    /** The cloud's state of the newest call of the speaker. */
    public static String callState() {
        return OrionCloud.get().lastCall(SN).get("state").getAsString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the timers run for the given seconds, delivering their ticks. */
    public void tick(long seconds) {
        timers.advanceTimeBy(seconds, java.util.concurrent.TimeUnit.SECONDS);
        idle();
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen of the given class that the given context started, started for real. */
    public static <T extends Activity> T follow(Context from, Class<T> expected) {
        return followController(from, expected).get();
    }

    /** Screens that the context started before it (such as the home screen's first-start guide) are passed by. */
    public static <T extends Activity> ActivityController<T> followController(Context from, Class<T> expected) {
        Intent next;
        do {
            next = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                    : shadowOf((Application) from).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(expected.getName()));
        if (next == null) {
            throw new AssertionError("started no " + expected.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        idle();
        return controller;
    }

    /** A user's tap, a while after the last one. */
    public static void click(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view.getResources().getResourceEntryName(view.getId()));
        }
        idleFor(1000);
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
