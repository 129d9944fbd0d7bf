package com.aldazo.aispeaker.xtzs.update.download;

/**
 * Whether the app's new package is being downloaded. No download runs in this program (see
 * xtzs.update.ActivityStateManager).
 */
public class DownloadStatus {

    public static boolean isDownloading() {
        return false;
    }
}
