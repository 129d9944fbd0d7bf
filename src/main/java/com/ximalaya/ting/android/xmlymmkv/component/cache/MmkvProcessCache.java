/*
 * Keeps per-process bookkeeping for an MMKV-backed value store: key sets keyed by process name,
 * their merged union in allKeys, named loading flags, a shared ready flag, value operations by
 * name, and the pid read once at construction. Getters return the live concurrent collections, so
 * callers change this shared state directly. replaceProcessKeys swaps one process's keys and then
 * calls rebuildAllKeys, which recomputes allKeys as the union over keysByProcess.
 */
package com.ximalaya.ting.android.xmlymmkv.component.cache;

import android.os.Process;

import com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class MmkvProcessCache {
    private Map<String, Set<String>> keysByProcess;

    private Set<String> allKeys;

    private Map<String, AtomicBoolean> loadingFlags;

    private AtomicBoolean ready;

    private Map<String, MmkvValueOperation> operations;

    private int pid;

    public MmkvProcessCache() {
        AppMethodBeat.i(68605);
        allKeys = new ConcurrentSkipListSet<>();
        ready = new AtomicBoolean(false);
        loadingFlags = new ConcurrentHashMap<>();
        operations = new ConcurrentHashMap<>();
        keysByProcess = new ConcurrentHashMap<>();
        pid = Process.myPid();
        AppMethodBeat.o(68605);
    }

    public Map<String, AtomicBoolean> getLoadingFlags() {
        return loadingFlags;
    }

    public AtomicBoolean getReady() {
        return ready;
    }

    public Map<String, Set<String>> getKeysByProcess() {
        return keysByProcess;
    }

    public Map<String, MmkvValueOperation> getOperations() {
        return operations;
    }

    public int getPid() {
        return pid;
    }

    public Set<String> getAllKeys() {
        return allKeys;
    }

    /**
     * 重置所有 keys
     */
    public void rebuildAllKeys() {
        AppMethodBeat.i(69682);
        // The union is built in a local set first, so allKeys is cleared only just before it is
        // refilled, though a concurrent reader can still see it empty or partly filled in between.
        Set<String> keys = new HashSet<>();
        for (Set<String> ks : keysByProcess.values()) {
            if(ks == null){
                continue;
            }
            keys.addAll(ks);
        }
        allKeys.clear();
        allKeys.addAll(keys);
        AppMethodBeat.o(69682);
    }

    /**
     * 替换已有集合中的 keys，并重建所有 keys
     */
    public void replaceProcessKeys(String process, List<String> keys) {
        AppMethodBeat.i(69681);
        // A null process or null key list leaves every set unchanged.
        if (process == null || keys == null) {
            AppMethodBeat.o(69681);
            return;
        }
        // Only a process already in keysByProcess is updated; an unknown one is neither added nor
        // triggers a rebuild. Example: with main={a,b} and push={c}, replaceProcessKeys("main",
        // [d]) leaves allKeys as {c,d}.
        if (keysByProcess.containsKey(process)) {
            Set<String> pKeys = keysByProcess.get(process);
            // The existing set is changed in place, so holders of that reference see the new keys,
            // and duplicates in the list collapse.
            pKeys.clear();
            pKeys.addAll(keys);

            rebuildAllKeys();
        }
        AppMethodBeat.o(69681);
    }
}
