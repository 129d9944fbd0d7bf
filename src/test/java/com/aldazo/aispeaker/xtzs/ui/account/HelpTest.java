/*
 * Checks the usage-help list: the topics come from the cloud, the first row shows its name, and
 * tapping it starts the web-view container with that topic's page address.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.idle;
import static com.aldazo.aispeaker.xtzs.ui.account.AccountTestHost.openPage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.account.usehelp.HelpFragment;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Usage help: the cloud's help topics, each opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    private final AccountTestHost host = new AccountTestHost();

    @Before
    public void setUp() {
        host.setUp();
    }

    @Test
    public void aHelpTopicOpensItsPage() {
        ContainsFragmentActivity help = openPage(HelpFragment.class, null);
        RecyclerView list = help.findViewById(R.id.rl_help);
        // Measuring and laying out the RecyclerView by hand makes it bind its rows, since no real
        // layout pass runs in the test. Without this, getChildAt(0) would have no row to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Two topics are served, and the first row's name is the network-connection topic.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.tv_item_name);
        assertEquals("如何连接网络", first.getText().toString());

        first.performClick();
        idle();

        // The started intent names the web fragment in its "class" extra and carries the topic's
        // address as "url".
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseWebViewFragment.class.getName(), page.getStringExtra("class"));
        assertEquals("http://speaker.example/help/wifi.html", page.getStringExtra("url"));
    }
}
