/*
 * WebViewClient for the pay web view that decides between showing the page and showing the error
 * view. The error callbacks log the network type, DNS servers and error details through
 * GrabLogUtils. Depending on connectivity they call showErrorView and set payView.loadError.
 * onPageStarted hides the retry view, and onPageFinished shows the web view only when loadError is
 * false. Every SSL error cancels the load and counts as a failure. shouldOverrideUrlLoading only
 * records the URL in payView.currentUrl and keeps the default decision.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrovo.tools.NetUtils;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Keeps payView.loadError in step with load failures. onPageFinished checks that flag before
 * calling showWebView.
 */
class PayWebViewClient extends WebViewClient {
    /**
     * A shared holder: loadError and currentUrl are written here and read by PayViewClickListener
     * and onPageFinished.
     */
    final SmartHomePayDeviceWebView payView;

    PayWebViewClient(SmartHomePayDeviceWebView payView) {
        super();
        this.payView = payView;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        AppMethodBeat.i(29981);
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // The older callback shows the error view when the network is down or isTimeOut accepts
        // the description. Example: network up and a description that is not a timeout means the
        // error is only logged and loadError keeps its value.
        if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext()) && !SmartHomePayDeviceWebView.isTimeOut(description)) {
            GrabLogUtils.write(
                    "SmartHomePayDeviceWebView" + "  onReceivedError ,NetWrokAvailable,notShowRetryView current network status = " + NetUtils.getNetworkType() + "  " +
                            "getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + errorCode + "  description = " + description + "  " +
                            "failingUrl = " + failingUrl);
        } else {
            GrabLogUtils.write("SmartHomePayDeviceWebView" + "  onReceivedError ，showRetryView current network status = " + NetUtils.getNetworkType() + "  " +
                    "getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + errorCode + "  description = " + description + "  failingUrl = " +
                    failingUrl);
            // Network down or a timeout: showErrorView is called and the load is marked failed.
            SmartHomePayDeviceWebView.showErrorView(this.payView);
            payView.loadError = true;
        }
        AppMethodBeat.o(29981);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        AppMethodBeat.i(29969);
        // Cancelling refuses the certificate error, so the page does not continue loading. The
        // error view is then shown and the load is marked failed.
        sslErrorHandler.cancel();
        SmartHomePayDeviceWebView.showErrorView(payView);
        payView.loadError = true;
        AppMethodBeat.o(29969);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        AppMethodBeat.i(29968);
        payView.currentUrl = url;
        // The superclass answer is returned unchanged, so recording currentUrl is the only added
        // effect.
        boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(webView, url);
        AppMethodBeat.o(29968);
        return shouldOverrideUrlLoading;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        AppMethodBeat.i(29986);
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // With the network available, every error here is only logged, for main-frame and
        // subresource requests alike.
        if (NetUtil.checkNetWrokAvailable(BaseApp.getAppContext())) {

            GrabLogUtils.write("SmartHomePayDeviceWebView" + "  onReceivedError,NetWrokAvailable,notShowRetryView current network status = " + NetUtils
                    .getNetworkType() + "  " + "getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + webResourceError.getErrorCode() + "  " + "description = " + webResourceError
                    .getDescription() + "  WebResourceRequest.getUrl = " + webResourceRequest.getUrl() + "  WebResourceRequest.isForMainFrame = " +
                    webResourceRequest.isForMainFrame() + "  mCurrentUrl = " + this.payView.currentUrl);

            AppMethodBeat.o(29986);
            return;
        }
        // Without a network, only main-frame errors are logged, but the error view and loadError
        // below apply to every failed request, subresources included.
        if (webResourceRequest.isForMainFrame()) {
            GrabLogUtils.write(
                    "SmartHomePayDeviceWebView" + "  onReceivedError ，showRetryView,   current network status = " + NetUtils.getNetworkType() + "  " +
                            "getDnsServers = " + NetUtils.getDnsServers() + "  errorCode = " + webResourceError.getErrorCode() + "  description = " +
                            webResourceError.getDescription() + "  WebResourceRequest.getUrl = " + webResourceRequest.getUrl() + "  WebResourceRequest" +
                            ".isForMainFrame = " + webResourceRequest.isForMainFrame() + "  mCurrentUrl = " + this.payView.currentUrl);
        }
        SmartHomePayDeviceWebView.showErrorView(this.payView);
        payView.loadError = true;
        AppMethodBeat.o(29986);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        AppMethodBeat.i(29972);
        super.onPageStarted(webView, url, bitmap);
        // loadError is not reset here. PayViewClickListener.reloadPage clears it before reloading;
        // a load started another way after an error keeps the flag, and the page is not shown.
        SmartHomePayDeviceWebView.hideRetryView(payView);
        GrabLogUtils.write("SmartHomePayDeviceWebView" + "  onPageStarted ，url = " + url + " mIsLoading = true");
        AppMethodBeat.o(29972);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        AppMethodBeat.i(29975);
        super.onPageFinished(webView, url);
        GrabLogUtils.write("SmartHomePayDeviceWebView" + "  onPageFinished ，url = " + url + "  mIsLoading = false");
        // When any error callback during this load set loadError, the error view stays and
        // showWebView is skipped.
        if (!payView.loadError) {
            SmartHomePayDeviceWebView.showWebView(payView);
        }
        AppMethodBeat.o(29975);
    }
}
