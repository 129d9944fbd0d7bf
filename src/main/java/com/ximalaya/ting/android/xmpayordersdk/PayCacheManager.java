/*
 * Lazily created singleton that holds a map from pay type to PayHandler; getCache looks a handler
 * up and returns null for a type with no entry.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class PayCacheManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile PayCacheManager instance = null;
    private Map<String, PayHandler> cache;

    public PayCacheManager() {
        AppMethodBeat.i(3896);
        // A plain HashMap, so lookups take no lock.
        cache = new HashMap();
        AppMethodBeat.o(3896);
    }

    public static PayCacheManager getInstance() {
        AppMethodBeat.i(3900);
        if(instance == null) {
            synchronized(PayCacheManager.class) {
                if(instance == null) {
                    instance = new PayCacheManager();
                }
            }
        }

        PayCacheManager result = instance;
        AppMethodBeat.o(3900);
        return result;
    }

    public PayHandler getCache(String payType) {
        AppMethodBeat.i(3904);
        PayHandler handler = this.cache.get(payType);
        AppMethodBeat.o(3904);
        return handler;
    }
}
