/*
 * Walks the networking flow after set-up. The child page, hosted in ContainsFragmentActivity,
 * takes a gender and an age, and its finish button starts a second ContainsFragmentActivity
 * holding the prompt. That prompt's next button starts HomeActivity. SetupTestHost supplies the
 * app and the open, click and follow helpers each step runs on.
 */
package com.aldazo.aispeaker.xtzs.ui.networking;

import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.follow;
import static com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost.open;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.SetupTestHost;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The networking pages: the child's gender and age, then the voice prompt, then home.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseChildTest {
    private final SetupTestHost host = new SetupTestHost();

    @Before
    public void setUp() {
        host.setUp();
    }

    @Test
    public void childPageLeadsThroughThePromptToHome() {
        Activity choose = open(ContainsFragmentActivity.class,
                ContainsFragmentActivity.getStartIntent(host.app, ChooseChildFragment.class, null, true));
        // Picking a gender recolors that choice with the indicator color, which the next assert
        // uses as the sign it is selected.
        click(choose, R.id.tv_girl);
        assertEquals(host.app.getResources().getColor(R.color.psts_indicator_color),
                ((TextView) choose.findViewById(R.id.tv_girl)).getCurrentTextColor());
        click(choose, R.id.btn_seven);
        click(choose, R.id.btn_prompt_over);
        // follow opens the activity the previous click started, so the prompt page must be reached
        // through the child page rather than opened directly.
        Activity prompt = follow(choose, ContainsFragmentActivity.class);
        click(prompt, R.id.next);
        assertEquals(HomeActivity.class.getName(), shadowOf(prompt).getNextStartedActivity().getComponent().getClassName());
    }
}
