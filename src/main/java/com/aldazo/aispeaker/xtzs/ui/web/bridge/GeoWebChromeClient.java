/*
 * A WebChromeClient for the fragment's WebView. It asks the user before sharing location, reveals
 * the content once loading reaches 80 percent, copies page titles to the fragment's title bar, and
 * opens the system file chooser for upload fields. Titles pass through the static
 * BaseWebViewFragment.title and a TitleUpdateRunnable posted to the UI thread. File choices pass
 * through the fragment's shared uploadMessageAboveL callback, which holds at most one pending
 * request.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GeoWebChromeClient extends WebChromeClient {
    final BaseWebViewFragment fragment;

    GeoWebChromeClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        AppMethodBeat.i(96982);
        Activity hostActivity = fragment.getHostActivity();
        // With no live host activity, the request is denied at once and no dialog is shown. Every
        // answer passes retain=false, so the choice is not remembered and the page asks again next
        // time.
        if (hostActivity == null || hostActivity.isFinishing()) {
            callback.invoke(origin, false, false);
        } else {
            CommonDialog dialog = DialogUtil.createAlertDialog(hostActivity, null, origin + " 请求获取您的位置",
                    "拒绝", (d, which) -> callback.invoke(origin, false, false),
                    "允许", (d, which) -> callback.invoke(origin, true, false));
            // The dialog cannot be cancelled, so it closes only through one of the two buttons,
            // each of which answers the callback.
            dialog.setCancelable(false);
            dialog.show();
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        AppMethodBeat.o(96982);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        AppMethodBeat.i(96983);
        super.onProgressChanged(view, newProgress);
        // For example, progress 80 with no retry view reveals the content. Once retryShown is set,
        // later progress leaves the retry view in place.
        if (newProgress >= 80 && !fragment.retryShown) {
            fragment.showContentView();
        }
        AppMethodBeat.o(96983);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        AppMethodBeat.i(96981);
        super.onReceivedIcon(view, icon);
        AppMethodBeat.o(96981);
    }

    @Override
    public void onReceivedTitle(WebView view, String responseTitle) {
        AppMethodBeat.i(96985);
        super.onReceivedTitle(view, responseTitle);
        BaseWebViewFragment.title = !TextUtils.isEmpty(responseTitle) && !responseTitle.startsWith("http") && !fragment.webView.getUrl().contains(responseTitle) ? responseTitle : "";
        Activity activity = fragment.getHostActivity();
        if (activity != null) {
            // The title is applied on the UI thread. Without a host activity, only the static
            // field changes.
            activity.runOnUiThread(new TitleUpdateRunnable(this));
        }
        AppMethodBeat.o(96985);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        AppMethodBeat.i(96991);
        // A chooser that is still waiting is first given null, so it is answered before the new
        // callback replaces it.
        if (fragment.uploadMessageAboveL != null) {
            fragment.uploadMessageAboveL.onReceiveValue(null);
            fragment.uploadMessageAboveL = null;
        }
        fragment.uploadMessageAboveL = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            // The chooser result comes back to the fragment under request code 5174. Until then
            // the callback stays in uploadMessageAboveL.
            fragment.startActivityForResult(intent, 5174);
        } catch (ActivityNotFoundException e) {
            // If no app can pick files, the callback gets null and is cleared, and false tells the
            // WebView that no chooser is open.
            fragment.uploadMessageAboveL.onReceiveValue(null);
            fragment.uploadMessageAboveL = null;
            AppMethodBeat.o(96991);
            return false;
        }
        AppMethodBeat.o(96991);
        return true;
    }
}
