package com.aldazo.aispeaker.xmlogin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.lifecycle.BaseAppLike;

import com.aldazo.aispeaker.xmlogin.model.account.LoginInfoModel;
import com.google.gson.Gson;
import com.ximalaya.ting.android.loginservice.model.BindLoginInfoModel;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;

/**
 * Install facts the login needs: the app's distribution channel, whether other apps are
 * installed, the record of a login that still has to bind a phone, and starting the login page.
 */
public class AppInstallUtil {
    /** Where the pending bind record is kept; a logout clears this key too. */
    static final String KEY_BIND_LOGIN_INFO = "TINGMAIN_KEY_BINDPHONE_JSON_NEW";

    /** The channel the package was built for. */
    public static String getPrimaryChannel() {
        return BaseDeviceUtil.getChannelInApk(BaseAppLike.getMyApplicationContext());
    }

    /** The store that installed the package. */
    public static String getSecondaryChannel() {
        Context context = BaseAppLike.getMyApplicationContext();
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    /** True when the given package came with the system image. */
    public static boolean isPrimaryPreinstall(String packageName) {
        return hasFlag(packageName, ApplicationInfo.FLAG_SYSTEM);
    }

    /** True when the given package came with the system image and was updated since. */
    public static boolean isSecondaryPreinstall(String packageName) {
        return hasFlag(packageName, ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);
    }

    private static boolean hasFlag(String packageName, int flag) {
        try {
            ApplicationInfo info = BaseAppLike.getMyApplicationContext().getPackageManager().getApplicationInfo(packageName, 0);
            return (info.flags & flag) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The channel a previous run found and kept. */
    public static String getFallbackChannel() {
        return SharedPreferencesUtil.getInstance(BaseAppLike.getMyApplicationContext()).getString("app_channel");
    }

    /** No second source is kept beside the saved one. */
    public static String getBackupChannel() {
        return "";
    }

    public static String getDefaultChannel() {
        return "default";
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The login that waits for a phone to be bound, or null.
     */
    public static BindLoginInfoModel getBindLoginInfo() {
        String json = SharedPreferencesUtil.getInstance(BaseAppLike.getMyApplicationContext()).getString(KEY_BIND_LOGIN_INFO);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, BindLoginInfoModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveBindLoginInfo(String json) {
        SharedPreferencesUtil.getInstance(BaseAppLike.getMyApplicationContext()).saveString(KEY_BIND_LOGIN_INFO, json);
    }

    public static void clear() {
        SharedPreferencesUtil.getInstance(BaseAppLike.getMyApplicationContext()).removeByKey(KEY_BIND_LOGIN_INFO);
    }

    /**
     * A finished login needs no pending bind any more.
     */
    public static void onLoginSuccess() {
        clear();
    }

    /**
     * Reads a login result saved by an older version, or null when the text is not one.
     */
    public static LoginInfoModel parseLoginInfoModel(String json) {
        try {
            LoginInfoModel model = new Gson().fromJson(json, LoginInfoModel.class);
            return model != null && !TextUtils.isEmpty(model.token) ? model : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return true when the login page was started
     */
    public static boolean startLoginActivity(Context context, Intent intent, boolean isFromGuide) {
        try {
            if (isFromGuide && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 0);
            } else {
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
