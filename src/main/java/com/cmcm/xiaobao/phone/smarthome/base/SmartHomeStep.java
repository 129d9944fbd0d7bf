package com.cmcm.xiaobao.phone.smarthome.base;

import android.support.annotation.NonNull;

/**
 * 同步中的一步; 结果只通过 callback 报告一次
 */
public interface SmartHomeStep {

    void execute(@NonNull TaskCallback<?> callback);
}
