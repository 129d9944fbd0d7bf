/*
 * Shows a web page in a WebView. initView finds the view and configures it, and loadData clears
 * the error flag and loads mUrl. ContentWebViewClient sets that flag and shows the retry view only
 * when a load fails while the network is unavailable. The chrome client reveals the content once
 * progress reaches PROGRESS_SHOW_CONTENT, unless the flag is set. Navigations go through checkUrl:
 * host-jump and tel: links go to other handlers, and all other URLs open in a separate web
 * activity.
 */
package com.sdk.orion.ui.baselibrary.fragment;

import android.content.Context;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.PublicMethod;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ContentFragment extends BaseFragment {
    private WebView mWebView;
    //进度显示超过这个进度，就隐藏加载动画，显示WebView
    private static final int PROGRESS_SHOW_CONTENT = 60;
    private static String mUrl = "http://www.company.example/zh-cn/product/";
    private boolean mIsError = false;

    class ContentWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            AppMethodBeat.i(24360);
            super.onReceivedError(view, request, error);
            // A failure while the network is reachable is ignored. Only an offline failure sets
            // mIsError and shows the retry view.
            if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext())) {
                AppMethodBeat.o(24360);
                return;
            }
            mIsError = true;
            showRetryView();
            AppMethodBeat.o(24360);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            AppMethodBeat.i(24358);
            //证书校验失败时不加载页面
            handler.cancel();
            AppMethodBeat.o(24358);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppMethodBeat.i(24359);
            if (url == null) {
                AppMethodBeat.o(24359);
                return false;
            }
            // Every non-null URL is consumed here. Any URL that checkUrl does not handle,
            // including every http and https one, opens in a new BaseWebViewFragment activity
            // instead of this WebView.
            boolean result = true;
            if (!checkUrl(getActivity(), url)) {
                BaseWebViewFragment.startWebViewActivity(getActivity(), "", url);
            }
            AppMethodBeat.o(24359);
            return result;
        }
    }

    /**
     * Returns true when the URL was handled elsewhere. Network URLs return false at once; then
     * host-jump URLs go to the app's HostJumpListener, then tel: links are dialled. For example, a
     * tel: link that canJumpForWeb rejects reaches checkCallUp and returns true.
     */
    private boolean checkUrl(Context context, String url) {
        AppMethodBeat.i(24500);
        if (URLUtil.isNetworkUrl(url)) {
            AppMethodBeat.o(24500);
            return false;
        }

        if (OrionWebViewUtil.canJumpForWeb(url)) {
            BaseApp.HostJumpListener listener = BaseApp.getInstance().getHostJumpListener();
            // Without a registered listener, the URL still counts as handled and goes nowhere.
            if (listener != null) {
                listener.onClick(url);
            }
            AppMethodBeat.o(24500);
            return true;
        }

        //打电话的链接
        if (checkCallUp(context, url)) {
            AppMethodBeat.o(24500);
            return true;
        }

        //跳转到其他APP
        if (checkAwakeUrl(context, url)) {
            AppMethodBeat.o(24500);
            return true;
        }

        AppMethodBeat.o(24500);
        return false;
    }

    private boolean checkCallUp(Context context, String url) {
        AppMethodBeat.i(24505);
        if (url.startsWith("tel:")) {
            PublicMethod.call(getActivity(), url);
            AppMethodBeat.o(24505);
            return true;
        }

        AppMethodBeat.o(24505);
        return false;
    }

    private boolean checkAwakeUrl(Context context, String url) {
        return false;
    }

    /**
     * Must run after initView assigns mWebView. It enables JavaScript and installs the clients
     * that drive mIsError and the content view.
     */
    private void initData() {
        AppMethodBeat.i(24491);
        initLoadingHelper(mWebView);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //不启用多窗口，新窗口请求在当前WebView中打开
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        //支持JS打开新的窗口
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebViewClient(new ContentWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                AppMethodBeat.i(82249);
                super.onProgressChanged(view, newProgress);
                // Progress 75 shows the content, while progress 40 leaves the loading state. After
                // an offline error, every progress value is ignored until loadData resets the
                // flag.
                if (newProgress >= PROGRESS_SHOW_CONTENT) {
                    if(!mIsError) {
                        showContentView();
                    }
                }
                AppMethodBeat.o(82249);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                AppMethodBeat.i(82244);
                super.onReceivedTitle(view, title);
                AppMethodBeat.o(82244);
            }

        });
        AppMethodBeat.o(24491);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_webview;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(24486);
        mWebView = (WebView) mContentView.findViewById(R.id.web_webview);
        initData();
        AppMethodBeat.o(24486);
    }

    @Override
    public void loadData(boolean safe) {
        AppMethodBeat.i(24494);
        if (!TextUtils.isEmpty(mUrl)) {
            // Resetting the flag first lets a retry show content again once progress passes the
            // threshold.
            mIsError = false;
            mWebView.loadUrl(mUrl);
        }
        AppMethodBeat.o(24494);
    }

    public void setContentUrl(String url) {
        // mUrl is static, so the value set here is seen by every ContentFragment; it takes effect
        // on the next loadData.
        this.mUrl = url;
    }
}
