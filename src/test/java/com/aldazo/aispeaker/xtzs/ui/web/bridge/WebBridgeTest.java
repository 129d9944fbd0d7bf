/*
 * Robolectric tests of the web container reached through the service agreement page's link: the
 * loaded page, the fragment registered as the JSBridge interface, and a payment's closing page.
 * setUp signs in an account with one speaker, opens the container from the started intent and
 * reports the page start; each test then calls bridge methods directly and reads the result back
 * from the WebView shadow's last loaded URL, SpUtils, the cookie store, toasts or started screens.
 * A page on another host is checked to get no user data and to leave stored values alone.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ServiceAgreementFragment;
import com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The web container: the page it loads, the JSBridge a page calls and the payment's closing page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    private final AccountTestHost host = new AccountTestHost();
    /**
     * Set by setUp: the container screen, its web fragment and its WebView.
     */
    private ContainsFragmentActivity page;
    private BaseWebViewFragment web;
    private WebView webView;

    @Before
    public void setUp() {
        host.setUp();
        // One speaker bound, so the bridge has a serial to report.
        host.bindSpeaker("SN001", "客厅");
        host.signIn();
        // The agreement page's link opens the web container.
        SetupTestHost.click(AccountTestHost.openPage(ServiceAgreementFragment.class, null), R.id.tv_protocol);
        // The link starts the container from the app context, so the app's shadow holds the
        // intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page = AccountTestHost.open(ContainsFragmentActivity.class, intent);
        // The container's first fragment is the web fragment the tests call.
        web = (BaseWebViewFragment) page.getSupportFragmentManager().getFragments().get(0);
        webView = page.findViewById(R.id.web_webview);
        // A real WebView tells its client that the page started before the page's script can call the bridge.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, shadowOf(webView).getLastLoadedUrl(), null);
    }

    @Test
    public void thePageIsLoadedReadsTheUserFromTheBridgeAndOpensTheNext() throws Exception {
        assertEquals("https://pages.example/mkt/act/bcd36c49763e590f", shadowOf(webView).getLastLoadedUrl());
        // The fragment itself is the object registered as JSBridge, so calling its methods is what
        // a page's script does.
        assertTrue(shadowOf(webView).getJavascriptInterface("JSBridge") == web);

        // getUserInfo answers with a JSON string holding the bound speaker's serial and the
        // signed-in user's id.
        JSONObject user = new JSONObject(web.getUserInfo());

        assertEquals("SN001", user.getString("sn"));
        assertEquals("10001", user.getString("user_id"));

        // A page of the same host can load the next page in the same WebView.
        web.loadURL("https://pages.example/next");
        idle();
        assertEquals("https://pages.example/next", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void savedDataIsKeptAndReadBackAndThePageIsToldByItsIntention() {
        // The city is stored in SpUtils and the page hears back through saveDicToNativeComplete
        // with the intention it sent.
        web.saveDataToNative("{\"intention\":\"saved\",\"city\":\"杭州\"}");
        idle();

        assertEquals("杭州", SpUtils.getString("city"));
        assertEquals("javascript:hybrid.saveDicToNativeComplete(\"saved\")", shadowOf(webView).getLastLoadedUrl());

        // The first item of the list is the intention and the rest are keys; the callback object
        // carries both, the city read back from storage.
        web.getValuesFromNativeByKeys("read,city");
        idle();
        assertEquals("javascript:hybrid.getValuesFromNativeCallback({\"intention\":\"read\",\"city\":\"杭州\"})",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aPageOfAnotherHostGetsNoUserAndCannotReadOrWriteStoredValues() throws Exception {
        SpUtils.saveString("city", "杭州");
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://elsewhere.example/page", null);

        // A page that started on another host gets null for the user, its save leaves the stored
        // city as it was, and its read loads no callback, so the last URL is still the agreement
        // page.
        assertNull(web.getUserInfo());
        web.saveDataToNative("{\"intention\":\"saved\",\"city\":\"北京\"}");
        web.getValuesFromNativeByKeys("read,city");
        idle();

        assertEquals("杭州", SpUtils.getString("city"));
        assertEquals("https://pages.example/mkt/act/bcd36c49763e590f", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aPageOpeningAnotherHostHandsItNoCookies() {
        web.loadURL("https://elsewhere.example/page");
        idle();

        assertEquals("https://elsewhere.example/page", shadowOf(webView).getLastLoadedUrl());
        // Loading another host goes ahead, but the cookie store holds nothing for it.
        assertNull(CookieManager.getInstance().getCookie("https://elsewhere.example/page"));
    }

    @Test
    public void aPageOrdersTheSpeakerToPlayAndHearsOfTheTrack() {
        // Ids go in as strings; 3 s on the looper lets the playback report come back, where they
        // appear as numbers with playStatus 1.
        web.vodService("{\"album_id\":\"102\",\"track_id\":\"102001\"}");
        SetupTestHost.idleFor(3000);

        String event = shadowOf(webView).getLastLoadedUrl();
        assertTrue(event, event.startsWith("javascript:hybrid.onTrackChanged({\"playStatus\":1,\"albumId\":102,\"trackId\":102001"));
    }

    @Test
    public void thePaymentsClosingPageClaimsTheGiftAndReturnsHome() {
        // The app's task, begun at a page other than the home screen.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = page.getComponentName();
        // With the container at the task's base, closing it also starts the home screen, as
        // asserted below.
        shadowOf((ActivityManager) page.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        // The close URL is consumed (true); idle then shows the claimed toast, finishes the page
        // and starts HomeActivity from it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, PayPageConstants.closeWebViewUrl));
        idle();

        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePageCanCloseItsScreen() {
        // closeWebView finishes the screen at once; no idle is needed before the check.
        web.closeWebView();

        assertTrue(page.isFinishing());
    }
}
