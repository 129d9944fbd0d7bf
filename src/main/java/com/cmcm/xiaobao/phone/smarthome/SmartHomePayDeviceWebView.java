/*
 * Loads a purchase page URL from the intent in a WebView with JavaScript enabled. Page events go
 * to PayWebViewClient and PayWebChromeClient. Static helpers let other classes swap between the
 * web view and the retry view, set the activity title, and classify errors by their description.
 * loadData records currentUrl and loads the URL, and taps on the retry view go to
 * PayViewClickListener.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

/**
 * 购买设备的网页; 标题取自网页, 打不开时点击重试
 */
public class SmartHomePayDeviceWebView extends BaseFragment {
    /**
     * 本次加载出错; 重试时清除
     */
    boolean loadError;
    String currentUrl;
    String url;
    String title;
    WebView webView;
    private View retryView;

    public static void start(Context context, String url) {
        // Opens with an empty title.
        Intent intent = ContainsFragmentActivity.getStartIntent(context, SmartHomePayDeviceWebView.class, "");
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    static void showErrorView(SmartHomePayDeviceWebView view) {
        view.showErrorView();
    }

    static void hideRetryView(SmartHomePayDeviceWebView view) {
        view.retryView.setVisibility(View.GONE);
    }

    static void showWebView(SmartHomePayDeviceWebView view) {
        view.webView.setVisibility(View.VISIBLE);
        view.retryView.setVisibility(View.GONE);
    }

    static void setTitleText(SmartHomePayDeviceWebView view, String title) {
        ((ContainsFragmentActivity) view.mActivity).setTitleText(title);
    }

    /**
     * 连接超时或代理连接失败
     */
    static boolean isTimeOut(String description) {
        // Matches substrings of the error description. For example, net::ERR_CONNECTION_TIMED_OUT
        // gives true, and a null description gives false.
        return description != null
                && (description.contains("ERR_CONNECTION_TIMED_OUT") || description.contains("ERR_PROXY_CONNECTION_FAILED"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sh_sdk_pay_web_view;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        url = bundle.getString("url");
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PayWebViewClient(this));
        webView.setWebChromeClient(new PayWebChromeClient(this));
        retryView = findViewById(R.id.tv_retry);
        retryView.setOnClickListener(new PayViewClickListener(this));
    }

    @Override
    protected void loadData() {
        // Recorded before loading, so it holds the launch URL until something else updates it.
        currentUrl = url;
        webView.loadUrl(url);
    }

    private void showErrorView() {
        // The web view and the retry view are shown one at a time, and showWebView reverses this.
        webView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }
}
