/*
 * Static helpers for the value service: loadServiceClass resolves a class by name and returns it
 * only if it is a MmkvValueInfoCentreService, and execute hands tasks to one shared pool of ten
 * threads created when this class loads.
 */
package com.ximalaya.ting.android.xmlymmkv.component.executor;

import com.tencent.mmkv.MMKV;
import com.ximalaya.ting.android.xmlymmkv.component.MmkvValueInfoCentreService;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MmkvExecutor {
    private static final ExecutorService executor;
    private static MMKV mmkv = null;
    private static int count = 0;

    static {
        AppMethodBeat.i(69816);
        executor = Executors.newFixedThreadPool(10);
        AppMethodBeat.o(69816);
    }

    public static <T extends MmkvValueInfoCentreService> Class<T> loadServiceClass(String serviceName) {
        AppMethodBeat.i(69780);
        if (serviceName == null) {
            // Each early return calls AppMethodBeat.o with the same number as the opening i call,
            // keeping the pair balanced.
            AppMethodBeat.o(69780);
            return null;
        }
        Class serviceClass;
        try {
            // Class.forName also initializes the class; an unknown name throws, which the catch
            // below turns into null.
            serviceClass = Class.forName(serviceName);
            if (serviceClass != null) {
                // A class that loads but is not a MmkvValueInfoCentreService falls through to
                // null.
                if (MmkvValueInfoCentreService.class.isAssignableFrom(serviceClass)) {
                    AppMethodBeat.o(69780);
                    return serviceClass;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(69780);
            return null;
        }
        AppMethodBeat.o(69780);
        return null;
    }
    public static final void execute(Runnable runnable) {
        AppMethodBeat.i(69785);
        // A null task is dropped here instead of reaching the pool, which would throw
        // NullPointerException.
        if (runnable == null) {
            AppMethodBeat.o(69785);
            return;
        }
        executor.execute(runnable);
        AppMethodBeat.o(69785);
    }
}
