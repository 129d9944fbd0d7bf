package com.sdk.orion.lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sdk.orion.bean.SdkConfigBean;
import com.sdk.orion.lib.client.OrionSdkClient;
import com.sdk.orion.orion.OrionCloud;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the SDK the way AppInitializer does, with a speaker bound to the account, for the lib screens' tests.
 */
public final class LibTestHost {

    private LibTestHost() {
    }

    public static Application startWithSpeaker() {
        Application app = RuntimeEnvironment.getApplication();
        SdkConfigBean config = new SdkConfigBean();
        config.setOvsClientId("YOUR_OVS_CLIENT_ID");
        OrionSdkClient.getInstance().init(app, "小雅", config, true);
        OrionCloud.get().bindSpeaker(OrionCloud.get().newDeviceCode(), "SN001", "S_PROD1_477", "客厅");
        return app;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
