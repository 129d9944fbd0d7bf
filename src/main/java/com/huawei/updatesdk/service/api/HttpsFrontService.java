/*
 * A TaskRequestInfo that carries a URL and a body and adds nothing of its own.
 */
package com.huawei.updatesdk.service.api;

/**
 * 应用市场前端服务的请求（接口名 client.https.front）
 */
public class HttpsFrontService extends TaskRequestInfo {
    public HttpsFrontService(String url, String body) {
        super(url, body);
    }
}
