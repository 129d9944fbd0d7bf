package com.tencent.liteav.trtcvideocalldemo.provider;

import android.app.Activity;

/**
 * Module:   PermissionProvider
 * <p>
 * Function: 权限bridge
 *
 */
public interface PermissionProvider {
    /**
     * 权限提供者
     *
     * @param activity        activity
     * @param permissionGrant 已授权
     * @param permissionDeny  未授权
     */
    void judgePermission(Activity activity, Runnable permissionGrant, Runnable permissionDeny);
}
