/*
 * Measures how long the app takes to start from instrumentation callbacks, and reports it once.
 * After init registers a listener with AppMethodBeat, each activity create event records the first
 * activity's name and the activity's uptime at creation. Focus events decide when startup ends:
 * with one startup activity its first focus ends it, and with more the first activity's focus time
 * is stored and the next focus of another activity ends it. At that point the application,
 * first-activity and second-activity costs are summed into a StartUpUploadItem. The item is
 * dropped if any part is negative or above one minute, and otherwise passed to the module logger
 * when the module config is enabled.
 */
package com.ximalaya.ting.android.apm.startup;

import android.os.SystemClock;
import android.support.v4.util.ArrayMap;

import com.ximalaya.ting.android.apmbase.ModuleConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmuimonitorbase.listeners.IAppMethodBeatListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StartUpRecord
{
    /**
     * Set by activityOnCreate to the first activity created once the application onCreate end time
     * is non-zero; later activities never replace it.
     */
    public static String sFirstActivityName;
    /**
     * 第一个activity获得焦点的时间
     */
    public static long sFirstActivityFocusTime = 0;
    /**
     * 第一个activity获焦点的方法是否调用进来
     */
    private static boolean sFirstActivityFocusCalled = false;


    /**
     * Upper bound in milliseconds (1 * 60 * 1000 = 60000, one minute) for every cost; a larger or
     * negative value drops the whole record.
     */
    public static final long BAD_TIME_DURATION = 1 * 60 * 1000;
    /**
     * Assigned before the total-cost check, so it can hold an item that was never reported.
     */
    public static StartUpUploadItem startUpUploadItem;
    /**
     * Lets the logger call run at most once per process.
     */
    static boolean hasReportData;
    /**
     * 是否启动完成
     */
    private static boolean sStartUpFinished = false;

    /**
     * 是否是第一次启动，即是否安装后首次启动；由外界赋值
     */
    private static boolean isFirstStarUp = false;
    /**
     * 是否是新版首次启动；由外界赋值
     */
    private static boolean isNewVersionStart = false;

    /**
     * activity 启动的时间
     */
    private static Map<String, Long> sActivityStartTime = new ArrayMap<>();

    /**
     * 启动过程中需要关注的插桩方法记录
     */
    private static List<MethodMonitorItem> sMethodMonitorList = new ArrayList<>();

    /**
     * Forwards the two AppMethodBeat callbacks to the static handlers below; it is registered only
     * by init.
     */
    private static IAppMethodBeatListener sIAppMethodBeatListener = new IAppMethodBeatListener()
    {
        @Override
        public void onActivityFocused(String activity)
        {
            activityHasFocus(activity);
        }

        @Override
        public void onActivityOnCreate(String activity)
        {
            activityOnCreate(activity);
        }
    };

    private static boolean hasInit = false;

    /**
     * The hasInit flag makes repeated calls register the listener just once.
     */
    public static void init()
    {
        if (!hasInit)
        {
            AppMethodBeat.getInstance().addListener(sIAppMethodBeatListener);
            hasInit = true;
        }


    }

    public static void release()
    {

    }

    /**
     * activity 获得焦点时统计启动耗时并上报
     */
    private static void activityHasFocus(String activity)
    {
        // Ignores focus after startup has ended, before application onCreate has recorded its end
        // time, or when the startup activity list is empty.
        if (sStartUpFinished ||
                AppMethodBeat.applicationOnCreateEndTime == 0 ||
                StartUpActivities.startUpActivities.size() == 0)
        {
            return;
        }

        // With a single startup activity, its focus alone ends startup and the second-activity
        // cost is zero.
        if (StartUpActivities.startUpActivities.size() == 1)
        {
            // Set before the checks below, so a failed check still ends measurement; later focus
            // events return at the guard above.
            sStartUpFinished = true;
            // 首个Activity,组装StartUpData对象
            if (null != sFirstActivityName && sFirstActivityName.equals(activity))
            {
                // For example, attachBaseContext at 1000 and onCreate end at 1500 give 500 ms; any
                // value outside 0..60000 stops here with no report.
                long applicationStartCost =
                        AppMethodBeat.applicationOnCreateEndTime - AppMethodBeat.attachBaseContextStartTime;
                if (applicationStartCost > BAD_TIME_DURATION || applicationStartCost < 0)
                {
                    return;
                }
                long firstActivityStartCost = -1;
                Long firstActivityStartTime = sActivityStartTime.get(sFirstActivityName);
                if (firstActivityStartTime != null)
                {
                    // Runs from the first activity's onCreate to now, which is its focus, both on
                    // uptime; it stays -1 if no create time was recorded, and the next check
                    // rejects that.
                    firstActivityStartCost = SystemClock.uptimeMillis() - firstActivityStartTime;
                }

                if (firstActivityStartCost > BAD_TIME_DURATION || firstActivityStartCost < 0)
                {
                    return;
                }

                // 第二个activity设置为0
                long secondActivityStartCost = 0;

                startUpUploadItem = new StartUpUploadItem();
                // Wall-clock time of the report, unlike the uptime-based costs.
                startUpUploadItem.setStartTime(System.currentTimeMillis());
                startUpUploadItem.setApplicationStartCost(applicationStartCost);
                startUpUploadItem.setFirstActivityStartCost(firstActivityStartCost);
                startUpUploadItem.setSecondActivityStartCost(secondActivityStartCost);

                // For example, 500 + 800 + 0 = 1300 ms; a total of zero is rejected as well.
                long totalStartCost = startUpUploadItem.getApplicationStartCost()
                        + startUpUploadItem.getFirstActivityStartCost()
                        + startUpUploadItem.getSecondActivityStartCost();


                if (totalStartCost > BAD_TIME_DURATION || totalStartCost <= 0)
                {
                    return;
                }
                startUpUploadItem.setTotalStartCost(totalStartCost);
                startUpUploadItem.setStartUpType(getStartType());
                if (sMethodMonitorList.size() > 0)
                {
                    // The item keeps this same list object, and nothing more is added because
                    // saveStartUpTraceMethod returns once sStartUpFinished is set.
                    startUpUploadItem.setMethodMonitorItems(sMethodMonitorList);
                }

                // 用于数据上传
                ModuleConfig moduleConfig = ApmStartUpModule.sModuleConfig;
                // Reports only when a module config exists and is enabled, and only once.
                if (moduleConfig != null && moduleConfig.isEnable() && !hasReportData)
                {
                    hasReportData = true;
                    if (SLog.isDebuggable())
                    {
                        SLog.d("startup", "startUpUploadItem:" + (startUpUploadItem != null ?
                                startUpUploadItem.serialize() : "startUpUploadItem is null"));
                    }
                    if (ApmStartUpModule.mIModuleLogger != null)
                    {
                        ApmStartUpModule.mIModuleLogger.log("startup", "apm",
                                "startup", startUpUploadItem);
                    }

                }
            }
        } else
        {
            // With several startup activities, the first activity's focus only stamps a time; the
            // focus of any other activity ends startup.
            if (null != sFirstActivityName && sFirstActivityName.equals(activity))
            {
                // 只记录第一次获得焦点的时间
                if (sFirstActivityFocusCalled)
                {
                    return;
                }

                sFirstActivityFocusCalled = true;
                sFirstActivityFocusTime = SystemClock.uptimeMillis();
            } else
            {
                sStartUpFinished = true;
                // 第二个Activity,组装StartUpData对象
                long secondActivityHasFocusTime = SystemClock.uptimeMillis();

                // If the first activity never got focus, the second activity's create time is used
                // as its focus time, so the first cost becomes the gap between the two onCreate
                // calls, e.g. 2300 - 1500 = 800.
                if (sFirstActivityFocusTime == 0)
                {
                    Long secondActivityStartTime = sActivityStartTime.get(activity);
                    if (secondActivityStartTime == null)
                    {
                        return;
                    }

                    sFirstActivityFocusTime = secondActivityStartTime;
                }

                long applicationStartCost =
                        AppMethodBeat.applicationOnCreateEndTime - AppMethodBeat.attachBaseContextStartTime;
                if (applicationStartCost > BAD_TIME_DURATION || applicationStartCost < 0)
                {
                    return;
                }
                long firstActivityStartCost = -1;
                Long firstActivityStartTime = sActivityStartTime.get(sFirstActivityName);
                if (firstActivityStartTime != null)
                {
                    // Measured to the stored focus time rather than to now, because now is the
                    // second activity's focus.
                    firstActivityStartCost = sFirstActivityFocusTime - firstActivityStartTime;
                }

                if (firstActivityStartCost > BAD_TIME_DURATION || firstActivityStartCost < 0)
                {
                    return;
                }

                long secondActivityStartCost = -1;
                Long secondActivityStartTime = sActivityStartTime.get(activity);
                if (secondActivityStartTime != null)
                {
                    // For example, created at 2300 and focused at 3100 gives 800 ms.
                    secondActivityStartCost = secondActivityHasFocusTime - secondActivityStartTime;
                }

                if (secondActivityStartCost > BAD_TIME_DURATION || secondActivityStartCost < 0)
                {
                    return;
                }

                startUpUploadItem = new StartUpUploadItem();
                startUpUploadItem.setStartTime(System.currentTimeMillis());
                startUpUploadItem.setApplicationStartCost(applicationStartCost);
                startUpUploadItem.setFirstActivityStartCost(firstActivityStartCost);
                startUpUploadItem.setSecondActivityStartCost(secondActivityStartCost);

                long totalStartCost = startUpUploadItem.getApplicationStartCost()
                        + startUpUploadItem.getFirstActivityStartCost()
                        + startUpUploadItem.getSecondActivityStartCost();

                if (totalStartCost > BAD_TIME_DURATION || totalStartCost <= 0)
                {
                    return;
                }

                startUpUploadItem.setTotalStartCost(totalStartCost);
                startUpUploadItem.setStartUpType(getStartType());
                if (sMethodMonitorList.size() > 0)
                {
                    startUpUploadItem.setMethodMonitorItems(sMethodMonitorList);
                }

                // 用于数据上传
                ModuleConfig moduleConfig = ApmStartUpModule.sModuleConfig;
                if (moduleConfig != null && moduleConfig.isEnable() && !hasReportData)
                {
                    hasReportData = true;
                    if (SLog.isDebuggable())
                    {
                        SLog.d("startup", "startUpUploadItem:" + (startUpUploadItem != null ?
                                startUpUploadItem.serialize() : "startUpUploadItem is null"));
                    }
                    if (ApmStartUpModule.mIModuleLogger != null)
                    {
                        ApmStartUpModule.mIModuleLogger.log("startup",
                                "apm", "startup", startUpUploadItem);
                    }

                }

            }

        }
    }


    public static StartUpUploadItem getStartUpUploadItem()
    {
        return startUpUploadItem;
    }

    public static boolean isIsFirstStarUp()
    {
        return isFirstStarUp;
    }

    /**
     * 设置是否是第一次进入，或者新版第一次进入
     */
    public static void setIsFirstStarUp(boolean firstStarUp, boolean newVersionStart)
    {
        // Both flags are read only by getStartType when a record is built, so they must be set
        // before the focus event that ends startup.
        isFirstStarUp = firstStarUp;
        isNewVersionStart = newVersionStart;
    }

    /**
     * 记录activity 创建时间
     */
    private static void activityOnCreate(String activity)
    {
        SLog.d("startup", "activityOnCreate " + activity);
        if (sStartUpFinished || AppMethodBeat.applicationOnCreateEndTime == 0 ||
                StartUpActivities.startUpActivities.size() == 0)
        {
            return;
        }
        // Only the first qualifying create names the first activity; if the same activity is
        // created again, its start time in the map is overwritten.
        if (sFirstActivityName == null)
        {
            sFirstActivityName = activity;
        }
        sActivityStartTime.put(activity, SystemClock.uptimeMillis());
    }

    /**
     * Collects instrumented method timings until startup ends; after that the list is shared with
     * the uploaded item.
     */
    public static void saveStartUpTraceMethod(String name, long start, long end)
    {
        if (sStartUpFinished)
        {
            return;
        }

        sMethodMonitorList.add(new MethodMonitorItem(name, start, end));
    }

    /**
     * First install takes precedence over a new-version start when both flags are set.
     */
    private static int getStartType()
    {
        if (isFirstStarUp)
        {
            return StartUpUploadItem.FIRST_INSTALL_START_UP;

        } else if (isNewVersionStart)
        {
            return StartUpUploadItem.NEW_VERSION_START_UP;

        } else
        {
            return StartUpUploadItem.NORMAL_START_UP;
        }
    }
}
