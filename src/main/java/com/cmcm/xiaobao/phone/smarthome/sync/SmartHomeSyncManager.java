/*
 * Eagerly built singleton that starts a sync by wrapping a new ApiSyncTask in
 * FirstErrorSmartHomeTask and executing it with the caller's callback.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.base.FirstErrorSmartHomeTask;
import com.cmcm.xiaobao.phone.smarthome.base.TaskCallback;

/**
 * 同步用户已绑定平台的设备; 结果只报告一次, 出错时报告代码最小的错误
 */
public class SmartHomeSyncManager {
    private static final SmartHomeSyncManager sInstance = new SmartHomeSyncManager();

    public static SmartHomeSyncManager getInstance() {
        return sInstance;
    }

    /**
     * 智能家居页面只有浅色主题
     */
    public static boolean isDarkTheme() {
        return false;
    }

    public void startSync(TaskCallback<?> callback) {
        // New task objects are built on every call, so overlapping calls run separate syncs
        // instead of joining one.
        new FirstErrorSmartHomeTask(new ApiSyncTask()).execute(callback);
    }
}
