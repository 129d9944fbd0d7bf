/*
 * Plain settings holder for one APM module: an on switch, a sample rate, sampling and submit
 * intervals, and flags for pre-sampling and local-file upload, plus two free-form maps. Nothing is
 * checked or given a default beyond Java's own zero values, so an unset config is disabled, has
 * rate 0.0 and holds null maps.
 */
package com.ximalaya.ting.android.apmbase;

import java.util.List;
import java.util.Map;

public class ModuleConfig {
    private boolean isEnable;//是否开启该模块
    private double sampleRate;//采样率
    private long sampleInterval;//统计的时间间隔
    private long submitInterval;//统计数据的上报间隔
    private boolean preSample;//预采样
    private boolean needUploadLocalFile;//是否需要上传本地文件
    /**
     * Each custom setting maps a key to a list of strings; the map is null until set, so readers
     * must check for null.
     */
    private Map<String, List<String>> customSettings;
    private Map<String, Object> exception;

    /**
     * Returns the stored map itself, not a copy, so a caller's edits change this config; the same
     * holds for getException.
     */
    public Map<String, List<String>> getCustomSettings() {
        return customSettings;
    }

    public Map<String, Object> getException() {
        return exception;
    }

    public long getSampleInterval() {
        return sampleInterval;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public long getSubmitInterval() {
        return submitInterval;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isNeedUploadLocalFile() {
        return needUploadLocalFile;
    }

    public boolean isPreSample() {
        return preSample;
    }

    public void setCustomSettings(Map<String, List<String>> customSettings) {
        this.customSettings = customSettings;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setException(Map<String, Object> exception) {
        this.exception = exception;
    }

    public void setNeedUploadLocalFile(boolean needUploadLocalFile) {
        this.needUploadLocalFile = needUploadLocalFile;
    }

    public void setPreSample(boolean preSample) {
        this.preSample = preSample;
    }

    public void setSampleInterval(long sampleInterval) {
        this.sampleInterval = sampleInterval;
    }

    public void setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setSubmitInterval(long submitInterval) {
        this.submitInterval = submitInterval;
    }
}
