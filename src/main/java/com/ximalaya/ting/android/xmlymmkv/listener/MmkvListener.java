/*
 * Callback that receives the changed key together with its new value.
 */
package com.ximalaya.ting.android.xmlymmkv.listener;

import com.ximalaya.ting.android.xmlymmkv.aidlbean.ValueInfo;

/**
 * 其他进程写入了关注的键
 */
public interface MmkvListener {
    void onValueChanged(ValueInfo value);
}
