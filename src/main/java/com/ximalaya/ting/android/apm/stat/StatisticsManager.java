/*
 * Routes each stat record for a module by its config and sampling state: the record is stored
 * locally, logged through XmLogger, or dropped, and a module outside the sample is released.
 * IndicatorDataStruct keeps a running sum and count for one type and sub-type and logs their
 * average as an "AVG" record.
 */
package com.ximalaya.ting.android.apm.stat;

import com.ximalaya.ting.android.apm.ConfigManager;
import com.ximalaya.ting.android.apm.XmApm;
import com.ximalaya.ting.android.apmbase.ModuleConfig;
import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

public class StatisticsManager {
    private static final String TAG = "StatisticsManager";

    public void stat(String moduleName, String type, String subType, AbsStatData data) {
        AppMethodBeat.i(6216);
        ModuleConfig config = ConfigManager.getInstance().getConfigForModule(moduleName);
        if (config == null) {
            AppMethodBeat.o(6216);
            return;
        }
        // Pre-sampling applies only when both the module config and the record ask for it.
        boolean preSampled = config.isPreSample() && data.needPreSample();

        boolean shouldRealSample = XmApm.getInstance().checkModuleUpload(moduleName);
        Logger.i(TAG, "check upload for module : " + moduleName + " is " + shouldRealSample);

        // Sampled-in or fully sampled records that need statistics go to local storage. Other
        // sampled records are logged directly, and also stored when pre-sampled. Records outside
        // the sample are neither stored nor logged.
        if (data.shouldUpload()) {
            if (shouldRealSample || data.fullSampling()) {
                if (data.needStatistic()) {
                    LocalFileManager.getInstance().storeData(type, subType, data);
                } else {
                    XmLogger.log(type, subType, data.serialize());
                    //如果预采样
                    if (preSampled) {
                        LocalFileManager.getInstance().storeData(type, subType, data);
                    }
                }
            } else {
                //IOLeak特殊处理，不释放模块
                if ("io_leak".equals(subType)) {
                    AppMethodBeat.o(6216);
                    return;
                }
                // Outside the sample the module is released by name, except for io_leak records,
                // which return above and keep their module.
                XmApm.getInstance().releaseModuleByName(moduleName);
            }
        } else {
            //不上报，存储到文件
            LocalFileManager.getInstance().storeData(type, subType, data);
        }
        AppMethodBeat.o(6216);
    }

    static class IndicatorDataStruct {
        private final String mType;
        private final String mModuleName;
        private final String mSubType;
        private int mCount = 0;
        private AbsStatData mMin;
        private AbsStatData mMax;
        private AbsStatData mSum;


        IndicatorDataStruct(String moduleName, String type, String subType) {
            mModuleName = moduleName;
            mType = type;
            mSubType = subType;
        }

        void updateData(AbsStatData data) {
            AppMethodBeat.i(6240);
            if (data == null) {
                AppMethodBeat.o(6240);
                return;
            }
            // mCount and mSum change together, so mCount is at least 1 whenever mSum is non-null,
            // and upload never divides by zero.
            mCount++;
            if (mSum == null) {
                // The first record itself becomes the sum, and later records are combined into it
                // with add.
                mSum = data;
            } else {
                mSum = mSum.add(data);
            }
            AppMethodBeat.o(6240);
        }

        void upload() {
            AppMethodBeat.i(6241);
            if (mSum == null || !mSum.shouldUpload()) {
                AppMethodBeat.o(6241);
                return;
            }
            // The average is the sum scaled by 1/mCount. Three records summing to 30 give
            // multiply(0.333...), which is about 10.
            AbsStatData result = mSum.multiply(1.0f / mCount);
            if (result != null) {
                result.setIndicator("AVG");
                XmLogger.log(mType, mSubType, result.serialize());
            }
            AppMethodBeat.o(6241);
        }
    }

}
