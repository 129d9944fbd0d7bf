package com.aldazo.aispeaker.xtzs.ui.ximalaya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost;
import com.aldazo.aispeaker.xtzs.utils.AppInitializer;
import com.aldazo.aispeaker.xtzs.utils.JumpLogger;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.orion.OrionCloud;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The host's part for the content tests: the app's full start (as after the privacy agreement),
 * a signed-in user, a speaker bound to the account as set-up would bind it, and helpers to open
 * screens and read them.
 */
public class ContentTestHost {
    public Application app;

    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SetupTestHost.forgetEarlierTests();
        // The user agreed to the privacy terms: the app's full start (the content SDK with it) runs.
        AppInitializer.initAll();
        // The user has seen the voice-command guide that the skill tab opens once.
        SpUtils.saveBoolean("sp_key_has_show_command_guide", true);
        AccountStore.setAccessToken("orion-token");
        // The user the app's login signed in.
        LoginInfoModelNew user = new LoginInfoModelNew();
        user.setUid(10001);
        user.setToken("passport-token");
        user.setNickname("小雅听友");
        UserInfoManager.getInstance().setLoginInfo(user);
    }

    /** Binds a speaker to the account as its set-up would, and loads the account's speakers. */
    public SpeakerInfo bindSpeaker(String sn, String name) {
        SpeakerInfo speaker = OrionCloud.get().bindSpeaker(OrionCloud.get().newDeviceCode(), sn, "S_PROD1", name);
        AccountStore.setSpeakerList(speakers());
        idle();
        return speaker;
    }

    /** The account's speakers as the cloud lists them. */
    public static List<SpeakerInfo> speakers() {
        List<SpeakerInfo> list = new ArrayList<>();
        OrionClient.getInstance().getDeviceList(new XYDeviceListCallBack() {
            @Override
            public void onResponse(List<SpeakerInfo> data) {
                list.addAll(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        idle();
        return list;
    }

    /** Signs the content platform in, as the token refresh after the app's login does. */
    public void signInContent() {
        android.os.Bundle b = com.ximalaya.ting.android.opensdk.datatrasfer.ContentPlatform.getInstance().signIn();
        AccessTokenManager.getInstanse().setAccessTokenAndUid(b.getString("access_token"), b.getLong("expires_in"),
                b.getString("uid"));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the cloud answers to the given request; a refusal fails the test. */
    @SuppressWarnings("unchecked")
    public static <T> T answer(Consumer<JsonXYCallback<T>> request) {
        Object[] answer = new Object[1];
        request.accept(new JsonXYCallback<T>() {
            @Override
            public void onSucceed(T t) {
                answer[0] = t;
            }

            @Override
            public void onFailed(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        idle();
        return (T) answer[0];
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller.get();
    }

    /** The next activity that the given one started, started for real. */
    public static Activity follow(Activity from) {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Opens an app link (ovs://...) the way the app's pages hand it on, and the page it starts. */
    public Activity openLink(String url) {
        JumpLogger.jump(url);
        idle();
        return start(shadowOf(app).getNextStartedActivity());
    }

    private static Activity start(Intent next) {
        if (next == null) {
            throw new AssertionError("no activity started");
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return open(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(View view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        view.performClick();
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown();
    }
}
