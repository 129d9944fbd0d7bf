/*
 * Holds the SDK's process-wide state: a static application Context set by init, a host-supplied
 * HostJumpListener kept on a lazily created singleton, and a check of whether this app's process
 * is in the foreground. init must run before getAppContext or isForegroundIsMyApplication can give
 * a useful answer. Until then the context is null and the foreground check returns false.
 */
package com.sdk.orion.ui.baselibrary;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.report.HostInfocEnv;
import com.sdk.orion.ui.baselibrary.sharedpref.SpeakerSharePreferences;
import com.sdk.orion.ui.baselibrary.web.WebOrderCallback;

import java.util.List;

/**
 * SDK 的全局入口: 应用上下文, 宿主跳转监听, 前台判断
 */
public class BaseApp {

    /**
     * This field is public and static, so any code can read or overwrite it. init stores the
     * application context rather than the context it was passed, so an Activity given to init is
     * not retained here.
     */
    public static Context mContext;

    private HostJumpListener mHostJumpListener;

    /**
     * 宿主处理 SDK 内部无法处理的跳转 (ovs:// 链接, H5 链接, 下单, 微信请求)
     */
    public interface HostJumpListener {
        boolean onClick(String url);

        void onOrder(Activity activity, XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean, WebOrderCallback callback);

        boolean onWeChatReq(int type, String data);
    }

    private BaseApp() {
    }

    public static BaseApp getInstance() {
        return ProviderHolder.INSTANCE;
    }

    /**
     * SDK 初始化时调用, 之后 mContext, SDK 的 SharedPreferences 与宿主的数据上报通道可用
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
        SpeakerSharePreferences.init();
        // The instance is constructed and then dropped, so whatever setup it does happens in its
        // constructor.
        new HostInfocEnv();
    }

    public static Context getAppContext() {
        return mContext;
    }

    public HostJumpListener getHostJumpListener() {
        return mHostJumpListener;
    }

    public void setHostJumpListener(HostJumpListener listener) {
        mHostJumpListener = listener;
    }

    /**
     * 当前进程是否在前台
     */
    public boolean isForegroundIsMyApplication() {
        if (mContext == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // This call may return null. A null list and a list with no matching process name both
        // yield false.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Only the entry whose process name equals the package name counts, so processes with
            // other names are skipped.
            if (info.processName.equals(mContext.getPackageName())) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * With the holder idiom, the class loader creates INSTANCE on the first getInstance call, and
     * that creation is thread-safe.
     */
    private static class ProviderHolder {
        private static final BaseApp INSTANCE = new BaseApp();
    }
}
