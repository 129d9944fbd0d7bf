/*
 * A WebChromeClient without the location prompt. It reveals the content at 80 percent progress and
 * filters page titles into the static BaseWebViewFragment.title, which WeixinTitleRunnable then
 * applies on the UI thread. It opens the file chooser through the fragment's single
 * uploadMessageAboveL slot.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TitleWebChromeClient extends WebChromeClient {
    final BaseWebViewFragment fragment;

    TitleWebChromeClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        AppMethodBeat.i(102687);
        super.onProgressChanged(webView, progress);
        // The content is not revealed while the retry view is shown.
        if (progress >= 80 && !fragment.retryShown) {
            fragment.showContentView();
        }
        AppMethodBeat.o(102687);
    }

    @Override
    public void onReceivedTitle(WebView view, String responseTitle) {
        AppMethodBeat.i(102689);
        super.onReceivedTitle(view, responseTitle);
        // A title is kept only if it is non-empty, does not start with "http" and is not a
        // substring of the current URL. Otherwise it becomes "".
        BaseWebViewFragment.title = !TextUtils.isEmpty(responseTitle) && !responseTitle.startsWith("http") && !fragment.webView.getUrl().contains(responseTitle) ? responseTitle : "";
        Activity activity = fragment.getHostActivity();
        if (activity != null) {
            activity.runOnUiThread(new WeixinTitleRunnable(this));
        }
        AppMethodBeat.o(102689);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        AppMethodBeat.i(102701);
        // A chooser that is still waiting is first given null, so it is answered before the new
        // callback replaces it.
        if (fragment.uploadMessageAboveL != null) {
            fragment.uploadMessageAboveL.onReceiveValue(null);
            fragment.uploadMessageAboveL = null;
        }
        fragment.uploadMessageAboveL = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            fragment.startActivityForResult(intent, 5174);
        } catch (ActivityNotFoundException e) {
            // If no app can pick files, the callback gets null and is cleared, and false tells the
            // WebView that no chooser is open.
            fragment.uploadMessageAboveL.onReceiveValue(null);
            fragment.uploadMessageAboveL = null;
            AppMethodBeat.o(102701);
            return false;
        }
        AppMethodBeat.o(102701);
        return true;
    }
}
