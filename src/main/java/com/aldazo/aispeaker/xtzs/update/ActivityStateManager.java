package com.aldazo.aispeaker.xtzs.update;

import android.content.Context;

import com.aldazo.aispeaker.xtzs.popup.UpdatePop;

/**
 * The app's own update (check, download, install) as UpdatePop calls it. Nothing in the app
 * constructs UpdatePop, and the update server is not part of this program, so this holds only the
 * members that UpdatePop calls: a check answers that the server could not be asked, and with no new
 * version known there is no package to download or install. Not xtzs.manager.ActivityStateManager,
 * which records whether the screen in front belongs to the set-up flow.
 */
public class ActivityStateManager {
    private static final ActivityStateManager sInstance = new ActivityStateManager();

    public interface CheckCallback {
        void onChecked(boolean hasUpdate, boolean readyToInstall, boolean manually, String updateContent,
                       boolean forceUpdate, String versionName, int messageStatus);
    }

    public static ActivityStateManager getInstance() {
        return sInstance;
    }

    /**
     * messageStatus is -1 when the server could not be asked.
     */
    public void checkForUpdate(CheckCallback callback) {
        callback.onChecked(false, false, false, null, false, null, -1);
    }

    /**
     * Whether the new version's package is downloaded.
     */
    public boolean isReady() {
        return false;
    }

    public void setListener(UpdatePop.DownloadProgressListener listener) {
    }

    public void download(Context context) {
    }

    public void install(Context context) {
    }
}
