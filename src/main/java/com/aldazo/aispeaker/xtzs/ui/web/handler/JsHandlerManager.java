package com.aldazo.aispeaker.xtzs.ui.web.handler;

import java.util.HashMap;
import java.util.Map;

/**
 * The native actions H5 pages can call, by name.
 */
public class JsHandlerManager {
    private static final JsHandlerManager INSTANCE = new JsHandlerManager();
    private final Map<String, JsHandler> handlers = new HashMap<>();

    public static JsHandlerManager getInstance() {
        return INSTANCE;
    }

    public void register(String name, JsHandler handler) {
        handlers.put(name, handler);
    }

    /**
     * Null when no action is registered under the name.
     */
    public JsHandler getHandler(String name) {
        return name == null ? null : handlers.get(name);
    }
}
