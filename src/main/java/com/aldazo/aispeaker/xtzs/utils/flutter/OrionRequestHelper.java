/*
 * Sends an Orion request with the given slots and Action through the OrionClient singleton.
 * OrionJsonCallback wraps the callback so success and failure both arrive as one string.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Action;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionRequestHelper {

    public static void sendRequest(Object slots, Action action, ResultCallback callback) {
        AppMethodBeat.i(98528);
        OrionClient.getInstance().requestParamsObject(slots, action, new OrionJsonCallback(callback));
        AppMethodBeat.o(98528);
    }
}
