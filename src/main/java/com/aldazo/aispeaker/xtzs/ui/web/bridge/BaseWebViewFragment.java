/*
 * Shows an H5 page in a WebView inside a fragment that the static start helpers launch through
 * FragActivityBuilder, and exposes the fragment to page script as the "JSBridge" object.
 * initArguments reads the url and source extras, initView runs initData to configure settings,
 * clients and listeners, and loadData sets cookies and then loads or reloads the page.
 * HistoryWebViewClient keeps its own stack of visited URLs. Back navigation pops that stack, and
 * the bridge methods that hand out user data or local values check its top so they answer only
 * while the shown page is on the opening host. Listeners registered in initData are removed in
 * onDestroy, which also tears down the WebView.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalrovo.tools.NetUtils;
import com.aldazo.aispeaker.xmlogin.manager.request.CommonRequestM;
import com.aldazo.aispeaker.xmlogin.util.DeviceInfoUtil;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.ui.web.event.WebEventDispatcher;
import com.aldazo.aispeaker.xtzs.ui.web.model.TrackModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.MediaStatusManager;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.sdk.orion.ui.baselibrary.base.CookiesModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.MediaStatusBean;
import com.aldazo.aispeaker.xtzs.utils.DeviceNameFilter;
import com.aldazo.aispeaker.xtzs.utils.SoftKeyboardAdjuster;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.H5Report;
import com.sdk.orion.ui.baselibrary.infoc.record.h5.H5DetailReport;
import com.sdk.orion.ui.baselibrary.infoc.record.h5.H5ListPageReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.PublicMethod;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.ui.baselibrary.web.OrionJSHandler;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewUtil;
import com.sdk.orion.ui.baselibrary.web.PlaceOrderSlotsBean;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import android.util.Base64;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.XimalayaException;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: H5 页面
 */
@SuppressLint("SetJavaScriptEnabled") public class BaseWebViewFragment extends BaseFragment implements MediaStatusManager.MediaStatusListener {
    public static int state = 1;
    /**
     * Static, so every instance shares it; each start helper overwrites it after launching, so it
     * holds the title of the most recent launch rather than of this screen.
     */
    static String title = "";
    WebView webView;
    /**
     * Pending file-chooser callback delivered on request code 5174 in onActivityResult and cleared
     * there.
     */
    ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Set when the url extra contains "_fix_keyboard=1"; onResume attaches and onPause detaches
     * SoftKeyboardAdjuster only while it is true.
     */
    protected boolean fixKeyboard = false;
    /**
     * Set to true whenever the retry view is shown after a load error, and reset to false by
     * loadData before it loads again.
     */
    boolean retryShown;
    /**
     * Starts true; vodService refuses to send a command while it is false.
     */
    boolean speakerOnline = true;
    /**
     * When true, back always closes the screen, even when the WebView has history to go back to.
     */
    private boolean backToSource;
    /**
     * The same instance is registered in initData and unregistered in onDestroy, so it must not be
     * replaced in between.
     */
    private OrionISpeakerStatusCallback speakerStatusCallback = new SpeakerStatusCallback(this);
    /**
     * Reused for every media status event, so a field that an event does not overwrite keeps its
     * earlier value.
     */
    TrackModel trackModel = new TrackModel();
    /**
     * Null until initData runs; kept so back handling and isOwnPageShown can read its history.
     */
    private HistoryWebViewClient webViewClient;

    /**
     * The url extra; it is the host that isSameHostAsPage compares against and the page loadData
     * and setMainSiteCookieAndLoad load.
     */
    private String url;
    /**
     * Set when shouldOverrideUrlLoading lets a link navigation through; once set, loadData reloads
     * the shown page instead of loading url.
     */
    private String currentUrl;
    /**
     * 打开页面的来源，页面地址没有带 ovsPrePage 时作为浏览上报的来源
     */
    private String source;

    /**
     * Launches with an empty title and the caller's choice of hidden top bar, and resets the
     * shared title to empty.
     */
    public static void startWebViewActivityHideTop(Context mActivity, boolean hideTop, String url) {
        FragActivityBuilder.create(mActivity, BaseWebViewFragment.class).title("").hideTop(hideTop).hideDivider(true).putExtra("url", url).start();
        title = "";
    }

    /**
     * Launches with a visible top bar and the given title, which is also stored in the shared
     * static title.
     */
    public static void startWebViewActivity(Context mActivity, String title, String url) {
        FragActivityBuilder.create(mActivity, BaseWebViewFragment.class).title(title)
                .hideTop(false).hideDivider(true).putExtra("url", url).start();
        BaseWebViewFragment.title = title;
    }

    /**
     * Like startWebViewActivity but also passes source, which report uses when the page url
     * carries no ovsPrePage parameter.
     */
    public static void start(Context mActivity, String title, String url, String source) {
        FragActivityBuilder.create(mActivity, BaseWebViewFragment.class).title(title)
                .hideTop(false).hideDivider(true).putExtra("url", url).putExtra("source", source).start();
        BaseWebViewFragment.title = title;
    }

    /**
     * Like startWebViewActivity but forwards the given flag to the builder before starting.
     */
    public static void startWebViewActivityWithFlag(Context mActivity, String title, String url, int flag) {
        FragActivityBuilder.create(mActivity, BaseWebViewFragment.class).title(title)
                .hideTop(false).hideDivider(true).putExtra("url", url).setFlag(flag).start();
        BaseWebViewFragment.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_webview;
    }

    @Override
    protected void initArguments(Bundle intentArgument) {
        // Any failure is only logged: with a null url the contains call throws, so backToSource
        // keeps false and source stays null.
        try {
            url = intentArgument.getString("url");

            // Plain substring match, so the marker counts wherever it appears in the url.
            if (url.contains("_fix_keyboard=1")) {
                fixKeyboard = true;
            }

            backToSource = intentArgument.getBoolean("back_to_source", false);
            // Defaults to an empty string when the extra is absent.
            source = intentArgument.getString("source", "");
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView initArguments e :" + e.getMessage());
        }

    }

    @Override
    protected void initView() {
        try {
            // initData runs inside the same try, so a failed view lookup skips all WebView setup
            // and is only logged.
            webView = (WebView) mContentView.findViewById(R.id.web_webview);
            ImageView ivLeft = getActivity().findViewById(R.id.iv_left);
            TextView tvTitle = getActivity().findViewById(R.id.tv_title);
            initData();
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView initView e :" + e.getMessage());
        }

    }

    @Override
    public boolean onBackPress() {
        // Returns true when the WebView stepped back, false after the activity was asked to
        // finish.
        return goBackOrFinish(webView, webViewClient);
    }

    @SuppressLint("JavascriptInterface")
    private void initData() {
        // Every page loaded in this WebView can call the fragment's @JavascriptInterface methods,
        // which is why the data-returning ones check isOwnPageShown.
        webView.addJavascriptInterface(this, "JSBridge");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above this turns on remote debugging for every WebView in the process,
            // not only this one.
            WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Database and geolocation support are enabled only for the hosts listed in isLocalUrl.
        if (isLocalUrl()) {
            setLocalConfig(webSettings);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the WebView follows the compatibility policy for HTTP resources
            // on HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The client is stored in a field before it is installed so back navigation and the bridge
        // can read its history.
        webViewClient = new HistoryWebViewClient();
        webView.setWebViewClient(webViewClient);

        // The same host check picks the chrome client: GeoWebChromeClient for the listed hosts,
        // TitleWebChromeClient for all others.
        if (isLocalUrl()) {
            webView.setWebChromeClient(new GeoWebChromeClient(this));
        } else {
            webView.setWebChromeClient(new TitleWebChromeClient(this));
        }

        initLoadingHelper(webView);

        Activity mActivity = getActivity();
        if (mActivity != null) {
            // The host title bar's left icon gets this fragment's back handling.
            mActivity.findViewById(R.id.iv_left).setOnClickListener(new BackClickListener(this));
        }

        registerInverseControlListener();
        // Each call reads the current user agent, so the two calls leave it as the default string
        // followed by " xiaoya xy_join_member".
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " xiaoya");
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " xy_join_member");
        // Paired with removeListener in onDestroy.
        MediaStatusManager.getInstance().addListener(this);
    }

    /**
     * Substring checks on the whole url, so a listed host name found in a path or query also
     * counts; url must not be null.
     */
    private boolean isLocalUrl() {
        return (url.contains("m.amap.com")
                || url.contains("r.union.meituan.com")
                || url.contains("common.diditaxi.com")
                || url.contains("m.ctrip.com"));
    }

    /**
     * Hosts compare ignoring case; a null url, or a target without a host such as a tel: link,
     * gives false.
     */
    private boolean isSameHostAsPage(String target) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(target).getHost());
    }

    /** Whether the page shown now, whose script calls the bridge, is on the host this screen was opened with. */
    private boolean isOwnPageShown() {
        // False before initData and while the history stack is empty. The bridge methods run on
        // the WebView's script thread, which is why the read goes through the synchronized
        // peekHistory.
        String shown = webViewClient == null ? null : webViewClient.peekHistory();
        return shown != null && isSameHostAsPage(shown);
    }

    private void registerInverseControlListener() {
        // Registers the callback that SpeakerStatusCallback holds; onDestroy unregisters the same
        // instance.
        OrionSpeakerStatusManager.getInstance().registerListener(speakerStatusCallback);
    }

    private void setLocalConfig(WebSettings webSettings) {
        webSettings.setDatabaseEnabled(true);
        // getDir creates the app-private "database" directory if it does not exist yet, then its
        // path serves as the geolocation database location.
        String dir = getContext().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
    }

    /**
     * Tracks the pages shown in a URL stack: onPageStarted pushes each new page, a start that
     * arrives while a load is still running replaces the top entry, and popHistory drives back
     * navigation.
     */
    class HistoryWebViewClient extends WebViewClient {

        /**
         * The top entry is the page shown now; consecutive entries that differ only in http or
         * https scheme are stored once.
         */
        private final Stack<String> history = new Stack<>();

        /**
         * True from onPageStarted until onPageFinished; a new start while it is true is treated as
         * a redirect of the running load.
         */
        private boolean loading;
        /**
         * Holds the entry taken off during a redirect; recordUrl puts it back only when it is
         * given an empty url.
         */
        private String pendingUrl;

        private synchronized String peekHistory() {
            return history.size() > 0 ? history.peek() : null;
        }

        /**
         * Needs at least two entries: it drops the current page and also removes and returns the
         * one before it, because the goBack that follows starts that page and recordUrl pushes it
         * again. Example: [A,B,C] returns B and leaves [A]; loading B makes it [A,B]. With one
         * entry it returns null and leaves the stack unchanged, so back closes the screen.
         */
        String popHistory() {
            if (history.size() >= 2) {
                history.pop();
                return history.pop();
            }
            return null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loading) {
                loading = false;
            }

            GrabLogUtils.write("HelpWebView " + " onPageFinished ，url = " + url + "  mIsLoading = false");

            try {
                // Calls the page's three hybrid functions in this order; from API 19 with result
                // callbacks, below that as javascript: loads whose results are not returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript("javascript:hybrid.pageLoadFinish()", new PageLoadFinishCallback(this));
                    webView.evaluateJavascript("javascript:hybrid.loadCompleted()", new LoadCompletedCallback(this));
                    webView.evaluateJavascript("javascript:hybrid.loadCompletedSame()", new LoadCompletedSameCallback(this));
                } else {
                    if (webView != null) {
                        webView.loadUrl("javascript:hybrid.pageLoadFinish()");
                        webView.loadUrl("javascript:hybrid.loadCompleted()");
                        webView.loadUrl("javascript:hybrid.loadCompletedSame()");
                    }
                }
                // Turns image loading back on if it has been switched off in the settings.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                GrabLogUtils.write("HelpWebView " + " onPageFinished ，e = " + e.getMessage());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The pay API prefix gets cookies set for the prepare-order page, and the goods page
            // prefix gets cookies set under the activity host string.
            if (url.startsWith("https://api.ximalaya.com/iot/openapi-smart-device-pay-api/pay")) {
                setCookies("https://m.ximalaya.com/trade/prepareorder");
            } else if (url.startsWith("https://m.ximalaya.com/anchor-sell/fans/goods")) {
                setCookies("activity.ximalaya.com");
            }

            // A previous load still running means this start is a redirect, so its entry is moved
            // into pendingUrl and the new url takes its place. Example: A still loading, redirect
            // to B: [A] becomes [] with pendingUrl A, then recordUrl makes it [B].
            if (loading) {
                if (history.size() > 0) {
                    pendingUrl = history.pop();
                }
            }

            recordUrl(url);

            // Set after recordUrl so the next start before onPageFinished counts as a redirect.
            loading = true;

            GrabLogUtils.write("HelpWebView " + " onPageStarted ，url = " + url + " mIsLoading = true");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Handled only below API 23; from 23 the overload below calls super, which forwards
            // main-frame errors back to this method, so the check keeps them from being handled
            // twice.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // The retry view appears when the network is down or the error is a timeout or
                // proxy failure; any other error with a working network is only logged.
                if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) && !isTimeOut(description)) {
                    GrabLogUtils.write("HelpWebView " + " onReceivedError ,NetWrokAvailable,notShowRetryView current network status = " + NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + errorCode + "  description = " + description + "  failingUrl = " + failingUrl);
                } else {
                    retryShown = true;
                    GrabLogUtils.write("HelpWebView " + " onReceivedError ，showRetryView current network status = " + NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + errorCode + "  description = " + description + "  failingUrl = " + failingUrl);
                    showRetryView();
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Same rule as the legacy overload, but only a main-frame failure shows the retry
            // view; a failed sub-resource with the network down is neither shown nor logged.
            if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) && !isTimeOut(error)) {
                GrabLogUtils.write("HelpWebView " + " onReceivedError,NetWrokAvailable,notShowRetryView " + "current network status = " + NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + error.getErrorCode() + "  description = " + error.getDescription() + "  WebResourceRequest.getUrl = " + request.getUrl() + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame() + "  mCurrentUrl = " + currentUrl);
            } else {
                if (request.isForMainFrame()) {
                    retryShown = true;
                    showRetryView();
                    GrabLogUtils.write("HelpWebView " + " onReceivedError ，showRetryView, " + "  current network status = " + NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + error.getErrorCode() + "  description = " + error.getDescription() + "  WebResourceRequest.getUrl = " + request.getUrl() + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame() + "  mCurrentUrl = " + currentUrl);
                }
            }
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP status errors are only logged; they never show the retry view.
            super.onReceivedHttpError(view, request, errorResponse);
            GrabLogUtils.write("HelpWebView " + " onReceivedHttpError " + " current network status = " + NetUtils.getNetworkType() + NetUtils.getWiFiNameMsg() + "  getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + errorResponse.getStatusCode() + "  WebResourceRequest.getUrl = " + request.getUrl() + "  ReasonPhrase = " + errorResponse.getReasonPhrase() + "  WebResourceRequest.isForMainFrame = " + request.isForMainFrame() + "  mCurrentUrl = " + currentUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }

            if (!TextUtils.isEmpty(url)) {
                // The close sentinel url is never loaded; it triggers the package request and the
                // navigation is consumed.
                if (url.equals(PayPageConstants.closeWebViewUrl)) {
                    requestBanyuetanPackage();
                    return true;
                }
            }

            // Any non-empty url not starting with "http", such as tel: or an app scheme, goes to
            // the system as ACTION_VIEW in a new task; if no activity can open it the error is
            // only printed, and the navigation is still consumed.
            if (!TextUtils.isEmpty(url) && !url.startsWith("http")){
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }

            // Navigations on the opening host get the session cookies rewritten before they load.
            if (isSameHostAsPage(url)) {
                setCookies(url);
            }

            if (url.startsWith("https://api.ximalaya.com/iot/openapi-smart-device-pay-api/pay")) {
                setCookies("https://m.ximalaya.com/trade/prepareorder");
            }

            if (url.startsWith("https://m.ximalaya.com/anchor-sell/fans/goods")) {
                setCookies("activity.ximalaya.com");
            }

            // getHitTestResult describes what the last touch hit; when it is UNKNOWN_TYPE the page
            // is reported and OrionWebViewUtil.checkUrl's answer is returned directly, skipping
            // the version-dependent loading below.
            if (view.getHitTestResult().getType() == WebView.HitTestResult.UNKNOWN_TYPE) {
                LogUtils.d("HelpWebView " + " shouldOverrideUrlLoading WebView.HitTestResult.UNKNOWN_TYPE ，url = " + url);
                GrabLogUtils.write("HelpWebView " + " shouldOverrideUrlLoading WebView.HitTestResult.UNKNOWN_TYPE ，url = " + url);
                report(url);

                return OrionWebViewUtil.checkUrl(mActivity, url);
            } else {
                GrabLogUtils.write("HelpWebView shouldOverrideUrlLoading ，after OrionWebViewUtil.checkContentUrl" + "url = " + url);
                if (!checkUrl(getActivity(), url)) {
                    currentUrl = url;
                    report(currentUrl);
                } else {
                    return true;
                }
            }

            // Below API 26 the fragment loads the url itself and consumes the navigation; from 26
            // it returns false and the WebView loads it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                view.loadUrl(url);
                return true;
            } else {
                return false;
            }
        }

        private void recordUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                String stripped = url.replace("http:", "");
                stripped = stripped.replace("https:", "");
                String last = peekHistory();
                if (last != null) {
                    last = last.replace("http:", "");
                    last = last.replace("https:", "");

                    if (!stripped.equalsIgnoreCase(last)) {
                        history.push(url);
                    }
                } else {
                    history.push(url);
                }
            } else {
                if (!TextUtils.isEmpty(pendingUrl)) {
                    history.push(pendingUrl);
                    pendingUrl = null;
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels the load, so a page with a certificate problem is
            // never displayed.
            handler.cancel();
        }
    }

    /**
     * 设置webview可以上传文件
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Request code 5173 answers the single-Uri upload callback and 5174 the Uri-array one; a
     * cancelled pick yields null. Each callback is cleared after it is delivered so a later file
     * chooser can register a new one.
     */
    @Override
    @SuppressLint("NewApi") public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == 5173) {
                if (null == uploadMessage) return;
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            } else if (requestCode == 5174) {
                if (uploadMessageAboveL == null) return;
                uploadMessageAboveL.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessageAboveL = null;
            }
        }catch (Exception e){
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView onActivityResult e :"+e.getMessage());
        }
    }

    /**
     * Resumes the WebView and gives it focus, and attaches the keyboard adjuster that onPause
     * detaches.
     */
    @Override public void onResume() {
        super.onResume();

        if (webView != null) {
            webView.onResume();
            webView.requestFocus();
        }

        if (fixKeyboard) {
            FragmentActivity activity = getActivity();
            if (activity != null)
                SoftKeyboardAdjuster.attach(activity);
        }
    }

    @Override public void onPause() {
        super.onPause();

        if (webView != null)
            webView.onPause();

        if (fixKeyboard && getActivity() != null)
            SoftKeyboardAdjuster.detach(getActivity());


    }

    /**
     * Reports a page view on every start, including a return from another activity; before
     * initView has found the WebView it reports the url extra, afterwards the url the WebView
     * shows, if any.
     */
    @Override public void onStart() {
        super.onStart();

        try{
            if (webView == null) {
                report(url);
            } else {
                String webUrl = webView.getUrl();
                if (!TextUtils.isEmpty(webUrl)) {
                    report(webUrl);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView onStart e :"+e.getMessage());
        }

    }

    /**
     * Takes the source from the url's ovsPrePage parameter, falling back to the source field, then
     * picks the first matching branch. Example: ".../detail/123?ovsPrePage=home&x=1" gives
     * ovsPrePage "home" and trackId "123". The member-pay prefix posts a member flag event and
     * closes the screen, and the close sentinel requests the package; all failures are only
     * logged.
     */
    void report(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                String ovsPrePage = getUrlValue(url, "ovsPrePage=", "&");
                if (TextUtils.isEmpty(ovsPrePage)) {
                    ovsPrePage = source;
                }
                String prOvalue = H5DetailReport.switchSource(ovsPrePage);
                if (url.contains("/list/")) {
                    String albumId = getUrlValue(url, "/list/", "?");
                    H5ListPageReport.pageViewFeedReport(albumId);
                } else if (url.contains("/detail/")) {
                    String trackId = getUrlValue(url, "/detail/", "?");
                    H5DetailReport.pageViewReport(prOvalue, trackId);
                }else if (url.contains("otherDetail")){
                    Uri uri = Uri.parse(url);
                    String item_id = uri.getQueryParameter("item_id");
                    String item_type = uri.getQueryParameter("item_type");
                    String item_source = uri.getQueryParameter("item_source");
                    String item_title = uri.getQueryParameter("item_title");
                    H5DetailReport.pageViewReport(prOvalue, item_id, item_type, item_source, item_title);
                }else if (url.startsWith(PayPageConstants.albumMemberPayUrl)) {
                    PayPageConstants.MemberFlagWrapper memberFlagWrapper = new PayPageConstants.MemberFlagWrapper(true);
                    EventBus.getDefault().post(memberFlagWrapper);
                    getActivity().finish();
                }else if (url.equals(PayPageConstants.closeWebViewUrl)) {
                    requestBanyuetanPackage();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView report e :"+e.getMessage());
        }

    }

    /**
     * 获取url值
     */
    private String getUrlValue(String str, String firstKey, String lastKey) {
        // Returns the text after the first firstKey up to the next lastKey, trimmed, or all the
        // rest when lastKey does not follow. Example: "a/list/77?x=1" with "/list/" and "?" gives
        // "77". A missing firstKey or empty input gives "".
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(firstKey)) {
            return "";
        } else {
            // Holds the key's length, used to skip past the key itself.
            int firstKeyIndex = firstKey.length();
            int firstValueIndex = str.indexOf(firstKey);
            if (firstValueIndex == -1) {

                return "";
            } else {
                str = str.substring(firstValueIndex + firstKeyIndex);
                int lastIndex = str.indexOf(lastKey);
                if (lastIndex == -1) {

                    return str.trim();

                } else {
                    str = str.substring(0, lastIndex).trim();

                    return str;
                }
            }
        }

    }

    /**
     * 连接超时或代理连接失败对应的错误
     */
    public static boolean isTimeOut(String description) {

        // True only when the description contains one of the two error names; null or empty gives
        // false. These errors show the retry view even while the network is available.
        return !TextUtils.isEmpty(description) && (description.contains("ERR_CONNECTION_TIMED_OUT") || description.contains("ERR_PROXY_CONNECTION_FAILED"));

    }

    /**
     * 根据WebResourceError的描述判断是否超时
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isTimeOut(WebResourceError error) {
        // A null error or null description gives false.
        return error != null && error.getDescription()!=null && isTimeOut(error.getDescription().toString());
    }

    /**
     * 检查url是否需要交给外部系统处理
     */
    private boolean checkUrl(Context context, String url) {
        // http and https urls return false so the WebView loads them. Urls that canJumpForWeb
        // accepts go to the host jump listener, if one is set, and are consumed either way.
        // Anything else is consumed only if checkCallUp handles it.
        if (URLUtil.isNetworkUrl(url)) {

            return false;
        } else if (OrionWebViewUtil.canJumpForWeb(url)) {
            BaseApp.HostJumpListener listener = BaseApp.getInstance().getHostJumpListener();
            if (listener != null) {
                listener.onClick(url);
            }

            return true;
        } else {

            return checkCallUp(context, url) || checkAwakeUrl(context, url);
        }
    }

    /**
     * 打电话
     */
    private boolean checkCallUp(Context context, String url) {
        // A tel: url starts a call through PublicMethod.call and always counts as handled.
        if (url.startsWith("tel:")) {
            boolean handle = true;
            PublicMethod.call(BaseWebViewFragment.this.getActivity(), url);

            return handle;
        }

        return false;
    }

    private boolean checkAwakeUrl(Context context, String url) {
        boolean handle = false;

        return handle;
    }

    public void showChildModelDialog() {
        // The dialog cannot be cancelled by back or an outside touch, so only its two buttons
        // close it; the first button's click goes to ChildModeDialogClickListener.
        CommonDialog dialog = DialogUtil.createAlertDialog(getContext(), "正在使用儿童模式", "当前「小谈AI图书馆」处在儿童模式，请到设备端点播内容或退出【儿童模式】后使用手机点播。", "去退出",new ChildModeDialogClickListener(this),"知道了", new EmptyDialogClickListener(this));
        dialog.setButtonColor(-1, R.color.black);
        dialog.setButtonColor(-2, R.color.black);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * 给H5页面提供用户信息
     */
    @JavascriptInterface public String getUserInfo() throws XimalayaException {
        // Pages on another host get null, so the token, user id and app keys reach only the host
        // the screen was opened with.
        if (!isOwnPageShown()) {
            return null;
        }
        String json = buildUserInfoJson();
        GrabLogUtils.write("HelpWebView" + "JavascriptInterface " + " getUserInfo");
        return json;
    }

    @JavascriptInterface public void reportWebInfo(String jsonData){
        // Forwards the page's JSON unchanged to H5Report.
        GrabLogUtils.write("HelpWebView " + "JavascriptInterface " + " reportWebInfo,jsonData = " + jsonData);
        LogUtils.d("testReport reportWebInfo from H5:"+jsonData);
        H5Report.report(jsonData);
    }

    @JavascriptInterface public void closeWebView(){
        // Finishes the host activity without going through the history stack.
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @JavascriptInterface public void dialog(String json){
        Log.d("HelpWebView","dialog json = " + json);
        GrabLogUtils.write("HelpWebView" + "dialog json = " + json);
        // Delegates to OrionJSHandler with the activity and the WebView.
        OrionJSHandler.dialog(mActivity ,webView, json);
    }

    /**
     * 将Native本地数据传给H5
     */
    @JavascriptInterface public void getValuesFromNativeByKeys(String intention) {
        // The argument is "intention,key1,key2,...": the first item names the callback and each
        // later key is looked up in SpUtils. Example: "cb,a,b" sends
        // {"intention":"cb","a":...,"b":...}. With fewer than two items nothing is sent. The reply
        // is posted to the UI thread because bridge calls arrive on the script thread.
        Log.d("HelpWebView", "getValuesFromNativeByKeys keyJson:" + intention);
        GrabLogUtils.write("HelpWebView" + "getValuesFromNativeByKeys keyJson:" + intention);

        if (TextUtils.isEmpty(intention) || !isOwnPageShown()) {
            return;
        }

        try {
            String[] keyArray = intention.split(",");
            if (keyArray.length > 1) {
                JSONObject keyJson = new JSONObject();
                keyJson.put("intention", keyArray[0]);
                for (int i = 1; i < keyArray.length; i++) {
                    keyJson.put(keyArray[i], SpUtils.getString(keyArray[i]));
                }
                final String json = keyJson.toString();
                if (webView != null && mActivity != null) {
                    mActivity.runOnUiThread(new NativeValuesCallbackRunnable(this, json));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存H5传来的数据，第一个值作为回调标识，其余键值存到本地
     */
    @JavascriptInterface public void saveDataToNative(String saveLocalJson) {
        // The value of the first key in the parsed JSON becomes the callback name, and every later
        // pair is saved with SpUtils. Example: {"intention":"cb","a":"1"} saves a = "1" and
        // answers "cb". Invalid JSON is only printed, and nothing is saved or answered.
        Log.d("HelpWebView", "saveDataToNative saveLocalJson:" + saveLocalJson);
        GrabLogUtils.write("HelpWebView" + "saveDataToNative saveLocalJson:" + saveLocalJson);

        final String intention;
        if (!isOwnPageShown()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(saveLocalJson);
            Iterator iterator = json.keys();
            String keyName = "";
            if (iterator.hasNext()) {
                keyName = json.getString((String) iterator.next());
            }
            intention = keyName;
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = json.getString(key);
                SpUtils.saveString(key, value);
            }
            if (webView != null && mActivity != null) {
                mActivity.runOnUiThread(new SaveDataCallbackRunnable(this, intention));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface public void setPlayerMargin(int margin) {
        // Any nonzero margin means a button is present; zero means none.
        updatePlayerMargin(margin != 0);
        GrabLogUtils.write("HelpWebView " + "JavascriptInterface " + " setPlayerMargin,margin = " + margin);
    }

    @JavascriptInterface public void goPay(String productJson) {
        Log.d("test_pay", "goPay:" + productJson);
        GrabLogUtils.write("HelpWebView" + "JavascriptInterface" + " test_pay ，" + " goPay:" + productJson);

        PlaceOrderSlotsBean bean = new Gson().fromJson(productJson, PlaceOrderSlotsBean.class);
    }

    @JavascriptInterface public void nativeCallback(final String option, final String value, final String jsonString, final String tag) {
        // Runs on the UI thread; note that value is passed to BridgeInvokeRunnable before option,
        // the reverse of this method's parameter order.
        getActivity().runOnUiThread(new BridgeInvokeRunnable(this, value, option, jsonString, tag));
    }

    /**
     * Empty urls are ignored. When OrionWebViewUtil.checkUrl does not take the url, cookies are
     * refreshed for opening-host urls and the load is posted to the UI thread.
     */
    @JavascriptInterface public void loadURL(String url) {
        Log.d("HelpWebView", "loadURL url = " + url);

        try {
            GrabLogUtils.write("HelpWebView" + "loadURL url = " + url);
            if (TextUtils.isEmpty(url)) {
                return;
            }

            if (!OrionWebViewUtil.checkUrl(getActivity(), url)) {
                if (isSameHostAsPage(url)) {
                    setCookies(url);
                }
                mActivity.runOnUiThread(new LoadUrlRunnable(this, url));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface public void vodService(final String params) {
        LogUtils.d("vodService, vodJson:" + params);
        GrabLogUtils.write("HelpWebView " + " JavascriptInterface " + " vodService, vodJson:" + params);
        try {
            // While the speaker is offline a toast is shown and no command is sent.
            if (!speakerOnline){
                ToastUtil.showToast("当前音箱已离线");
                return;
            }

            Gson gson = new Gson();
            final Slots.InverseControlAction.ActionValue action = gson.fromJson(params, Slots.InverseControlAction.ActionValue.class);

            // The current time in milliseconds serves as the request id; a JSON parse failure is
            // caught and logged.
            OrionInverseControlManager.inverseControl(mActivity, String.valueOf(System.currentTimeMillis()), "3", action, null);
        } catch (Exception e) {
            e.printStackTrace();
            GrabLogUtils.write(e);
        }
    }

    private void updatePlayerMargin(boolean hasButton) {
        GrabLogUtils.write("HelpWebView" + " updatePlayerMargin " + " hasButton= " + hasButton);

        // Posted to the UI thread because bridge calls arrive on the script thread.
        getActivity().runOnUiThread(new MarginUpdateRunnable(this, hasButton));
    }

    /**
     * 有历史记录时返回上一页，否则关闭页面
     */
    public boolean goBackOrFinish(WebView webView, HistoryWebViewClient webViewClient) {
        // popHistory needs two entries; example: [A,B] returns A and empties the stack, then
        // goBack starts A and recordUrl makes it [A]. The stack is popped even when backToSource
        // is set, and then the screen closes. goBack itself uses the WebView's own history, not
        // this stack.
        String url = webViewClient.popHistory();
        GrabLogUtils.write("HelpWebView" + "pageGoBack " + " url = " + url);
        if (url != null && !backToSource) {
            webView.goBack();
            return true;
        } else {
            // Hides the soft keyboard before the activity finishes.
            if (mActivity !=null && mActivity instanceof BaseActivity){
                BaseActivity activity = (BaseActivity) mActivity;
                activity.hideKeyboard();
            }

            getActivity().finish();
            return false;
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * 页面标题显示在宿主的标题栏
     */
    void setPageTitleText(String title) {
        setTitleText(title);
    }

    /**
     * state_play sets status 1 and state_paused sets 0; any other state keeps the previous status.
     * The album and track ids are copied, pay type is always 0, and the model goes to the page as
     * JSON in an "onTrackChanged" event.
     */
    @Override public void onStatusChanged(MediaStatusBean bean) {
        if (bean == null) return;
        if ("state_play".equals(bean.getState())) {
            trackModel.setPlayStatus(1);
        } else if ("state_paused".equals(bean.getState())) {
            trackModel.setPlayStatus(0);
        }
        trackModel.setAlbumId(bean.getAlbumId());
        trackModel.setTrackId(bean.getId());
        trackModel.setTrackPayType(0);
        WebEventDispatcher.getInstance().event("onTrackChanged").dispatch(webView, new Gson().toJson(trackModel));
    }

    /**
     * 设置从喜马拉亚来的cookie
     */
    private void setCookies(String cookieUrl) {
        // A missing or empty stored cookie string makes Gson return null, and then no cookie is
        // touched.
        String xyCookieString = (String) AppConfig.getInstance().mainSiteCookie().get();
        CookiesModel xyCookieModel = new Gson().fromJson(xyCookieString, CookiesModel.class);
        if (xyCookieModel != null) {
            // Each string is one name=value cookie; key3 is set as its own cookie named "domain",
            // and key4 carries path=/.
            String key1 = xyCookieModel.getDevice_key() + "=" + xyCookieModel.getDevice_value();
            String key2 = xyCookieModel.getRemeber_me_key() + "=" + xyCookieModel.getRemeber_me_value();
            String key3 = "domain=" + xyCookieModel.getDomain();
            String key4 = xyCookieModel.getToken_key() + "=" + xyCookieModel.getToken_value() + ";path=/";
            CookieManager cookieManager = CookieManager.getInstance();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                // Clears every session cookie in the WebView store, not only this url's, before
                // the new ones are written.
                cookieManager.removeSessionCookies(null);
                cookieManager.flush();
            } else {

                cookieManager.removeSessionCookie();
                CookieSyncManager.getInstance().sync();
            }

            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(cookieUrl, key1);
            cookieManager.setCookie(cookieUrl, key2);
            cookieManager.setCookie(cookieUrl, key3);
            cookieManager.setCookie(cookieUrl, key4);

            try {
                // The device model is URL-encoded because it can contain spaces or other
                // characters not allowed in a cookie value, and newlines are stripped from the
                // device info so the XD cookie stays on one line.
                String chineseKey = "device_model=" + URLEncoder.encode(Build.MODEL, "UTF-8");
                String chineseValue = "osversion=" + Build.VERSION.SDK_INT;
                String XDString = "XD=" + CommonRequestM.getDeviceInfoString(SpeakerApp.mInstance).replaceAll("\n", "");
                cookieManager.setCookie(cookieUrl, chineseKey);
                cookieManager.setCookie(cookieUrl, "impl=com.aldazo.xiaoya.speakerclient");
                cookieManager.setCookie(cookieUrl, chineseValue);
                cookieManager.setCookie(cookieUrl, XDString);
                //音箱端H5页面登陆信息
                cookieManager.setCookie(cookieUrl, String.format("USERID=%s", Constant.getUserID()));
                cookieManager.setCookie(cookieUrl, String.format("UNION_ACCESS_TOKEN=%s", Constant.getAccessToken()));
                cookieManager.setCookie(cookieUrl, String.format("APP_VERSION=%s", com.sdk.orion.utils.PublicMethod.getVersion(OrionClient.getOrionContext())));
                cookieManager.setCookie(cookieUrl, String.format("OS_TYPE=%s", Constant.os_type));
                cookieManager.setCookie(cookieUrl, String.format("CLIENT_ID=%s", Constant.getUClientId()));
                // The secret is Base64-encoded without line wrapping so the cookie value has no
                // line breaks.
                cookieManager.setCookie(cookieUrl, String.format("EXTEND_VAL=%s", Base64.encodeToString(Constant.getUSecret().getBytes(), Base64.NO_WRAP)));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Listeners are removed first; the WebView is detached from its parent, loses its clients and
     * is destroyed, and the field is set to null so later calls see no view.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        OrionSpeakerStatusManager.getInstance().unregisterListener(speakerStatusCallback);
        MediaStatusManager.getInstance().removeListener(this);
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    /*
     * 组装给H5页面使用的用户信息
     */
    private String buildUserInfoJson() throws XimalayaException {
        // Gson writes the map as one JSON object; key order is not fixed because it is a HashMap.
        // platformType is 1 when isXiaobao is true, otherwise 2, and user_id is sent as a string.
        Map<String, Object> map = new HashMap<>(10);
        map.put("ovsClientId", Constant.ovsClientId);
        map.put("uClientId", Constant.uClientId);
        map.put("speakerId", Constant.getSpeakerId());
        map.put("speakerVersion", Constant.speakerVersion);
        map.put("mobileOsType", Constant.mobile_os_type);
        map.put("mobileVersion", PublicMethod.getVersion());
        map.put("platformType", OrionResConfig.isXiaobao() ? 1 : 2);
        map.put("token", AccessTokenManager.getInstanse().getAccessToken());
        map.put("user_id", AccessTokenManager.getInstanse().getUid() + "");
        map.put("sn", Constant.getSpeakerSn());
        map.put("app_key", CommonRequest.getInstanse().getAppKey());
        map.put("app_secret", CommonRequest.getInstanse().getAppsecret());

        map.put("return_url", PayPageConstants.albumMemberPayUrl);
        map.put("productId", Constant.getProductId(0));

        map.put("deviceId",DeviceNameFilter.getDeviceId());
        map.put("osAccessToken",Constant.getAccessToken());

        return new Gson().toJson(map);
    }

    /**
     * Sets cookies for url, then reloads the shown page if a link was followed or else loads url,
     * clearing retryShown either way. If no main-site cookie is stored yet,
     * setMainSiteCookieAndLoad runs and loads url a second time.
     */
    @Override public void loadData(boolean load) {
        setCookies(url);

        try{
            if (!TextUtils.isEmpty(currentUrl)) {
                retryShown = false;
                // A null webView here throws; the catch below only logs it.
                webView.reload();
            } else if(!TextUtils.isEmpty(url)){
                retryShown = false;
                GrabLogUtils.write("HelpWebView loadData " + "load url = " + url);
                if (webView!=null){
                    webView.loadUrl(url);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            GrabLogUtils.write("HelpWebView loadData e :"+e.getMessage());
        }

        if (TextUtils.isEmpty((String) AppConfig.getInstance().mainSiteCookie().get()))
            setMainSiteCookieAndLoad();
    }

    /**
     * 已登录时生成主站cookie，然后重新加载页面
     */
    private void setMainSiteCookieAndLoad() {
        // Only a logged-in user gets a stored cookie model; without one, setCookies below finds
        // nothing and changes no cookies, but url is still loaded.
        if (UserInfoManager.isLoggedIn()) {
            String deviceToken = DeviceInfoUtil.getDeviceToken(SpeakerApp.getAppContext());
            String appId = com.ximalaya.ting.android.xdeviceframework.util.AppVersionUtil.getVersionName(SpeakerApp.getAppContext());
            CookiesModel model = new CookiesModel();
            model.setDevice_key(PayPageConstants.defaultPageIndex + "&_device");
            model.setDevice_value("android&" + deviceToken + "&" + appId);
            model.setPath("/");
            model.setDomain("ximalaya");
            model.setRemeber_me_key(PayPageConstants.defaultPageIndex + "&remember_me");
            model.setRemeber_me_value("y");
            model.setToken_key(PayPageConstants.defaultPageIndex + "&_token");
            AppConfig.getInstance().mainSiteCookie().put(new Gson().toJson(model));
        }
        setCookies(url);

        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * banyue package get接口
     */
    private void requestBanyuetanPackage() {
        // PackageGetCallback receives the result of the package request.
        OrionClient.getInstance().banyuetanPackageGet(new PackageGetCallback(this));
    }

    /**
     * 判断指定Activity是否为正在运行任务的根Activity
     */
    boolean isActivityInTask(Class<?> activityClass) {
        // Resolves the class to a component and returns true when it is the base activity of one
        // of up to ten running tasks; an unresolvable class gives false.
        ComponentName componentName = new Intent(mActivity, activityClass).resolveActivity(mActivity.getPackageManager());
        if (componentName != null) {
            ActivityManager activityManager = (ActivityManager) mActivity.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(10);
            ActivityManager.RunningTaskInfo topTask = taskInfoList.get(0);
            int numActivities = taskInfoList.get(0).numActivities;
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(componentName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
