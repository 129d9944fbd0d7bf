/*
 * Verifies that tapping the privacy-policy link on the service agreement page starts an activity
 * hosting the web-view fragment, with that page's address as an extra. AccountTestHost prepares
 * the app before each test, and openPage starts the fragment host with the agreement fragment.
 */
package com.aldazo.aispeaker.xtzs.ui;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost.openPage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The service agreement page: each link opens its page in the web container.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAgreementTest {

    @Before
    public void setUp() {
        new AccountTestHost().setUp();
    }

    @Test
    public void thePrivacyPolicyOpensInTheWebContainer() {
        ContainsFragmentActivity page = openPage(ServiceAgreementFragment.class, null);

        click(page, R.id.tv_secret);

        // The started intent is read from the application's shadow. The web container is
        // identified by the "class" extra, not by the intent's component.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseWebViewFragment.class.getName(), next.getStringExtra("class"));
        assertEquals("https://pages.example/mkt/act/3d03839b9e9bbfb1", next.getStringExtra("url"));
    }
}
