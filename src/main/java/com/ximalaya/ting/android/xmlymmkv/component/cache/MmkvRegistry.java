/*
 * Groups the registration state for the value service: a sorted concurrent key set, a bound flag,
 * listeners in a copy-on-write list, and the service class whose name getServiceName reports. Each
 * collection and flag is created once in the constructor and handed out live through getters for
 * callers to change.
 */
package com.ximalaya.ting.android.xmlymmkv.component.cache;

import com.ximalaya.ting.android.xmlymmkv.listener.MmkvListener;
import com.ximalaya.ting.android.xmlymmkv.component.MmkvValueInfoCentreService;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class MmkvRegistry {
    private Set<String> keys;

    private AtomicBoolean bound;

    private AtomicBoolean registered;

    private Class<? extends MmkvValueInfoCentreService> serviceClass;

    private List<MmkvListener> listeners;

    public MmkvRegistry() {
        AppMethodBeat.i(68220);
        // Copy-on-write lets listeners be iterated while others are added or removed, without
        // ConcurrentModificationException.
        listeners = new CopyOnWriteArrayList<>();
        keys = new ConcurrentSkipListSet<>();
        bound = new AtomicBoolean(false);
        registered = new AtomicBoolean(false);
        AppMethodBeat.o(68220);
    }

    public Set<String> getKeys() {
        return keys;
    }

    public AtomicBoolean getBound() {
        return bound;
    }

    public List<MmkvListener> getListeners() {
        return listeners;
    }

    public String getServiceName() {
        AppMethodBeat.i(68229);
        // Gives null while no service class is set.
        String name = serviceClass == null ? null : serviceClass.getName();
        AppMethodBeat.o(68229);
        return name;
    }
}
