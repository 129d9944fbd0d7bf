/*
 * Decides whether a log upload may run now and which collector URL to use. shouldUpload is blocked
 * when switchState is "off". It is also gated by a backoff that scheduleNextTime derives from
 * failCount, plus waitInterval; resetNextTime clears that backoff. The URL pair comes from the
 * static environment, which all instances share.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import java.util.Random;

/**
 * 处理出现失败后的重传策略
 */
public class UploadFailStrategy {

    private long nextUploadTime = 0;
    protected long waitInterval;
    protected String switchState = "on";
    protected int failCount;
    protected static int environment = Environment.ENVIRONMENT_ON_LINE;

    /**
     * nextInt(1800) gives 0..1799, and the modulo 1799 folds 1799 back to 0, so the result is 0 to
     * 1798 seconds in milliseconds.
     */
    private long randomDelay() {
         return (new Random(System.currentTimeMillis()).nextInt(1800) % (1800 - 1)) * 1000;
    }

    public @interface Environment {
        int ENVIRONMENT_ON_LINE = 1;
        int ENVIRONMENT_TEST = 4;
        int ENVIRONMENT_DEBUG = 100;
    }

    public static String xlogSwitchHeader = "x-a1-xlog-switch";

    protected boolean shouldUpload() {
        if ("off".equals(switchState)) {
            return false;
        }

        // Only schedules when no backoff is pending, so repeated calls do not re-roll the random
        // delay.
        if (nextUploadTime <= 0) {
            scheduleNextTime();
        }
        return System.currentTimeMillis() >= nextUploadTime + waitInterval;
    }

    protected void scheduleNextTime() {
        // failCount 1, 2 and 3 or more give 5, 10 and 20 minutes plus the random delay; for
        // example, 2 with a 60 s draw gives 660000 ms. A negative count leaves the value
        // unchanged.
        if (failCount == 0) {
            nextUploadTime = 0;
        } else if (failCount == 1) {
            nextUploadTime = 5 * 60 * 1000 + randomDelay();
        } else if (failCount == 2) {
            nextUploadTime = 10 * 60 * 1000 + randomDelay();
        } else if (failCount >= 3){
            nextUploadTime = 20 * 60 * 1000 + randomDelay();
        }
    }

    protected String getUploadUrl() {
        // Any value other than the three constants falls back to the online URL, and
        // getBackupUploadUrl does the same.
        if (environment == Environment.ENVIRONMENT_ON_LINE) {
            return "http://logs.example/collector/xl/v2";
        } else if (environment == Environment.ENVIRONMENT_TEST) {
            return "http://logs-test.example/collector/xl/v2";
        } else if (environment == Environment.ENVIRONMENT_DEBUG) {
            return "http://staging.example/mermaid/collector/xy-xld/v1";
        }
        return "http://logs.example/collector/xl/v2";
    }

    protected String getBackupUploadUrl() {
        if (environment == Environment.ENVIRONMENT_ON_LINE) {
            return "http://logs.example/collector/xls/v1";
        }else if (environment == Environment.ENVIRONMENT_TEST) {
            return "http://staging.example/mermaid/collector/xls/v1";
        } else if (environment == Environment.ENVIRONMENT_DEBUG) {
            return "http://staging.example/mermaid/collector/xls/v1";
        }
        return "http://logs.example/collector/xls/v1";
    }

    protected void resetNextTime(){
        nextUploadTime = 0;
    }
}
