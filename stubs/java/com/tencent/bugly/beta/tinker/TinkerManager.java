// Stand-in for Bugly's TinkerManager (outside code, see Bugly): holds the application that
// Beta.installTinker was given, the patch-result listener and the restart-on-screen-off switch.
package com.tencent.bugly.beta.tinker;

import android.app.Application;

import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

public class TinkerManager {
    private static Application sApplication;
    private static TinkerPatchResultListener sResultListener;
    private static boolean sPatchRestartOnScreenOff = true;

    public interface TinkerPatchResultListener {
        void onPatchResult(PatchResult patchResult);
    }

    public static void install(DefaultApplicationLike applicationLike, TinkerPatchResultListener resultListener) {
        sApplication = applicationLike.getApplication();
        sResultListener = resultListener;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static void setPatchRestartOnScreenOff(boolean restart) {
        sPatchRestartOnScreenOff = restart;
    }

    public static boolean isPatchRestartOnScreenOff() {
        return sPatchRestartOnScreenOff;
    }
}
