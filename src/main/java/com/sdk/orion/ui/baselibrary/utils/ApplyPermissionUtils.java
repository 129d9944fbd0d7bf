/*
 * Checks for and requests external-storage read and write permission, and on certain refusals
 * shows a dialog leading to permission settings. A static initializer builds one join-point
 * descriptor at class load, and the dialog's show() is followed by a PluginAgent.afterDialogShow
 * report.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.sdk.orion.ui.baselibrary.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ApplyPermissionUtils {
    private static final String TAG = "ApplyPermissionUtils";

    /**
     * dialog.show() 调用的切点信息
     */
    private static JoinPoint.StaticPart showPoint = null;
    static {
        // Runs once at class load, so showPoint is built before any dialog is shown.
        AppMethodBeat.i(38824);
        initJoinPoints();
        AppMethodBeat.o(38824);
    }

    /**
     * 初始化 初始化方法信息
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(38825);
        Factory factory = new Factory("ApplyPermissionUtils.java", ApplyPermissionUtils.class);
        // Describes a call to CommonPermissionDialog.show() returning void; this one descriptor is
        // reused for every join point made in pemApplyOfDialog.
        showPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonPermissionDialog", "", "", "", "void"), 86);
        AppMethodBeat.o(38825);
    }

    /**
     * 申请 【读 & 写】权限
     */
    public static boolean applyOfReadAndWrite(final Activity activity) {
        AppMethodBeat.i(38811);
        // A one-element array lets the anonymous callback write a result this method can read
        // back.
        final boolean[] isPermissionsAllow = {false};
        final String[] rw = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // When both permissions are already held, no request is made and true is returned.
        if (XXPermissions.isHasPermission(activity, rw)) {
            isPermissionsAllow[0] = true;
        } else {
            XXPermissions permissions = XXPermissions.with(activity);
            permissions.permission(rw);
            permissions.request(new OnPermission() {
                @Override
                public void hasPermission(List<String> list, boolean b) {
                    AppMethodBeat.i(54250);
                    Log.i(TAG, "granted=" + list);
                    if (b) {
                        isPermissionsAllow[0] = true;
                    }
                    AppMethodBeat.o(54250);
                }

                @Override
                public void noPermission(List<String> list, boolean b) {
                    AppMethodBeat.i(54252);
                    if (b) {
                        // When b is true the settings dialog is shown and the result is left
                        // unchanged; otherwise it is set to false.
                        pemApplyOfDialog(list, activity);
                    } else {
                        isPermissionsAllow[0] = false;
                    }
                    AppMethodBeat.o(54252);
                }
            });
        }
        // Read as soon as request() returns, so it is true only if a callback has already set it
        // by this point.
        boolean result = isPermissionsAllow[0];
        AppMethodBeat.o(38811);
        return result;
    }

    /**
     * 拒绝 权限dialog
     */
    private static void pemApplyOfDialog(List<String> list, final Context context) {
        AppMethodBeat.i(38815);
        String msg = context.getResources().getString(R.string.pem_apply_write_msg);
        if (list != null && list.size() > 0) {
            for (String permission : list) {
                // Any CALL_PHONE entry switches the message to the pem_apply_and_call_phone_msg
                // text; otherwise the write message stays.
                if (permission.equals(Manifest.permission.CALL_PHONE)) {
                    msg = context.getResources().getString(R.string.pem_apply_and_call_phone_msg);
                }
            }
        }
        Dialog dialog = DialogUtil.createAlertDialog(context, context.getResources().getString(R.string.pem_apply), msg,
                context.getResources().getString(R.string.pem_setting),
                (dialog1, which) -> {
                    AppMethodBeat.i(38820);
                    PermissionUtil.gotoPermissionSettings(context, true);
                    dialog1.dismiss();
                    AppMethodBeat.o(38820);
                }, context.getResources().getString(R.string.cancel), (dialog1, which) -> {
                    AppMethodBeat.i(38818);
                    dialog1.dismiss();
                    AppMethodBeat.o(38818);
                });

        // Taps outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        // The join point pairs the static show() descriptor with this dialog as its target;
        // afterDialogShow runs in finally, so it is reported even if show() throws.
        JoinPoint joinPoint = Factory.makeJP(showPoint, null, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(38815);
        }
    }
}
