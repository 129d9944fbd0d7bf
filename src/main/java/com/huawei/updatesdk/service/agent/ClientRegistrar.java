/*
 * Binds two string keys to classes in ClassRegistry, so code that looks classes up by key can find
 * them. Registration happens only when registerClients is called; the static block sets TAG and
 * nothing else.
 */
package com.huawei.updatesdk.service.agent;

import com.huawei.updatesdk.service.api.HttpsFrontService;
import com.huawei.updatesdk.service.appmgr.bean.DiffUpgradeBean;
import com.huawei.updatesdk.support.framework.network.ClassRegistry;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ClientRegistrar {
    public static final String TAG;

    static {
        AppMethodBeat.i(60866);
        TAG = ClientRegistrar.class.getSimpleName();
        AppMethodBeat.o(60866);
    }

    public static void registerClients() {
        AppMethodBeat.i(60865);
        // Each call of registerClients repeats both register calls; what a repeated key does is up
        // to ClassRegistry.
        ClassRegistry.register("client.https.front", HttpsFrontService.class);
        ClassRegistry.register("client.https.diffUpgrade", DiffUpgradeBean.class);
        AppMethodBeat.o(60865);
    }
}
