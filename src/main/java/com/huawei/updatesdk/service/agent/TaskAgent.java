/*
 * Runs store tasks either on the caller's thread or on a shared pool. The one-argument createTask
 * builds a StoreTask with no callback and returns what execute gives back. The two-argument form
 * passes the task to executeTask. That method picks ThreadPools.serialExecutor or parallelExecutor
 * from the request's isSerial flag, and createTask then returns the started task without waiting
 * for a response.
 */
package com.huawei.updatesdk.service.agent;

import com.huawei.updatesdk.service.api.TaskRequestInfo;
import com.huawei.updatesdk.support.base.log.core.impl.Logger;
import com.huawei.updatesdk.support.framework.network.bean.ResponseBean;
import com.huawei.updatesdk.support.framework.network.bean.TaskCallback;
import com.huawei.updatesdk.support.framework.network.bean.TaskRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TaskAgent {
    /**
     * With a null callback, the response reaches the caller only through the return value.
     */
    public static ResponseBean createTask(TaskRequest request) {
        AppMethodBeat.i(60567);
        ResponseBean response = new StoreTask(request, null).execute();
        AppMethodBeat.o(60567);
        return response;
    }

    public static StoreTask createTask(TaskRequestInfo taskRequestInfo, TaskCallback taskCallback) {
        AppMethodBeat.i(60565);
        StoreTask storeTask = new StoreTask(taskRequestInfo, taskCallback);
        executeTask(storeTask, taskRequestInfo);
        AppMethodBeat.o(60565);
        return storeTask;
    }

    private static void executeTask(StoreTask storeTask, TaskRequestInfo taskRequestInfo) {
        AppMethodBeat.i(60571);
        // The logged counts always come from the parallel pool, even when the task goes to the
        // serial one. getTaskCount is the approximate total ever scheduled, not the current queue
        // length.
        Logger.info("StoreAgent", "executeTask, ActiveCount:" + ThreadPools.parallelExecutor.getActiveCount() + ", TaskCount:" + ThreadPools.parallelExecutor.getTaskCount());
        // Serial requests go to the single-thread pool.
        storeTask.executeOnExecutor(taskRequestInfo.isSerial() ? ThreadPools.serialExecutor : ThreadPools.parallelExecutor);
        AppMethodBeat.o(60571);
    }
}
