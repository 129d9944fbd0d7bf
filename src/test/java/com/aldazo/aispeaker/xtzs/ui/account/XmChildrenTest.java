/*
 * Checks the children's account page: the confirm and quit buttons swap visibility as the current
 * speaker is logged in to that account and then out of it.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost.openPage;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The children's account on the current speaker: logging it in and out.
 */
@RunWith(RobolectricTestRunner.class)
public class XmChildrenTest {
    private final AccountTestHost host = new AccountTestHost();

    @Before
    public void setUp() {
        host.setUp();
        // The speaker is bound before signIn, so the speaker list fetched at sign-in includes it
        // and the page has a current speaker.
        host.bindSpeaker("SN001", "客厅");
        host.signIn();
    }

    @Test
    public void theSpeakerLogsInToTheChildrensAccountAndOut() {
        ContainsFragmentActivity page = openPage(XmChildrenFragment.class, null);
        // While logged out only confirm shows; confirm logs in and leaves only quit; quit brings
        // confirm back.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_quit).getVisibility());

        click(page, R.id.tv_confirm);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_quit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_confirm).getVisibility());

        click(page, R.id.tv_quit);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_confirm).getVisibility());
    }
}
