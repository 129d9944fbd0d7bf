package com.sdk.orion.ui.baselibrary.utils;

import com.sdk.orion.utils.EventTag;

import org.greenrobot.eventbus.EventBus;

/**
 * SDK 的跳转: 链接 (ovs://... 或 H5 地址) 以 EventTag 发给宿主, 由宿主打开对应的页面
 */
public class JumpUtil {

    public static void goToWhere(String url) {
        EventTag tag = new EventTag();
        tag.url = url;
        EventBus.getDefault().post(tag);
    }

    /**
     * 外部唤起应用时的链接: 作为粘性事件保留, 待首页就绪后再处理
     */
    public static void goToH5Where(String url) {
        EventBus.getDefault().postSticky(new EventTag.EventArousal(url));
    }
}
