/*
 * Checks a key and sub-key pair, then rebuilds a stat record from its JSON string.
 */
package com.ximalaya.ting.android.apmbase.statistic;

/**
 * 反序列化统计数据。
 */
public interface IAntiSerializer {
    boolean canHandleType(String key, String subKey);

    AbsStatData antiSerialize(String key, String subKey, String jsonString);
}
