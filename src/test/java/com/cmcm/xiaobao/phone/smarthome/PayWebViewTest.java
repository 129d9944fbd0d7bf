/*
 * Drives the buy-device web page under Robolectric by starting it from a plain host activity and
 * building the activity it asked for. The test then plays the WebView client's callbacks by hand
 * through the shadow. A load error must show the retry text, and a tap on that text must load the
 * page's URL again. Only a finished load hides the retry text and leaves the WebView visible.
 */
package com.cmcm.xiaobao.phone.smarthome;

import static com.cmcm.xiaobao.phone.smarthome.SmartHomeTestHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The buy-device web page: a failed load offers a retry that loads the page again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayWebViewTest {

    @Test
    public void timedOutPageOffersRetry() {
        SmartHomeTestHost.setUp();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String url = "http://speaker.example/sh/buy.html";
        SmartHomePayDeviceWebView.start(host, url);
        Activity page = openNext();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().onReceivedError(webView, -8, "net::ERR_CONNECTION_TIMED_OUT", url);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_retry).getVisibility());
        // Loading a blank page first changes the last loaded URL, so the assertion after the tap
        // can only pass if the retry itself reloads the page's URL.
        webView.loadUrl("about:blank");
        tap(page, "网页无法打开，点击重试");
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_retry).getVisibility());
    }
}
