/*
 * One sync step run by SmartHomeTask. It starts only while the network is connected and asks the
 * cloud endpoint to sync equipment with no parameters. When the reply lists new equipment, it
 * posts an EquipAddedEvent on the default EventBus. It then reports success or a fixed
 * SyncException back to the base task.
 */
package com.cmcm.xiaobao.phone.smarthome.sync;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeSyncDataBean;
import com.cmcm.xiaobao.phone.smarthome.base.SmartHomeTask;
import com.cmcm.xiaobao.phone.smarthome.base.SyncException;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 让云端从已绑定的平台拉取设备; 有新设备时发出 EquipAddedEvent
 */
class ApiSyncTask extends SmartHomeTask {

    @Override
    protected boolean canStart() {
        return NetUtil.isNetworkConnected();
    }

    @Override
    protected void startTasks() {
        // The callback is the only path that finishes the task, through notifySuccess or
        // notifyError.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/shSyncEquip", null, new ContentCallBack<String>() {
            @Override
            public void onSucceed(String content) {
                SmartHomeSyncDataBean data = new Gson().fromJson(content, SmartHomeSyncDataBean.class);
                // A reply that parses to null or has no new-equipment list skips the event, but it
                // still counts as success below.
                if (data != null && data.getNew_equip_info() != null) {
                    EventBus.getDefault().post(new EventTag.EquipAddedEvent(true, data.getNew_equip_info()));
                }
                notifySuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                // The server's code and message are both dropped, so every failure maps to the
                // same error code and string resource.
                notifyError(new SyncException(SyncException.ERR_API_SYNC_FAILED, R.string.smarthome_sync_failure));
            }
        });
    }
}
