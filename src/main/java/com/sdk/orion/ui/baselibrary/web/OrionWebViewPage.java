package com.sdk.orion.ui.baselibrary.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.sdk.orion.ui.baselibrary.BaseApp;

/**
 * SDK 内打开 H5 页面; ovs:// 链接交给宿主处理
 */
public class OrionWebViewPage extends BaseBrowserComponent {

    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";
    private static final String ORION_URL = "ovs://";

    public static void startWebViewActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, OrionWebViewPage.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        // A context that is not an Activity, such as the application, needs a new task to start an
        // activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 标题栏样式的几个开关由宿主主题决定, 这里只打开页面
     */
    public static void startWebViewActivity(Context context, String title, String url, boolean isXiaoBao,
                                            boolean darkStatusBar, boolean hideTitle, boolean showClose) {
        // The style flags are accepted but not used; this overload opens the page exactly as the
        // three-argument one does.
        startWebViewActivity(context, title, url);
    }

    @Override
    protected String getJSName() {
        return "orion";
    }

    @Override
    protected boolean getInterceptUrl(WebView webView, String url) {
        return false;
    }

    @Override
    protected String getUrl() {
        // Null when the page was started without a url extra.
        return getIntent().getStringExtra(KEY_URL);
    }

    @Override
    protected String getOrionUrl() {
        return ORION_URL;
    }

    @Override
    protected void parseOrionUrl(String url) {
        if (BaseApp.getInstance().getHostJumpListener() != null) {
            BaseApp.getInstance().getHostJumpListener().onClick(url);
        }
    }

    @Override
    protected String getSpecifyTitle() {
        return getIntent().getStringExtra(KEY_TITLE);
    }
}
