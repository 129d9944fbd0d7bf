/*
 * Process-wide singleton holding two upload limits in volatile fields, so one thread's change is
 * seen by others: a per-batch read limit that is 0 until set, and an upload flag that starts true.
 */
package com.ximalaya.ting.android.xmtrace;

/**
 * 上传的采样限制：每批最多读取的条数，以及是否允许上传
 */
public class TraceSampler {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final TraceSampler sInstance = new TraceSampler();
    private volatile int sampleLimit;
    private volatile boolean uploadEnabled = true;

    public static TraceSampler getInstance() {
        return sInstance;
    }

    public int getSampleLimit() {
        return sampleLimit;
    }

    public void setSampleLimit(int sampleLimit) {
        this.sampleLimit = sampleLimit;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public void setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
    }
}
