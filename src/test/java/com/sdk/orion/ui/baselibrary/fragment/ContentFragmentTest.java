package com.sdk.orion.ui.baselibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentFragmentTest {

    @Test
    public void showsTheProductPageAndHandsItsLinksOn() {
        Application app = OrionTestEnv.init();
        // Registered before the activity is built, so it is in place when the page's links are
        // handled.
        List<String> jumps = OrionTestEnv.recordHostJumps();
        ContainsFragmentActivity activity = Robolectric.buildActivity(ContainsFragmentActivity.class,
                FragActivityBuilder.create(app, ContentFragment.class).title("产品").getIntent()).setup().get();
        WebView web = activity.findViewById(R.id.web_webview);
        assertEquals("http://www.company.example/zh-cn/product/", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means the WebView does not load the tel: link itself; the fragment starts
        // ACTION_DIAL with the same URI instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        // This link goes to the host jump listener, which records the URL unchanged.
        assertTrue(client.shouldOverrideUrlLoading(web, "ovs://speakerSetting"));
        assertEquals("ovs://speakerSetting", jumps.get(0));
    }

    @Test
    public void aFailedLoadOfflineOffersRetryWhichLoadsAgain() {
        Application app = OrionTestEnv.init();
        ContainsFragmentActivity activity = Robolectric.buildActivity(ContainsFragmentActivity.class,
                FragActivityBuilder.create(app, ContentFragment.class).getIntent()).setup().get();
        WebView web = activity.findViewById(R.id.web_webview);
        // A null active network makes the device look offline when the error arrives.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // The request is marked as the main frame and the error as a host lookup failure, matching
        // a page that could not load while offline.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://www.company.example/zh-cn/product/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_INTERNET_DISCONNECTED"; }
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_error).getVisibility());
        assertEquals(View.GONE, web.getVisibility());

        // Loading a different URL first ensures the assertion below shows that retry really loaded
        // the product page again, not a URL left over from setup.
        web.loadUrl("about:blank");
        activity.findViewById(R.id.bt_retry).performClick();
        assertEquals("http://www.company.example/zh-cn/product/", shadowOf(web).getLastLoadedUrl());
    }
}
