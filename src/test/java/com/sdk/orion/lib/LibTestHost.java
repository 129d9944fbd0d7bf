package com.sdk.orion.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sdk.orion.orion.OrionCloud;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.sdk.orion.utils.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app (SpeakerApp, which starts the SDK) with a speaker bound to the account and controlled by the phone, for
 * the lib screens' tests.
 */
public final class LibTestHost {

    private LibTestHost() {
    }

    public static Application startWithSpeaker() {
        Application app = RuntimeEnvironment.getApplication();
        // the app hands the speaker it controls to the SDK (SpeakerInit)
        Constant.saveTempSpeakerInfo(OrionCloud.get().bindSpeaker(OrionCloud.get().newDeviceCode(), "SN001", "S_PROD1_477", "客厅"));
        return app;
    }

    /** An app link handed on the SDK's way (JumpUtil, to the app's router) opens its page. */
    public static <T extends Activity> T openLink(Class<T> page, String url) {
        JumpUtil.goToWhere(url);
        T activity = Robolectric.buildActivity(page, shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    /** Opens a page that the SDK's fragment host shows, as the system would after startActivity. */
    public static Activity start(Intent intent) {
        Activity page = Robolectric.buildActivity(ContainsFragmentActivity.class, intent).setup().get();
        idle();
        return page;
    }

    /** The page's list, laid out on a phone's screen. */
    public static RecyclerView laidOut(Activity page) {
        return laidOut((RecyclerView) page.findViewById(R.id.recycler_view));
    }

    public static <T extends View> T laidOut(T view) {
        view.measure(0, 0);
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
