/*
 * Runs a fixed set of steps all at once and gathers one outcome per step. startTasks executes each
 * step with its own ParallelTaskListener. results maps a step to its exception, a null value
 * meaning success, and finish goes on only once results holds as many entries as there are steps.
 * It then splits out the errors and passes the success count and error list to onFinished, which
 * subclasses override.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.aldazo.aispeaker.xtzs.log.LogUtil;

public class ParallelSmartHomeTask extends SmartHomeTask {

    private SmartHomeStep[] tasks;

    /**
     * Keyed by step; the value is that step's exception, or null when it succeeded, as finish
     * reads it.
     */
    ArrayMap<SmartHomeStep, Exception> results;

    public ParallelSmartHomeTask(@NonNull SmartHomeStep... tasks) {
        AppMethodBeat.i(49341);
        results = new ArrayMap<>();
        this.tasks = tasks;
        AppMethodBeat.o(49341);
    }

    final void finish() {
        AppMethodBeat.i(49350);
        // Each call before the last outcome arrives only logs and returns, so onFinished runs once
        // results is full.
        if (results.size() != tasks.length) {
            LogUtil.log("SmartHomeTask", "Not Finish! Size: " + results.size());
            AppMethodBeat.o(49350);
            return;
        }
        Set<Map.Entry<SmartHomeStep, Exception>> entrySet = results.entrySet();
        List<Exception> errorList = new ArrayList<>(entrySet.size());
        for (Map.Entry<SmartHomeStep, Exception> entry : entrySet) {
            // Null values are skipped, so errorList holds only the failures.
            if (entry.getValue() != null) {
                errorList.add(entry.getValue());
            }
        }
        // Example: three steps with one failure give an errorList of size 1 and successCount 3 - 1
        // = 2.
        int successCount = tasks.length - errorList.size();
        LogUtil.log("SmartHomeTask", "Process Finish! Success: " + successCount + " Error: " + errorList.size());
        onFinished(successCount, errorList);
        AppMethodBeat.o(49350);
    }

    protected void onFinished(int successCount, List<Exception> errorList) {
        // Subclasses must override this; the base version throws a NullPointerException.
        throw null;
    }

    @Override
    protected void startTasks() {
        AppMethodBeat.i(49344);
        for (SmartHomeStep task : tasks) {
            // A separate listener per step ties each reported outcome to the step it belongs to.
            task.execute(new ParallelTaskListener(this, task));
        }
        AppMethodBeat.o(49344);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(49354);
        String str = getClass().getSimpleName() + " Parallel : " + Arrays.toString(tasks);
        AppMethodBeat.o(49354);
        return str;
    }

}
