/*
 * Routes analytics records to per-environment KSupportClientWrap clients held by one process-wide
 * instance. Callers first register each InfocSupportHelper through init, which builds a client
 * keyed by the helper's env key. After that, the static report methods flatten a key/value map
 * into a query-style string, check lengths, and hand the string to the client registered under the
 * given key. Each accepted record is also passed to InfocLog.log. Reports made before the first
 * init are dropped without error.
 */
package com.sdk.orion.ui.baselibrary.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.cmcm.support.ISupportCallback;
import com.cmcm.support.ISupportContext;
import com.cmcm.support.KSupportClientWrap;
import com.cmcm.support.KSupportEnv;
import com.cmcm.support.KSupportPublicBean;
import com.sdk.orion.orion.OrionClient;

import java.util.HashMap;
import java.util.Map;

public class SupportWrapper {

    private static final String TAG = SupportWrapper.class.getSimpleName();
    /**
     * Only gates the error logs written when a table name or data string is rejected.
     */
    private static boolean DEBUG = true;

    @SuppressLint("StaticFieldLeak")
    private static SupportWrapper mSupportWrapper = null;
    private static ISupportCallback mCallback = null;

    /**
     * application context
     */
    private Context mContext = null;

    private Map<String, InfocSupportHelper> mSupportHelper = null;

    /**
     * KSupport wrapper
     */
    private Map<String, KSupportClientWrap> mSupportClients = null;

    /**
     * Synchronized so concurrent first calls create a single instance. The Context is used only on
     * the first call; later calls keep the stored one and just register another helper.
     * Registering the same env key again replaces both its helper and its client.
     */
    public static synchronized void init(InfocSupportHelper helper, Context app) {
        if (mSupportWrapper == null) {
            mSupportWrapper = new SupportWrapper(app);
        }
        Log.d(TAG, "init envKey:" + helper.getEnvKey());
        mSupportWrapper.init(helper);
    }

    private SupportWrapper(Context app) {
        super();

        if (app == null) {
            throw new RuntimeException("Invalid Context for SupportWrapper");
        }

        mSupportClients = new HashMap<>();
        mSupportHelper = new HashMap<>();

        this.mContext = app;
    }


    /**
     * 数据统计 调用
     *
     * @param tableName 表名
     * @param data      key/value
     */
    public static void report(String tableName, Map<String, String> data) {
        // Uses env key "host" and queued rather than immediate delivery, so a client must already
        // be registered under "host".
        report("host", tableName, data, false);//队列，默认值
    }


    /**
     * Joins entries as key=value pairs separated by '&', in the map's iteration order, and removes
     * the trailing '&'; for example {a=1, b=2} gives "a=1&b=2". An empty map yields "", which
     * reportData then rejects.
     */
    private static String mapToStr(Map<String, String> map) {
        StringBuilder sB = new StringBuilder();
        for (Map.Entry<String, String> next : map.entrySet()) {
            sB.append(next.getKey());
            sB.append("=");
            sB.append(next.getValue());
            sB.append("&");
        }

        if (sB.length() > 1)
            sB.deleteCharAt(sB.length() - 1);
        return sB.toString();
    }


    private void reportData(String key, String tableName, String data, boolean imtime) {
        // Table names shorter than 5 characters and data shorter than 4 characters are dropped.
        // For example "a=1" (3 chars) is rejected, while "ab=1" passes.
        if (tableName == null || tableName.length() < 5) {

            if (DEBUG) {
                Log.e(TAG, "Invalid tableName");
            }

            return;
        }
        if (data == null || data.length() < 4) {

            if (DEBUG) {
                Log.e(TAG, "Invalid data");
            }

            return;
        }

        KSupportClientWrap clientWrap = mSupportClients.get(key);
        clientWrap.report(data, tableName, imtime);
        // parseBoolean("true") is always true, so every record handed to the client is also
        // written through InfocLog.
        if (Boolean.parseBoolean("true")) {
            InfocLog.log(OrionClient.getOrionContext(), tableName, data);
        }
    }


    /**
     * 数据统计 调用
     *
     * @param key       上报的key
     * @param tableName 表名
     * @param data      key/value
     * @param imtime    是否实时上报，若true 立即上报，若false 按照tableName 队列上报
     */
    public static void report(String key, String tableName, Map<String, String> data, boolean imtime) {

        String dataStr = mapToStr(data);
        report(key, tableName, dataStr, imtime); //队列，默认值
    }

    public static void report(String key, String tableName, String data, boolean imtime) {
        // Reads the static field once into a local so the null check and the call see the same
        // instance. When init has not run yet, the report is skipped.
        SupportWrapper wrapper = mSupportWrapper;
        if (wrapper != null) {
            wrapper.reportData(key, tableName, data, imtime);
        }
    }

    private static ISupportCallback mStaticCallback = new ISupportCallback() {

        @Override
        public void onPrintLog(String log) {
            if (mCallback != null)
                mCallback.onPrintLog(log);
        }

    };


    /**
     * 初始化 SDK 相关参数
     */
    private void init(final InfocSupportHelper supportHelper) {
        // The ISupportContext below asks the helper on each callback, so env and public data
        // reflect the helper's values when the client asks, not when it was registered. It
        // supplies a null public bean and always reports debug mode.
        KSupportClientWrap client = new KSupportClientWrap();
        client.init(new ISupportContext() {

            @Override
            public Context getApplicationContext() {
                return mContext;
            }

            @Override
            public KSupportEnv.Environment getEnv() {
                return supportHelper.getEnv();
            }

            @Override
            public KSupportPublicBean getPublicBean() {
                return null;
            }

            @Override
            public Boolean isDebugMode() {
                return Boolean.parseBoolean("true");
            }

            @Override
            public String getPublicData() {
                return supportHelper.getPublicData();
            }
        }, mStaticCallback);

        // Both maps use the same env key, so reportData finds the client by the key passed to
        // report.
        mSupportHelper.put(supportHelper.getEnvKey(), supportHelper);
        mSupportClients.put(supportHelper.getEnvKey(), client);

    }

}
