/*
 * Shows a web page in a full-screen WebView with close and retry buttons above it, using the
 * address carried in the intent's request data. The WebView client is built from this activity and
 * a WebRequestParam, and it routes page events back through the WebCallback methods. A load error
 * shows the retry button and a reset hides it again. A certificate error asks the user whether to
 * proceed or cancel.
 */
package com.sina.weibo.sdk.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.weibo.sdk.web.client.CallbackWebViewClient;
import com.sina.weibo.sdk.web.client.DefaultWebViewClient;
import com.sina.weibo.sdk.web.request.WebRequestParam;

/**
 * 微博网页授权页：加载请求数据里的地址；关闭与重试按钮；证书错误时询问是否继续
 */
public class WeiboSdkWebActivity extends Activity implements WebCallback {
    /**
     * Intent extra key under which callers put the BaseWebViewRequestData.
     */
    public static final String EXTRA_REQUEST_DATA = "base";

    WebView webView;
    BaseWebViewRequestData requestData;
    CallbackWebViewClient webViewClient;
    /**
     * Counts load errors reported since the activity was created; it is never reset.
     */
    int retryCount;
    private TextView retryView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestData = getIntent().getParcelableExtra(EXTRA_REQUEST_DATA);
        // Without request data there is no address, so the activity closes before any view exists;
        // the callbacks below assume onCreate got past this check.
        if (requestData == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView closeView = new TextView(this);
        closeView.setText(android.R.string.cancel);
        closeView.setOnClickListener(new CloseClickListener(this));
        retryView = new TextView(this);
        retryView.setText(android.R.string.ok);
        retryView.setOnClickListener(new RetryClickListener(this));
        retryView.setVisibility(TextView.GONE);
        webView = new WebView(this);
        root.addView(closeView);
        root.addView(retryView);
        // Height 0 with weight 1 gives the WebView all the vertical space left below the two
        // buttons.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        WebRequestParam param = new WebRequestParam(requestData.getUrl());
        webViewClient = new DefaultWebViewClient(this, param);
        webView.setWebViewClient(webViewClient);
        // With a plain WebRequestParam, doExtraTask calls onComplete("0") on the callback at once,
        // before onCreate returns.
        param.doExtraTask(new PicUploadCallback(this));
    }

    /**
     * Hides the retry button that a load error made visible.
     */
    void resetErrorState() {
        retryView.setVisibility(TextView.GONE);
    }

    void closeActivity() {
        finish();
    }

    @Override
    public void onPageFinishedCallBack(WebView webView, String url) {
    }

    @Override
    public void onPageStartedCallBack(WebView webView, String url, Bitmap bitmap) {
    }

    /**
     * Each load error bumps the counter and makes the retry button visible.
     */
    @Override
    public void onReceivedErrorCallBack(WebView webView, int errorCode, String description, String failingUrl) {
        retryCount++;
        retryView.setVisibility(TextView.VISIBLE);
    }

    @Override
    public void onReceivedSslErrorCallBack(WebView webView, SslErrorHandler handler, SslError sslError) {
        // The SslErrorHandler goes to both button listeners; the user's choice there settles the
        // stalled load.
        new AlertDialog.Builder(this)
                .setMessage(String.valueOf(sslError))
                .setPositiveButton(android.R.string.ok, new SslProceedClickListener(this, handler))
                .setNegativeButton(android.R.string.cancel, new SslCancelClickListener(this, handler))
                .show();
    }

    @Override
    public boolean shouldOverrideUrlLoadingCallBack(WebView webView, String url) {
        return false;
    }

    /**
     * A reset of the page clears the error state, hiding the retry button.
     */
    @Override
    public void onWebViewReset() {
        resetErrorState();
    }
}
