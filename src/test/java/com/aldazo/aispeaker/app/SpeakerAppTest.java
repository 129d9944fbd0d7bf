/*
 * Boots the real application class under Robolectric and checks that main-process startup handed
 * the same Application to each library and registered the app's components.
 */
package com.aldazo.aispeaker.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.aldazo.aispeaker.xtzs.utils.StartupState;
import com.idlefish.flutterboost.FlutterBoost;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.SdkEventManager;
import com.tencent.bugly.beta.tinker.TinkerManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Config swaps in SpeakerAppInit as the application, so its startup has run before the test method
 * starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SpeakerAppInit.class)
public class SpeakerAppTest {

    @Test
    public void theApplicationShellCreatesSpeakerAppWhichRunsEveryStepOfTheMainProcess() {
        SpeakerApp app = SpeakerApp.getSpeakerApp();
        // The SpeakerApp wrapper must hold the same Application instance Robolectric created, and
        // that instance must also reach Tinker and the Orion base library.
        assertSame(RuntimeEnvironment.getApplication(), app.getApplication());
        assertSame(app.getApplication(), TinkerManager.getApplication());
        assertSame(app.getApplication(), BaseApp.getAppContext());
        assertNotNull(BaseApp.getInstance().getHostJumpListener());
        assertNotNull(SpeakerApp.daoSession.getSearchHistoryDao());
        // The app object itself is an EventBus subscriber once startup has finished.
        assertTrue(EventBus.getDefault().isRegistered(app));
        assertNotNull(FlutterBoost.instance().platform());
        // isFirstLaunch reports false once startup has run.
        assertFalse(StartupState.isFirstLaunch());
        // InitManager handed the SDK its event listener; no broker is set, so commands go through the cloud.
        assertFalse(SdkEventManager.getInstance().isMqttConnected());
    }
}
