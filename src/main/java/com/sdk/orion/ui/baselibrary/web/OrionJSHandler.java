/*
 * Shows native dialogs at a web page's request. The page's JSON is parsed into an
 * XDialog.XDialogBean on the UI thread, an XDialog is built from it, and each button click runs
 * that button's script back in the same WebView. Parse failures and build failures are logged, and
 * no dialog is shown.
 */
package com.sdk.orion.ui.baselibrary.web;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sdk.orion.ui.baselibrary.widget.dialog.XDialog;

/**
 * 网页通过 JS 桥要求的原生操作
 */
public class OrionJSHandler {
    private static final String TAG = "OrionJSHandler";

    /**
     * 按网页给出的 JSON (XDialog.XDialogBean) 弹出对话框; 点按钮时在网页中执行该按钮的脚本
     */
    public static void dialog(final Activity activity, final WebView webView, final String json) {
        // JavaScript interface calls run on a WebView background thread, while dialogs and
        // evaluateJavascript must be used on the UI thread.
        activity.runOnUiThread(() -> {
            XDialog.XDialogBean bean;
            try {
                bean = new Gson().fromJson(json, XDialog.XDialogBean.class);
            } catch (JsonParseException e) {
                Log.w(TAG, "dialog not shown: " + e.getMessage());
                return;
            }
            // Gson returns null for empty input, which is handled apart from malformed JSON.
            if (bean == null) {
                Log.w(TAG, "dialog not shown: empty json");
                return;
            }
            XDialog.Builder builder = new XDialog.Builder(activity, bean, new XDialog.XDialogCallback() {
                @Override
                public void onBuildFailed(String msg) {
                    Log.w(TAG, "dialog not shown: " + msg);
                }

                @Override
                public void onLeftClick(String excuteScript) {
                    execute(webView, excuteScript);
                }

                @Override
                public void onMiddleClick(String excuteScript) {
                    execute(webView, excuteScript);
                }

                @Override
                public void onRightClick(String excuteScript) {
                    execute(webView, excuteScript);
                }
            });
            // The builder records failures during construction and reports them through
            // onBuildFailed, so build is called only when construction succeeded.
            if (!builder.isBuildFailed()) {
                builder.build().show();
            }
        });
    }

    private static void execute(WebView webView, String script) {
        // A button with no script does nothing, and the null callback discards the script's
        // result.
        if (script != null && !script.isEmpty()) {
            webView.evaluateJavascript(script, null);
        }
    }
}
