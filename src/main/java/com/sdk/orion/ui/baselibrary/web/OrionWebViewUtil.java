package com.sdk.orion.ui.baselibrary.web;

import android.app.Activity;
import android.webkit.URLUtil;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.utils.PublicMethod;

/**
 * 网页中的链接: http(s) 留给网页自己加载, ovs:// 交给宿主跳转, tel: 打电话
 */
public class OrionWebViewUtil {

    private static final String HOST_JUMP_SCHEME = "ovs://";

    public static boolean canJumpForWeb(String url) {
        return url != null && url.startsWith(HOST_JUMP_SCHEME);
    }

    /**
     * @return 链接已在网页之外处理时为 true
     */
    public static boolean checkUrl(Activity activity, String url) {
        // URLUtil.isNetworkUrl accepts http and https, so these return false and the page loads
        // them itself.
        if (URLUtil.isNetworkUrl(url)) {
            return false;
        }
        if (canJumpForWeb(url)) {
            BaseApp.HostJumpListener listener = BaseApp.getInstance().getHostJumpListener();
            if (listener != null) {
                listener.onClick(url);
            }
            return true;
        }
        if (url.startsWith("tel:")) {
            PublicMethod.call(activity, url);
            return true;
        }
        return false;
    }
}
