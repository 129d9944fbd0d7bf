/*
 * Opens the APM's private SharedPreferences file and builds its per-module keys.
 */
package com.ximalaya.ting.android.apm;

import android.content.Context;
import android.content.SharedPreferences;

public class ApmSpUtil {
    private static final String SP_NAME = "xm_apm_sp";

    public static SharedPreferences obtainSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 模块上次通过上传抽样检查的时间
     */
    public static String SP_KEY_LAST_CHECK_UPLOAD_(String moduleName) {
        // One key per module; for example, module "startup" gives "last_check_upload_startup".
        return "last_check_upload_" + moduleName;
    }
}
