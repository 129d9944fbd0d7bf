package com.aldazo.aispeaker.xtzs.update.download;

/**
 * Whether the app's new package is being downloaded (see xtzs.update.ActivityStateManager).
 */
public class DownloadStatus {
    private static volatile boolean sDownloading;

    public static boolean isDownloading() {
        return sDownloading;
    }

    public static void setDownloading(boolean downloading) {
        sDownloading = downloading;
    }
}
