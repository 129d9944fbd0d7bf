/*
 * Holds one startup measurement: its start timestamp, start type, three phase costs, their total
 * and an optional list of method timings, and converts it to and from JSON. toJsonString writes
 * the values as flat keys plus a methodMonitorItem array of objects with methodName,
 * methodStartTime and methodCostTime. fromJson reads the same keys back, so the two must stay in
 * step. serialize returns that JSON, and StartUpRecord prints it in debug logs.
 */
package com.ximalaya.ting.android.apm.startup;

import android.support.annotation.NonNull;

import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartUpUploadItem extends AbsStatData
{
    /**
     * Start type codes chosen by StartUpRecord.getStartType; fromJson reads 0 for a missing key,
     * which matches none of them.
     */
    public static final int NORMAL_START_UP =  1;
    public static final int FIRST_INSTALL_START_UP = 2;
    public static final int NEW_VERSION_START_UP = 3;

    private int startUpType = NORMAL_START_UP;
    /**
     * 启动时间点
     */
    private long startTime = 0;
    /**
     * 应用启动时间
     */
    private long applicationStartCost = 0;
    /**
     * 第一个页面出现的时间
     */
    private long firstActivityStartCost = 0;
    /**
     * 第二个页面出现的时间，只有一个启动页面时值为0
     **/
    private long secondActivityStartCost = 0;

    /**
     * Sum of the three costs as computed by StartUpRecord; the cost setters do not recompute it,
     * so it must be set on its own.
     */
    private long totalStartCost = 0;

    /**
     * Null when no method timings were set or read; StartUpRecord passes its own list here rather
     * than a copy.
     */
    private List<MethodMonitorItem> mMethodMonitorItems;

    /**
     * Returns null when the string is not a JSON object, because the item is created only after
     * parsing succeeds; missing keys read as 0 or an empty name.
     */
    public static StartUpUploadItem fromJson(String json)
    {

        StartUpUploadItem startUpUploadItem = null;
        try
        {

            JSONObject object = new JSONObject(json);
            startUpUploadItem = new StartUpUploadItem();
            startUpUploadItem.setStartTime(object.optLong("startTime"));
            startUpUploadItem.setStartUpType(object.optInt("startUpType"));
            startUpUploadItem.setApplicationStartCost(object.optLong("applicationStartCost"));
            startUpUploadItem.setFirstActivityStartCost(object.optLong("firstActivityStartCost"));
            startUpUploadItem.setSecondActivityStartCost(object.optLong("secondActivityStartCost"));
            startUpUploadItem.setTotalStartCost(object.optLong("totalStartCost"));

            if (object.has("methodMonitorItem"))
            {
                // 插桩方法
                JSONArray monitorItemArray = object.optJSONArray("methodMonitorItem");
                // An empty or non-array value leaves the list null, which matches toJsonString
                // leaving out the key for an empty list.
                if (monitorItemArray != null && monitorItemArray.length() > 0)
                {
                    startUpUploadItem.mMethodMonitorItems = new ArrayList<>();
                    for (int index = 0; index < monitorItemArray.length(); index++)
                    {
                        // getJSONObject throws for an element that is not an object, which ends
                        // the loop; the caught exception then returns the item with the entries
                        // read so far.
                        JSONObject itemObject = monitorItemArray.getJSONObject(index);
                        String methodName = itemObject.optString("methodName");
                        long methodStartTime = itemObject.optLong("methodStartTime");
                        long methodCostTime = itemObject.optLong("methodCostTime");
                        MethodMonitorItem methodMonitorItem =
                                new MethodMonitorItem(methodName, methodStartTime, methodCostTime);
                        startUpUploadItem.mMethodMonitorItems.add(methodMonitorItem);
                    }
                }
            }


        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return startUpUploadItem;
    }

    public long getApplicationStartCost()
    {
        return applicationStartCost;
    }

    public long getFirstActivityStartCost()
    {
        return firstActivityStartCost;
    }

    public List<MethodMonitorItem> getMethodMonitorItems()
    {
        return mMethodMonitorItems;
    }

    public long getSecondActivityStartCost()
    {
        return secondActivityStartCost;
    }

    public long getStartTime()
    {
        return startTime;
    }

    public int getStartUpType()
    {
        return startUpType;
    }

    public long getTotalStartCost()
    {
        return totalStartCost;
    }

    public void setApplicationStartCost(long applicationStartCost)
    {
        this.applicationStartCost = applicationStartCost;
    }

    public void setFirstActivityStartCost(long firstActivityStartCost)
    {
        this.firstActivityStartCost = firstActivityStartCost;
    }

    public void setMethodMonitorItems(List<MethodMonitorItem> methodMonitorItems)
    {
        mMethodMonitorItems = methodMonitorItems;
    }

    public void setSecondActivityStartCost(long secondActivityStartCost)
    {
        this.secondActivityStartCost = secondActivityStartCost;
    }

    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public void setStartUpType(int startUpType)
    {
        this.startUpType = startUpType;
    }

    public void setTotalStartCost(long totalStartCost)
    {
        this.totalStartCost = totalStartCost;
    }

    /**
     * A null or empty list leaves out the methodMonitorItem key entirely; on a JSONException the
     * trace is printed and the keys put so far are returned.
     */
    public String toJsonString()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("startTime", startTime);
            object.put("startUpType", startUpType);
            object.put("applicationStartCost", applicationStartCost);
            object.put("firstActivityStartCost", firstActivityStartCost);
            object.put("secondActivityStartCost", secondActivityStartCost);
            object.put("totalStartCost", totalStartCost);

            if (mMethodMonitorItems != null && mMethodMonitorItems.size() > 0)
            {
                JSONArray monitorItemArray = new JSONArray();
                for (MethodMonitorItem methodMonitorItem : mMethodMonitorItems)
                {
                    JSONObject itemObject = new JSONObject();
                    itemObject.put("methodName", methodMonitorItem.getMethodName());
                    itemObject.put("methodStartTime", methodMonitorItem.getMethodStartTime());
                    itemObject.put("methodCostTime", methodMonitorItem.getMethodCostTime());
                    monitorItemArray.put(itemObject);
                }
                object.put("methodMonitorItem", monitorItemArray);
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return object.toString();
    }

    @Override
    public String serialize()
    {
        return toJsonString();
    }

    /**
     * 启动数据不需要统计
     */
    @Override
    public boolean needStatistic()
    {
        return false;
    }

    /**
     * 全链路采样
     */
    @Override
    public boolean fullSampling()
    {
        return true;
    }


    /**
     * Treats every item as equal to any other AbsStatData.
     */
    @Override
    public int compareTo(@NonNull AbsStatData other)
    {
        return 0;
    }
}
