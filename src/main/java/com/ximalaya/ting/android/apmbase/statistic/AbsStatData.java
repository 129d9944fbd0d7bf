/*
 * Base for one statistics record. Subclasses serialize themselves to a string and decide whether
 * the record is counted, pre-sampled, uploaded or fully sampled. The base supplies ordering
 * helpers and a tag that says which aggregate the record holds: MAX, MIN, AVG or the original
 * value.
 */
package com.ximalaya.ting.android.apmbase.statistic;

import android.support.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 统计数据的抽象类，子类需要能序列化为字符串。
 */
@SuppressWarnings("unused")
public abstract class AbsStatData implements Comparable<AbsStatData> {

    public static final String INDICATOR_MAX = "MAX";

    public static final String INDICATOR_MIN = "MIN";

    public static final String INDICATOR_AVG = "AVG";

    public static final String INDICATOR_ORI = "ORI";

    /**
     * 将数据序列化为字符串
     */
    public abstract String serialize();

    /**
     * The default compareTo returns 0, so every pair ties: bigger then returns this and less
     * returns the argument. Subclasses must override compareTo to get a real ordering.
     */
    public AbsStatData bigger(AbsStatData stat) {
        if (compareTo(stat) >= 0) {
            return this;
        } else {
            return stat;
        }
    }

    public AbsStatData less(AbsStatData arg) {
        if (compareTo(arg) >= 0) {
            return arg;
        } else {
            return this;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    @SuppressWarnings("WeakerAccess")
    public @interface IndicatorType {
    }

    /**
     * 乘以系数，默认返回自身
     */
    public AbsStatData multiply(double number) {
        // The default multiply and add leave the record unchanged, so averaging or summing only
        // works in subclasses that override them.
        return this;
    }

    /**
     * 与另一条数据相加，默认返回自身
     */
    public AbsStatData add(AbsStatData arg) {
        return this;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    /**
     * 该条数据是否需要统计
     */
    public abstract boolean needStatistic();

    /**
     * 是否需要进行预采样。默认不需要
     */
    public boolean needPreSample() {
        return false;
    }

    /**
     * 是否需要上传。默认上传
     */
    public boolean shouldUpload() {
        return true;
    }

    /**
     * 是否全采样。默认返回false
     */
    public boolean fullSampling() {
        return false;
    }

    @Override
    public int compareTo(@NonNull AbsStatData data) {
        return 0;
    }

    /**
     * Starts as INDICATOR_ORI and is marked transient.
     */
    private transient String indicator = INDICATOR_ORI;

}
