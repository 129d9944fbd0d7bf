/*
 * Lets Flutter code run Orion requests over the "com.xiaoyastar.xyos_network" channel. A
 * "requestNetwork" call becomes a slot map plus an Action, which OrionRequestHelper sends. The
 * JSON string that reaches the ResultCallback becomes the channel reply. Any other method is
 * answered as not implemented.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

import com.sdk.orion.utils.Action;
import com.sdk.orion.utils.GsonSingleton;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

public class FlutterNetworkPlugin implements MethodChannel.MethodCallHandler {

    public static void register(PluginRegistry.Registrar registrar) {
        AppMethodBeat.i(102973);
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "com.xiaoyastar.xyos_network");
        channel.setMethodCallHandler(new FlutterNetworkPlugin());
        AppMethodBeat.o(102973);
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        AppMethodBeat.i(102974);
        if (call.method.equals("requestNetwork")) {
            // The "domain" argument must be a map holding both "domain" and "intent" entries, and
            // their string forms name the Action.
            Object slots = call.argument("slots");
            Object action = call.argument("domain");
            Map slotMap = toMap(slots);
            Action domainAction = new Action(
                    toMap(action).get("domain").toString(),
                    toMap(action).get("intent").toString(),
                    2
            );
            // The Result is captured by the lambda and completed from the Orion callback, which
            // may run after onMethodCall has returned.
            OrionRequestHelper.sendRequest(slotMap, domainAction, response -> {
                AppMethodBeat.i(102976);
                result.success(response);
                AppMethodBeat.o(102976);
            });
        } else {
            result.notImplemented();
        }
        AppMethodBeat.o(102974);
    }

    private Map toMap(Object object2) {
        AppMethodBeat.i(102975);
        Map map = GsonSingleton.get().fromJson(GsonSingleton.get().toJson(object2), Map.class);
        AppMethodBeat.o(102975);
        return map;
    }


}
