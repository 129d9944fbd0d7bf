/*
 * Keeps a process-wide map from string ids to authentication listeners, so one component can
 * register a listener and another can later look it up or remove it by the same id. A lazily
 * created singleton owns the map. The register, get and unregister methods are synchronized on
 * that instance, so all threads see one consistent map. Empty ids are ignored by all three, and
 * createTimestamp returns the current epoch milliseconds as a decimal string.
 */
package com.sina.weibo.sdk.web;

import android.text.TextUtils;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class AuthListenerRegistry {
    private static AuthListenerRegistry instance = null;
    private Map<String, WbAuthListener> listeners;

    private AuthListenerRegistry() {
        AppMethodBeat.i(5226);
        this.listeners = new HashMap<>();
        AppMethodBeat.o(5226);
    }

    /**
     * Holds the class lock both through the static synchronized modifier and the inner block, so
     * at most one instance is ever created even under concurrent first calls.
     */
    public static synchronized AuthListenerRegistry getInstance() {
        AuthListenerRegistry authListenerRegistry;
        synchronized (AuthListenerRegistry.class) {
            AppMethodBeat.i(5228);
            if (instance == null) {
                instance = new AuthListenerRegistry();
            }
            authListenerRegistry = instance;
            AppMethodBeat.o(5228);
        }
        return authListenerRegistry;
    }

    /**
     * Yields null both for an empty id and for an id that was never registered or was already
     * removed.
     */
    public synchronized WbAuthListener getListener(String id) {
        WbAuthListener wbAuthListener;
        AppMethodBeat.i(5230);
        if (TextUtils.isEmpty(id)) {
            AppMethodBeat.o(5230);
            wbAuthListener = null;
        } else {
            wbAuthListener = this.listeners.get(id);
            AppMethodBeat.o(5230);
        }
        return wbAuthListener;
    }

    /**
     * A null listener or an empty id is dropped without error. Registering an existing id replaces
     * the earlier listener.
     */
    public synchronized void registerListener(String id, WbAuthListener listener) {
        AppMethodBeat.i(5233);
        if (!TextUtils.isEmpty(id)) {
            if (listener != null) {
                this.listeners.put(id, listener);
                AppMethodBeat.o(5233);
                return;
            }
        }
        AppMethodBeat.o(5233);
    }

    public synchronized void unregisterListener(String id) {
        AppMethodBeat.i(5235);
        if (TextUtils.isEmpty(id)) {
            AppMethodBeat.o(5235);
        } else {
            this.listeners.remove(id);
            AppMethodBeat.o(5235);
        }
    }

    /**
     * Not synchronized and not unique: two calls within the same millisecond return the same
     * string.
     */
    public String createTimestamp() {
        AppMethodBeat.i(5236);
        String timestamp = String.valueOf(System.currentTimeMillis());
        AppMethodBeat.o(5236);
        return timestamp;
    }
}
