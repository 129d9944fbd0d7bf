// Stand-in for Bugly's Beta (outside code: the hot-patch and upgrade service, see Bugly): installs
// the Tinker delegate so TinkerManager knows the application; no patch is ever downloaded.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.tinker.TinkerManager;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

public class Beta {
    public static BetaPatchListener betaPatchListener;

    public static void installTinker(DefaultApplicationLike applicationLike, Object loadReporter, Object patchReporter,
                                     Object patchListener, TinkerManager.TinkerPatchResultListener resultListener,
                                     Object upgradePatch) {
        TinkerManager.install(applicationLike, resultListener);
    }
}
