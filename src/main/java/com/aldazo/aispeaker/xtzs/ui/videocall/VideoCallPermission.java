/*
 * Requests camera and microphone together through XXPermissions; the callback passed to the
 * request receives both the success and the denial runnables. On refusal, showPermissionDialog
 * builds a message naming what is missing. The dialog offers the app's permission settings, or
 * cancel, which runs onDenied.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import android.app.Activity;

import com.aldazo.aispeaker.xtzs.utils.ActivityUtils;
import com.aldazo.aispeaker.xtzs.utils.DialogHelper;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * The camera and microphone a video call needs: asked for together; a refusal explains which one
 * is missing and offers the app's settings page.
 */
public class VideoCallPermission {
    /**
     * Order matters: showDeniedDialog reads index 0 as the camera and index 1 as the microphone.
     */
    static final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    public static void check(Activity activity, Runnable onGranted, Runnable onDenied) {
        XXPermissions.with(activity).permission(PERMISSIONS)
                .request(new PermissionRunnableCallback(onGranted, PERMISSIONS, activity, onDenied));
    }

    static void showPermissionDialog(Activity activity, List<String> deniedPermissions, Runnable onDenied) {
        showDeniedDialog(activity, deniedPermissions, onDenied);
    }

    private static void showDeniedDialog(Activity activity, List<String> deniedPermissions, Runnable onDenied) {
        // No dialog is shown for a gone or finishing activity, so onDenied is not run in that case
        // either.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Camera and microphone both missing gives "相机和麦克风" and camera alone gives "相机". Any other
        // list, including an empty one, gives "麦克风".
        String missing = deniedPermissions.contains(PERMISSIONS[0]) && deniedPermissions.contains(PERMISSIONS[1])
                ? "相机和麦克风" : deniedPermissions.contains(PERMISSIONS[0]) ? "相机" : "麦克风";
        DialogHelper.createDialog(activity, "权限申请", "视频通话需要" + missing + "权限，请在设置中开启",
                "去设置", (dialog, which) -> {
                    dialog.dismiss();
                    ActivityUtils.openPermissionSettings(activity, false);
                }, "取消", (dialog, which) -> {
                    dialog.dismiss();
                    if (onDenied != null) {
                        onDenied.run();
                    }
                }).show();
    }
}
