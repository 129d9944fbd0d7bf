/*
 * Works out whether an app update exists and shows one of two upgrade dialogs; the download or
 * install then runs on a background thread. checkUpdate must run first, because its callback
 * stores the version name, release notes and ready-to-install flag that showUpdate and the dialogs
 * read. The static isUpdating flag, shared by every instance, blocks new checks and dialogs from
 * the time a dialog is shown until it is dismissed or cancelled. Each dialog.show() is bracketed
 * by a JoinPoint, so PluginAgent's afterDialogShow runs whether show returns or throws.
 */
package com.aldazo.aispeaker.xtzs.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.update.ActivityStateManager;
import com.aldazo.aispeaker.xtzs.update.UpgradeDialog;
import com.aldazo.aispeaker.xtzs.update.download.DownloadStatus;
import com.aldazo.aispeaker.xtzs.push.UpdateCheckedEvent;
import com.aldazo.aispeaker.xtzs.utils.DialogHelper;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class UpdatePop implements UpdateChecker {
    private static JoinPoint.StaticPart showPointcutStart = null;
    private static JoinPoint.StaticPart showPointcutEnd = null;
    /**
     * Public and static, so all instances share it; either dialog sets it only after show returns
     * normally.
     */
    public static boolean isUpdating = false;

    private String versionName;
    private String updateContent;
    private boolean readyToInstall = false;
    /**
     * Becomes true at the first progress report below 90 and is never reset, even across later
     * dialogs of this instance.
     */
    private boolean progressStarted = false;

    static {
        AppMethodBeat.i(105008);
        initPointcuts();
        AppMethodBeat.o(105008);
    }

    // Static join point parts for the two woven UpgradeDialog.show() calls.
    private static void initPointcuts() {
        AppMethodBeat.i(105009);
        Factory factory = new Factory("UpdatePop.java", UpdatePop.class);
        showPointcutStart = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.update.UpgradeDialog", "", "", "", "void"), 104);
        showPointcutEnd = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.update.UpgradeDialog", "", "", "", "void"), 155);
        AppMethodBeat.o(105009);
    }


    @Override
    public void checkUpdate(@NonNull UpdateResultListener listener) {
        AppMethodBeat.i(104979);
        // While a dialog is up, the listener hears false at once and ActivityStateManager is not
        // asked.
        if (isUpdating) {
            listener.onResult(false);
            AppMethodBeat.o(104979);
            return;
        }

        // The fields are stored before the listener is told, so a listener that calls showUpdate
        // sees the new values.
        ActivityStateManager.getInstance().checkForUpdate((hasUpdate, readyToInstall, manually, updateContent, forceUpdate, versionName, messageStatus) -> {
            AppMethodBeat.i(105007);
            this.versionName = versionName;
            this.readyToInstall = readyToInstall;
            this.updateContent = updateContent;
            listener.onResult(hasUpdate);
            AppMethodBeat.o(105007);
        });
        AppMethodBeat.o(104979);
    }

    private void startDownload() {
        AppMethodBeat.i(104983);
        downloadApk(null);
        AppMethodBeat.o(104983);
    }

    private void showNewVersionDialog(Context context) {
        AppMethodBeat.i(104988);
        // During a running download only a toast appears, and isUpdating is left unchanged.
        if (DownloadStatus.isDownloading()) {
            Toast.makeText(context, "正在更新新版本", Toast.LENGTH_SHORT).show();
            AppMethodBeat.o(104988);
            return;
        }
        String version = "V" + versionName;
        String btnRight = ActivityStateManager.getInstance().isReady() ? "安装" : "立即升级";
        Dialog dialog = DialogHelper.createDialog(context, "发现新版本", version, updateContent, btnRight, (dialog1, which) -> {
            AppMethodBeat.i(105004);
            startDownload();
            dialog1.dismiss();
            AppMethodBeat.o(105004);
        }, true);
        // Dismissing clears the flag and tells PopupManager the pop is gone; cancelling only
        // clears the flag.
        dialog.setOnDismissListener(dialog1 -> {
            AppMethodBeat.i(105003);
            isUpdating = false;
            PopupManager.getInstance().onPopDismissed();
            AppMethodBeat.o(105003);
        });
        dialog.setOnCancelListener(dialog1 -> isUpdating = false);
        try {
            JoinPoint joinPoint = Factory.makeJP(showPointcutStart, this, dialog);
            try {
                dialog.show();
            } catch (Throwable th) {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
                AppMethodBeat.o(104988);
                throw th;
            }
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            isUpdating = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(104988);
    }

    private void downloadApk(DownloadProgressListener downloadProgressListener) {
        AppMethodBeat.i(104984);
        // Each call starts a new thread. If the package is ready it installs; otherwise it starts
        // the download and then registers the listener, which is null from startDownload.
        new Thread(() -> {
            AppMethodBeat.i(105006);
            if (ActivityStateManager.getInstance().isReady()) {
                ActivityStateManager.getInstance().install(null);
            } else {
                ActivityStateManager.getInstance().download(SpeakerApp.getAppContext());
                ActivityStateManager.getInstance().setListener(downloadProgressListener);
            }
            AppMethodBeat.o(105006);
        }).start();
        AppMethodBeat.o(104984);
    }

    private void showInstallDialog(Context context) {
        AppMethodBeat.i(104992);
        String version = "V" + versionName;
        String title;
        // Read once when the dialog is built, so later clicks and progress reports use this value,
        // not the current state.
        boolean ready = ActivityStateManager.getInstance().isReady();
        String buttonText;
        if (ready) {
            title = context.getString(R.string.upgrade_complete);
            buttonText = context.getString(R.string.upgrade_install);
        } else {
            title = "发现新版本";
            buttonText = "立即升级";
        }
        UpgradeDialog dialog = DialogHelper.createDialog(context, title, version, updateContent, buttonText, (dialogInterface, which) -> {
            AppMethodBeat.i(104998);
            // Taps during a running download are ignored, so a second download is not started.
            if (DownloadStatus.isDownloading()) {
                AppMethodBeat.o(104998);
                return;
            }
            // The Handler is made on the click's thread, which is the UI thread for dialog
            // callbacks, so progress updates reach the dialog there and not from the download
            // thread.
            Handler handler = new Handler();
            downloadApk(progress -> {
                AppMethodBeat.i(105001);
                // Example: the reports 95, 40, 95 post nothing for the first 95, then post 40 and
                // 95. If every report is 90 or more, the dialog's progress never changes.
                if (progress < 90) {
                    progressStarted = true;
                }
                if (progressStarted && !ready) {
                    handler.post(() -> {
                        AppMethodBeat.i(105002);
                        ((UpgradeDialog) dialogInterface).setProgress(progress);
                        AppMethodBeat.o(105002);
                    });
                }
                AppMethodBeat.o(105001);
            });
            AppMethodBeat.o(104998);
        }, false);
        // Unlike the new-version dialog, closing this one does not notify PopupManager.
        dialog.setOnDismissListener(dialog1 -> isUpdating = false);
        dialog.setOnCancelListener(dialog1 -> isUpdating = false);
        try {
            dialog.setDismissible(false);
            JoinPoint joinPoint = Factory.makeJP(showPointcutEnd, this, dialog);
            try {
                dialog.show();
            } catch (Throwable th) {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
                AppMethodBeat.o(104992);
                throw th;
            }
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            isUpdating = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(104992);
    }

    @Override
    public void showUpdate(Context context) {
        AppMethodBeat.i(104981);
        // Does nothing while a dialog is up. Otherwise the event is posted even when
        // showNewVersionDialog returned early because of a running download.
        if (!isUpdating) {
            if (readyToInstall) {
                showInstallDialog(context);
            } else {
                showNewVersionDialog(context);
            }
            EventBus.getDefault().post(new UpdateCheckedEvent());
        }
        AppMethodBeat.o(104981);
    }

    public interface DownloadProgressListener {
        void onProgress(int progress);
    }
}
