package com.sina.weibo.sdk.web.request;

/**
 * 网页授权的请求参数；needs a pre-task (for example a picture upload) before the page loads
 */
public class WebRequestParam {
    public interface TaskCallback {
        void onComplete(String respCode);

        void onError(String message);
    }

    private final String url;

    public WebRequestParam(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** 加载页面前需完成的任务，默认没有，直接完成 */
    public void doExtraTask(TaskCallback callback) {
        callback.onComplete("0");
    }
}
