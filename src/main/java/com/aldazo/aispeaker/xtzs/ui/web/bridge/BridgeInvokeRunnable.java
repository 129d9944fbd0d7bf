/*
 * Runs one JavaScript bridge call. It finds the JsHandler registered under handlerName, parses
 * json into the type that handler declares, and calls it with the fragment's WebView, callbackId
 * and extra. On a screen device in child mode it shows the fragment's child-mode dialog instead.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.aldazo.aispeaker.xtzs.ui.web.handler.JsHandler;
import com.aldazo.aispeaker.xtzs.ui.web.handler.JsHandlerManager;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class BridgeInvokeRunnable implements Runnable {
    final BaseWebViewFragment fragment;
    final String handlerName;
    final String json;
    final String callbackId;
    final String extra;

    BridgeInvokeRunnable(BaseWebViewFragment fragment, String handlerName, String json, String callbackId, String extra) {
        this.fragment = fragment;
        this.handlerName = handlerName;
        this.json = json;
        this.callbackId = callbackId;
        this.extra = extra;
    }

    @Override
    public void run() {
        AppMethodBeat.i(82795);
        JsHandler handler = JsHandlerManager.getInstance().getHandler(handlerName);
        // An unknown handler name ends the run quietly, and no callback is sent.
        if (handler == null) {
            AppMethodBeat.o(82795);
            return;
        }
        // Only interfaces declared directly on the handler's class are seen. For example, a class
        // declared as implementing SomeIface<Foo> yields Foo as arguments[0]. A class that
        // declares no parameterized interface of its own is skipped without being called.
        Type[] interfaces = handler.getClass().getGenericInterfaces();
        if (interfaces.length > 0) {
            Type type = interfaces[0];
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) type;
                Type[] arguments = parameterized.getActualTypeArguments();
                Gson gson = new Gson();
                try {
                    /*
                    儿童模式
                     */
                    if (OrionSpeakerMode.isModeScreen() && Constant.getChildModel(Constant.getSpeakerSn())) {
                        fragment.showChildModelDialog();
                    } else {
                        handler.handle(fragment.webView, gson.fromJson(json, arguments[0]), callbackId, extra);
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is only printed, and the handler is not called.
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(82795);
    }
}
