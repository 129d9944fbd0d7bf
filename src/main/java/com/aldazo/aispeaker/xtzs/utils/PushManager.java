/*
 * Registers the app with the MiPush service from the main process, then keeps retrying the alias
 * registration until told it succeeded. init stores the context, builds the push options, calls
 * MiPushClient.registerPush with the app id and key from string resources, and posts registerTask
 * after two seconds. The context, flag, handler and task are static fields shared with
 * PushRegisterTask, which reads them every time it runs. markRegistered sets the flag that ends
 * the task's repeat loop.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import com.aldazo.aispeaker.app.R;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.PushConfiguration;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class PushManager {

    /**
     * Set by init and read by isMainProcess and PushRegisterTask, so init must run before either
     * of them uses it.
     */
    static Context context;
    static Boolean registered;
    static Handler handler;
    static Runnable registerTask;

    static {
        // The no-argument Handler binds to the looper of the thread that loads this class. The
        // class must therefore first be touched on a thread that has a looper, such as the main
        // thread, or construction throws.
        AppMethodBeat.i(106572);
        registered = false;
        handler = new Handler();
        registerTask = new PushRegisterTask();
        AppMethodBeat.o(106572);
    }

    public static void init(Context ctx) {
        AppMethodBeat.i(106569);
        context = ctx;
        if (isMainProcess()) {
            PushConfiguration.PushConfigurationBuilder builder = new PushConfiguration.PushConfigurationBuilder();
            builder.a(true);
            builder.b(true);
            builder.c(true);
            PushConfiguration options = builder.build();
            MiPushClient.registerPush(context,
                    context.getString(R.string.xm_app_id),
                    context.getString(R.string.xm_app_key),
                    options);
            handler.postDelayed(registerTask, 2 * 1000);
        }
        AppMethodBeat.o(106569);
    }

    /**
     * Returns true only when an entry in the running process list has this process's pid and a
     * name equal to the package name. A null or empty list counts as not main, and init then skips
     * registration entirely.
     */
    private static boolean isMainProcess() {
        AppMethodBeat.i(106571);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        if (processInfos == null || processInfos.isEmpty()) {
            AppMethodBeat.o(106571);
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                AppMethodBeat.o(106571);
                return true;
            }
        }
        AppMethodBeat.o(106571);
        return false;
    }

    /**
     * Once registered is true, the next run of PushRegisterTask stops reposting itself.
     */
    public static void markRegistered() {
        AppMethodBeat.i(106570);
        registered = true;
        AppMethodBeat.o(106570);
    }
}
