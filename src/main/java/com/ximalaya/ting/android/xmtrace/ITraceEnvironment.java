/*
 * Callbacks the host supplies to the tracing code: the master and collection switches, batch size,
 * user id, shared header and extension maps, A/B strings, a log sink and a per-domain HTTP client.
 */
package com.ximalaya.ting.android.xmtrace;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 宿主为埋点提供的环境：开关、用户、公共参数、网络与日志通道
 */
public interface ITraceEnvironment {
    /** 埋点总开关，关闭时不初始化 */
    boolean open();

    /** 服务端未下发前的采集开关 */
    boolean isTraceEnabled();

    /** 累积多少条后批量上传 */
    int getPushSize();

    void statistic(String type, String subType, Map<String, Object> params);

    void duration(long duration, String eventId);

    /** 不走默认上传时，事件 JSON 交给宿主的日志 */
    void log(String type, String subType, String json);

    /**
     * The host's current user id; TraceConfig separately keeps a uid taken from its Builder.
     */
    long getUid();

    /**
     * Extra key-value pairs from the host; Global has an ext field of the same map type.
     */
    Map<String, String> getExt();

    Map<String, String> getHeader();

    String getClientAb();

    String getServerAb();

    /** 宿主为该域名提供的网络客户端，返回 null 时使用默认客户端 */
    OkHttpClient getOkHttpClient(String domain);
}
