package com.aldazo.aispeaker.xtzs.ui.account;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.orion.OrionCloud;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.ContentPlatform;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The host's part for the account and Me-tab tests: the app's start for these screens (context,
 * SDK base, the Orion and content-platform stand-ins), a signed-in account, and helpers to open
 * and drive screens.
 */
public class AccountTestHost {
    public Application app;

    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SetupTestHost.forgetEarlierTests();
        SpeakerApp.mInstance = app;
        BaseApp.init(app);
        OrionClient.getInstance().init(app);
        CommonRequest.getInstanse().init(app, "secret");
        UserInfoManager.getOrCreate(app);
        // The account's cached fields are static: each test starts from its own (empty) prefs.
        AccountStore.loadCache();
        AccountStore.setUserInfo(null);
        // The user has seen the voice-command guide that the skill tab opens once.
        SpUtils.saveBoolean("sp_key_has_show_command_guide", true);
    }

    /** The state a login leaves: the platform's token, the account's token and its speakers. */
    public void signIn() {
        Bundle platform = ContentPlatform.getInstance().signIn();
        AccessTokenManager.getInstanse().setAccessTokenAndUid(platform.getString("access_token"),
                platform.getLong("expires_in"), platform.getString("uid"));
        AccountStore.setAccessToken("orion-token");
        OrionClient.getInstance().getDeviceList(new XYDeviceListCallBack() {
            @Override
            public void onResponse(List<SpeakerInfo> list) {
                AccountStore.setSpeakerList(list);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        idle();
    }

    public SpeakerInfo bindSpeaker(String sn, String name) {
        OrionCloud cloud = OrionCloud.get();
        return cloud.bindSpeaker(cloud.newDeviceCode(), sn, OrionSpeakerMode.MODE_XY, name);
    }

    /** Opens a screen of the app's fragment host, as the Me tab opens it. */
    public static ContainsFragmentActivity openPage(Class<? extends Fragment> page, Intent extras) {
        Intent intent = ContainsFragmentActivity.getStartIntent(RuntimeEnvironment.getApplication(), page, "");
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(ContainsFragmentActivity.class, intent);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }
}
