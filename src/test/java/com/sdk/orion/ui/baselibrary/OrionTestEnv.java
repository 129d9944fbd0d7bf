package com.sdk.orion.ui.baselibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.orion.OrionCloud;
import com.sdk.orion.ui.baselibrary.web.WebOrderCallback;
import com.sdk.orion.utils.Constant;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The SDK set up as its init does it, and a speaker bound to the account as set-up leaves it. */
public final class OrionTestEnv {

    private OrionTestEnv() {
    }

    public static Application init() {
        Application app = RuntimeEnvironment.getApplication();
        OrionClient.getInstance().init(app);
        BaseApp.init(app);
        return app;
    }

    /** Binds a speaker and makes it the one the app controls. */
    public static SpeakerInfo bindSpeaker(String sn, String productId) {
        OrionCloud cloud = OrionCloud.get();
        SpeakerInfo info = cloud.bindSpeaker(cloud.newDeviceCode(), sn, productId, "客厅");
        Constant.saveTempSpeakerInfo(info);
        Constant.saveSpeakerInfo();
        return info;
    }

    /** Registers a host jump listener, as the app does, that keeps the links it is asked to open. */
    public static List<String> recordHostJumps() {
        final List<String> jumps = new ArrayList<>();
        BaseApp.getInstance().setHostJumpListener(new BaseApp.HostJumpListener() {
            @Override
            public boolean onClick(String url) {
                jumps.add(url);
                return true;
            }

            @Override
            public void onOrder(Activity activity, XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean,
                                WebOrderCallback callback) {
            }

            @Override
            public boolean onWeChatReq(int type, String data) {
                return false;
            }
        });
        return jumps;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
