/*
 * Checks the single-task host built by getStartIntent: it adds the given fragment class with its
 * bundle nested under "frag_bundle", shows the title, forwards right-button clicks, and asks the
 * fragment before finishing on back. It reuses PageFragment from ContainsFragmentActivityTest, so
 * both hosts are held to the same counters and keepOpen flag.
 */
package com.sdk.orion.ui.baselibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleTaskContainsFragmentActivityTest {

    @Test
    public void hostsTheFragmentAndPassesTitleBarAndBackToIt() {
        Application app = OrionTestEnv.init();
        Bundle bundle = new Bundle();
        bundle.putInt("id", 5);
        SingleTaskContainsFragmentActivity activity = Robolectric.buildActivity(SingleTaskContainsFragmentActivity.class,
                SingleTaskContainsFragmentActivity.getStartIntent(app, ContainsFragmentActivityTest.PageFragment.class,
                        "唤醒词", false, false, bundle)).setup().get();
        OrionTestEnv.idle();
        ContainsFragmentActivityTest.PageFragment fragment = (ContainsFragmentActivityTest.PageFragment) activity.mFragment;

        assertTrue(fragment.isAdded());
        assertEquals(5, fragment.getArguments().getBundle("frag_bundle").getInt("id"));
        assertEquals("唤醒词", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // The label is set on the activity after the fragment set its own, and the click must
        // still reach the fragment's clickRightBtn.
        activity.setRightText("保存");
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(1, fragment.rightClicks);

        fragment.keepOpen = true;
        // With keepOpen true, neither the back press nor the left icon may finish the activity.
        activity.onBackPressed();
        activity.findViewById(R.id.iv_left).performClick();
        assertFalse(activity.isFinishing());

        fragment.keepOpen = false;
        // After keepOpen turns false, the back press finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
