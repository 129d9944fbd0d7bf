/*
 * Base activity for an in-app web page: onCreate takes the URL from getUrl, binds the layout,
 * configures the WebView and loads the URL, or finishes at once if the URL is empty. Subclasses
 * supply the URL, the JavaScript bridge, the URL-interception decision and the marker URL whose
 * requests go to parseOrionUrl. PageWebViewClient and BrowserWebChromeClient switch between the
 * loading, content and error views through the package fields and the shared loadError flag. On
 * destroy the WebView is destroyed and all cookies are removed.
 */
package com.sdk.orion.ui.baselibrary.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Method;

public abstract class BaseBrowserComponent extends BaseActivity {
    protected static final String RESPONSE_CODE_SUCCESS = "200";

    protected static final String RESPONSE_CODE_FAILED = "500";

    protected ImageView mBtnLeft;

    private TextView mTvTitle;

    /**
     * 顶部布局
     */
    private RelativeLayout mllTileBarLayout;

    protected String mSpecifyTitle = ""; // 头部标题

    protected WebView mWebView;

    /**
     * Error layout, shown after a failed load; a tap on it retries mUrl.
     */
    FrameLayout webViewFrameLayout;

    /**
     * Shown from onPageStarted until onPageFinished, and again while a retry loads.
     */
    ProgressBar loadingBar;

    ScrollView scrollView;

    private LinearLayout scrollViewLayout;

    String mUrl = ""; // 上一个页面传递过来的URL

    /**
     * Set by onReceivedError or an error-like page title, cleared in each onPageStarted, and read
     * in onPageFinished.
     */
    boolean loadError = false;

    private WebViewClient mWebViewClient = new PageWebViewClient(this);

    /**
     * Needs mWebView to be bound by setContentView first. Caching is off and the existing cache is
     * cleared, so each load goes to the network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.getSettings().setDatabaseEnabled(true);

        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setDomStorageEnabled(true);

        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        mWebView.setHorizontalScrollBarEnabled(false);

        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");

        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.getSettings().setUseWideViewPort(true);

        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.clearCache(true);

        mWebView.getSettings().setBuiltInZoomControls(true);

        // This switch is static and covers every WebView in the process.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // Lets an HTTPS page load HTTP subresources; the API exists from Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Registers the object from getJSInterface under the name from getJSName.
        addJavascriptInterface();

        mWebView.getSettings().setSavePassword(false);

        mWebView.setWebViewClient(mWebViewClient);

        mWebView.setWebChromeClient(new BrowserWebChromeClient());

        mWebView.requestFocus();

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        /**
         * 禁止文件URL跨域访问
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The setter is found by reflection; any failure is only printed, and setup continues.
            try {
                Class<?> clazz = mWebView.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
                if (method != null) {
                    try {
                        method.invoke(mWebView.getSettings(), new Object[]{false});
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // 返回键事件监听
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                AppMethodBeat.i(42983);
                // Only key-down is handled, so one back press steps back once; with no history it
                // returns false and the activity handles back as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        AppMethodBeat.o(42983);
                        return true;
                    }
                }
                AppMethodBeat.o(42983);
                return false;
            }
        });
    }

    /**
     * 设置View
     */
    private void setContentView() {
        setContentView(R.layout.orion_sdk_fragment_browser_webview);

        mllTileBarLayout = (RelativeLayout) findViewById(R.id.rl_top);

        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, mllTileBarLayout, false);
        }

        mBtnLeft = (ImageView) findViewById(R.id.iv_left);

        mTvTitle = (TextView) findViewById(R.id.tv_title);

        webViewFrameLayout = (FrameLayout) findViewById(R.id.ll_error_layout);

        loadingBar = (ProgressBar) findViewById(R.id.loading_part);

        scrollView = (ScrollView) findViewById(R.id.scroll_view);

        mWebView = (WebView) findView(R.id.webView);

        scrollViewLayout = (LinearLayout) findViewById(R.id.scroll_view_layout);

        setTopNavTitle();
    }

    /**
     * Visibility and text both come from getSpecifyTitle, so with the default empty title the bar
     * stays hidden even after a page title is stored in mSpecifyTitle.
     */
    private void setTopNavTitle() {
        if (!TextUtils.isEmpty(getSpecifyTitle())) {
            mllTileBarLayout.setVisibility(View.VISIBLE);

            mSpecifyTitle = getSpecifyTitle();

            mTvTitle.setText(mSpecifyTitle);
        } else {
            mllTileBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }


    @SuppressLint("JavascriptInterface")
    protected void addJavascriptInterface() {
        mWebView.addJavascriptInterface(getJSInterface(), getJSName());
    }

    protected void closeBrowser(Activity activity) {
        activity.finish();
    }

    /**
     * Stores getUrl in mUrl, which the retry listener reloads later; a null or empty URL yields
     * false, and onCreate then finishes.
     */
    protected boolean initDataFromIntent() {
        Log.d("test", "网络加载成功，更新Cache缓存url");
        mUrl = getUrl();
        Log.d("initDataFromIntent", "mUrl:"+mUrl);

        return !TextUtils.isEmpty(mUrl);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Log.d("test", "网络加载成功，更新Cache缓存9");

        // Views must be bound before initWebView runs, and the WebView configured before openUrl.
        if (initDataFromIntent()) {
            setContentView();

            initWebView();

            openUrl(mUrl);
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // mWebView is still null when onCreate finished early for an empty URL.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();

        // createInstance must precede getInstance; cookies are cleared on every destroy.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    public void openUrl(String url) {
        mWebView.loadUrl(url);
    }

    protected Object getJSInterface() {
        return null;
    }

    protected abstract String getJSName();

    /**
     * Its result is returned from shouldOverrideUrlLoading: true stops the WebView from loading
     * that URL.
     */
    protected abstract boolean getInterceptUrl(WebView webView, String url);

    protected abstract String getUrl();

    /**
     * Matched as a substring of each decoded request URL.
     */
    protected abstract String getOrionUrl();

    protected abstract void parseOrionUrl(String url);

    /**
     * 获取指定的title
     */
    protected String getSpecifyTitle() {
        // The empty default keeps the title bar hidden.
        return "";
    }

    /**
     * A title containing error in any case, such as 404 Error, sets loadError. A title without a
     * slash is stored in mSpecifyTitle and the bar is refreshed; one with a slash, like a bare
     * URL, is skipped.
     */
    private class BrowserWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            AppMethodBeat.i(79293);
            if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                loadError = true;
            }

            if (!TextUtils.isEmpty(title) && !title.contains("/")) {
                mSpecifyTitle = title;
                setTopNavTitle();
            }
            AppMethodBeat.o(79293);
        }
    }
}
