package com.sdk.orion.utils;

/**
 * EventBus 事件. 本身携带一个待处理的链接 (url)
 */
public class EventTag {

    public String url;

    /**
     * token 失效, 需要重新登录
     */
    public static class TokenInvalidLogout {
    }

    /**
     * 外部唤起应用时携带的链接 (粘性事件)
     */
    public static class EventArousal {
        public String urlArousal;

        public EventArousal(String urlArousal) {
            this.urlArousal = urlArousal;
        }
    }
}
