/*
 * Attaches trace data to a view as a DataWrap under one tag key, where the trace framework later
 * reads it. updateViewRecord rewrites the module while keeping the bound data.
 */
package com.ximalaya.ting.android.xmtrace;

import android.view.View;

/**
 * 为控件绑定埋点数据：点击或曝光时由埋点框架从控件的 tag 中读出
 */
public class AutoTraceHelper {

    /**
     * 页面数据在创建页面事件时可能尚未就绪，由提供者在上报前再取一次
     */
    public interface IDataProvider {
        Object getData();
    }

    /**
     * 绑定到控件上的模块名与数据
     */
    public static class DataWrap {
        public final String module;
        public final Object data;

        public DataWrap(String module, Object data) {
            this.module = module;
            this.data = data;
        }
    }

    public static void bindData(View view, String module) {
        bindData(view, module, null);
    }

    public static void bindData(View view, String module, Object data) {
        if (view == null) {
            return;
        }
        // A null module becomes an empty string, and any earlier binding under this key is
        // replaced.
        view.setTag(TraceIds.trace_id_key_bind_trace_data, new DataWrap(module == null ? "" : module, data));
    }

    /**
     * 更新控件的模块名，已绑定的数据保留
     */
    public static void updateViewRecord(View view, String module) {
        if (view == null) {
            return;
        }
        Object old = view.getTag(TraceIds.trace_id_key_bind_trace_data);
        // When the view has no earlier DataWrap, the data becomes null.
        bindData(view, module, old instanceof DataWrap ? ((DataWrap) old).data : null);
    }
}
