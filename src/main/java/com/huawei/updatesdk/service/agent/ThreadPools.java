/*
 * Holds the two shared executors that TaskAgent submits StoreTasks to.
 */
package com.huawei.updatesdk.service.agent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public static final ThreadPoolExecutor parallelExecutor;
    public static final ThreadPoolExecutor serialExecutor;

    static {
        AppMethodBeat.i(61214);
        // With two core threads, two maximum and an unbounded queue, at most two tasks run at once
        // and the rest wait in order.
        parallelExecutor = new ThreadPoolExecutor(2, 2, 10, TimeUnit.SECONDS, new LinkedBlockingQueue());
        // With zero core threads, the pool still starts one worker when none is running. Tasks
        // therefore run one at a time in submission order, and the idle worker exits after 10
        // seconds.
        serialExecutor = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue());
        AppMethodBeat.o(61214);
    }
}
