/*
 * A bound service whose binder writes and lists keys in one shared MMKV store opened in
 * multi-process mode, so every process that opens that ID sees the same data.
 */
package com.ximalaya.ting.android.xmlymmkv.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.mmkv.MMKV;
import com.ximalaya.ting.android.xmlymmkv.MmkvValueOperation;
import com.ximalaya.ting.android.xmlymmkv.aidlbean.ValueInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 多进程共享的键值中心：其他进程经 MmkvValueOperation 写入与列出键，数据存于多进程 MMKV
 */
public class MmkvValueInfoCentreService extends Service {
    private final MmkvValueOperation.Stub binder = new MmkvValueOperation.Stub() {
        @Override
        public void putValue(ValueInfo value) {
            // A call with no object or no key does nothing.
            if (value != null && value.key != null) {
                storage().encode(value.key, value.value);
            }
        }

        @Override
        public List<String> getAllKeys() {
            String[] keys = storage().allKeys();
            // An empty list stands in when MMKV returns no key array, so callers never get null.
            return keys == null ? Collections.<String>emptyList() : Arrays.asList(keys);
        }
    };

    private static MMKV storage() {
        return MMKV.mmkvWithID("xmly_mmkv_centre", MMKV.MULTI_PROCESS_MODE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
