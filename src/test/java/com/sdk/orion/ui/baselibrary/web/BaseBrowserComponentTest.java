/*
 * Drives a minimal BaseBrowserComponent subclass to check the base class. It should load getUrl,
 * register the JS object under getJSName and show getSpecifyTitle as the title. It should also
 * hand decoded links matching getOrionUrl to parseOrionUrl and offer a retry after a load error.
 */
package com.sdk.orion.ui.baselibrary.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseBrowserComponentTest {

    /** A browser page as an SDK module writes one. */
    public static class HelpBrowser extends BaseBrowserComponent {
        /**
         * Every link passed to parseOrionUrl, in arrival order.
         */
        final List<String> orionUrls = new ArrayList<>();

        @Override
        protected Object getJSInterface() {
            return new Object();
        }

        @Override
        protected String getJSName() {
            return "orion";
        }

        @Override
        protected boolean getInterceptUrl(WebView webView, String url) {
            // Returning false leaves every URL to the base class's own handling.
            return false;
        }

        @Override
        protected String getUrl() {
            return "http://www.company.example/help";
        }

        @Override
        protected String getSpecifyTitle() {
            return "帮助";
        }

        @Override
        protected String getOrionUrl() {
            return "orion://";
        }

        @Override
        protected void parseOrionUrl(String url) {
            orionUrls.add(url);
        }
    }

    @Test
    public void loadsItsPageHandsOnOrionLinksAndRetriesAfterAnError() {
        OrionTestEnv.init();
        HelpBrowser browser = Robolectric.buildActivity(HelpBrowser.class).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        assertEquals("http://www.company.example/help", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("orion"));
        assertEquals("帮助", ((TextView) browser.findViewById(R.id.tv_title)).getText().toString());

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldInterceptRequest(web, "orion%3A%2F%2Fpay%3Fid%3D1");
        assertEquals("orion://pay?id=1", browser.orionUrls.get(0));
        // a page's own resource whose address holds a bare percent sign loads as usual
        assertNull(client.shouldInterceptRequest(web, "http://www.company.example/img/100%.png"));

        // Start, error, then finish replays a failed load in the order a WebView reports it; the
        // error layout is expected to be visible after the finish.
        client.onPageStarted(web, "http://www.company.example/help", null);
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", "http://www.company.example/help");
        client.onPageFinished(web, "http://www.company.example/help");
        View error = browser.findViewById(R.id.ll_error_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Loading about:blank first makes the later check meaningful: the last loaded URL can be
        // the help page again only if the retry click reloaded it.
        web.loadUrl("about:blank");
        error.performClick();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("http://www.company.example/help", shadowOf(web).getLastLoadedUrl());
    }
}
