/*
 * Base application delegate: it stores itself statically in onCreate, tracks the top activity
 * weakly and routes memory callbacks. onBaseContextAttached runs first and attaches the context
 * holder and installs multidex. onCreate then returns early for the quick-start process. Otherwise
 * it registers the activity lifecycle detacher and initialises the runtime and HTTP helpers. init
 * runs the subclass initApp once, until exitApp clears the flag and starts an ExitCleanupTask
 * thread, which ends by calling exitAppInThread.
 */
package app.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.ximalaya.ting.android.opensdk.httputil.BaseCall;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;
import com.ximalaya.ting.android.opensdk.util.Logger;
import com.ximalaya.ting.android.xdeviceframework.util.ActivityManagerDetacher;
import com.ximalaya.ting.android.xdeviceframework.util.AppRuntimeUtil;
import com.ximalaya.ting.android.xdeviceframework.util.BaseContextHolder;
import com.ximalaya.ting.android.xdeviceframework.util.MemoryUtil;

import java.lang.ref.WeakReference;

public abstract class BaseAppLike extends DefaultApplicationLike {
    /**
     * 全局上下文
     */
    public static BaseAppLike mAppInstance;
    /**
     * Kept weak so a destroyed activity is not held alive. It is written by setTopActivity and
     * read by getTopActivity.
     */
    private static WeakReference<Activity> mTopActivityReference;
    protected boolean hasInit = false;//是否初始化过

    /**
     * Wall-clock start in milliseconds. It is set in onBaseContextAttached and overwritten in
     * onCreate.
     */
    public static long startTime;

    /**
     * Set only in onCreate, on API 14 and above, outside the quick-start process. getAppCount
     * returns 0 while it is null, and add and removeAppStatusListener need it to exist.
     */
    private ActivityManagerDetacher mActivityManagerDetacher;


    public BaseAppLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                            long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag,
                applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * 获取系统上下文
     */
    public static final Application getMyApplicationContext() {
        // Requires onCreate to have set mAppInstance first.
        return mAppInstance.getApplication();
    }

    /**
     * 获取当前栈顶activity 如果activity已经为null，finish返回null
     */
    @Nullable
    public static Activity getTopActivity() {
        if (mTopActivityReference == null) return null;
        Activity activity = mTopActivityReference.get();
        if (activity == null) return null;
        // A finishing activity is treated as gone and returns null, the same as a cleared
        // reference.
        if (activity.isFinishing()) {
            return null;
        }
        return activity;
    }

    /**
     * 设置当前activity
     */
    public static void setTopActivity(Activity activity) {
        mTopActivityReference = new WeakReference<>(activity);
    }

    public void addAppStatusListener(ActivityManagerDetacher.AppStatusListener listener) {
        mActivityManagerDetacher.addAppStatusListener(listener);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        BaseContextHolder.attach(base);
        startTime = System.currentTimeMillis();

        // Installing secondary dex files here, before onCreate, lets later startup code load
        // classes from them.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before quickStart, which reaches getMyApplicationContext through mAppInstance.
        mAppInstance = this;
        Logger.log("SafeStartManager___启动");
        startTime = System.currentTimeMillis();

        // :mini进程
        if (quickStart()) {
            return;
        }

        // registerActivityLifecycleCallbacks exists from API 14, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mActivityManagerDetacher = new ActivityManagerDetacher();
            getMyApplicationContext().registerActivityLifecycleCallbacks(mActivityManagerDetacher);
        }
        Logger.d("loadDex", "BaseApplication oncreate");

        // Switches Arrays and Collections sorting to legacy merge sort, which does not throw when
        // a comparator breaks its contract the way TimSort can.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        AppRuntimeUtil.init(getMyApplicationContext());
        BaseCall.init(getMyApplicationContext());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public int getAppCount() {
        return mActivityManagerDetacher != null ? mActivityManagerDetacher.getAppCount() : 0;
    }

    public String getCurProcessName(Context context) {
        return BaseUtil.getCurProcessName(getMyApplicationContext());
    }

    public void init() {
        //注意hasInit标志位只用于标识首次初始化，后面会在退出时重置！
        if (hasInit) return;
        hasInit = true;
        initApp();
    }

    /**
     * init的具体实现请到实例子类实现
     */
    public abstract void initApp();

    /**
     * 判断是否是主进程|主工程
     *
     * @return true:是
     */
    public boolean isMainProcesses() {
        String curProcessName = BaseUtil.getCurProcessName(getMyApplicationContext());
        // The main process is the one whose name equals the package name. A null name gives false.
        if (getMyApplicationContext().getPackageName().equals(curProcessName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 应用退出，在子线程中执行相应的数据回收
     */
    public void exitApp() {
        // Cleared first so that a later init call runs initApp again.
        hasInit = false;
        // The current play URL is read on the calling thread and handed to the cleanup task for
        // the player cache clear.
        final String playUrl = XmPlayerManager.getInstance(getMyApplicationContext())
                .getCurPlayUrl();
        new Thread(new ExitCleanupTask(this, playUrl)).start();
    }
    /**
     * Called at the end of ExitCleanupTask on its worker thread. It is empty here, so subclasses
     * can override it.
     */
    public void exitAppInThread(){

    }

    public void removeAppStatusListener(ActivityManagerDetacher.AppStatusListener listener) {
        mActivityManagerDetacher.removeAppStatusListener(listener);
    }

    /**
     * 内存不足时，释放资源
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger.logToSd("Application onTrimMemoryLog level:" + level);
        if (quickStart()) {
            return;
        }
        String curProcessName = getCurProcessName(getMyApplicationContext());
        // Only the moderate and complete trim levels free memory, and only in the main process.
        // Other levels and processes just log.
        if ((level == ComponentCallbacks2.TRIM_MEMORY_MODERATE || level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
                && getMyApplicationContext().getPackageName().equals(curProcessName)) {
            MemoryUtil.releaseMemory(getMyApplicationContext().getApplicationContext());
        }
    }

    /**
     * 内存不足的时候，释放内存
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.logToSd("Application onLowMemoryLog");
        if (quickStart()) {
            return;
        }
        String curProcessName = getCurProcessName(getMyApplicationContext());
        // Only below API 14, where onTrimMemory is not delivered, does low memory release here.
        // Newer versions release through onTrimMemory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH
                && getMyApplicationContext().getPackageName().equals(curProcessName)) {
            MemoryUtil.releaseMemory(getMyApplicationContext().getApplicationContext());
        }
    }

    public boolean quickStart() {
        String process = getCurProcessName(getMyApplicationContext());
        // Example: a process named app:mini returns true and app returns false. A null or empty
        // name also counts as quick start, so full setup is skipped.
        if (!TextUtils.isEmpty(process) && !process.contains(":mini")) {
            return false;
        }
        Logger.d("loadDex", ":mini start!");
        return true;
    }

    public abstract void startWebViewActivity(String url, String shareContent);
}
