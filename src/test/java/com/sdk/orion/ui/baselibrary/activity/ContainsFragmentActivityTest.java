/*
 * Checks that ContainsFragmentActivity, opened from a FragActivityBuilder intent, adds the named
 * fragment class, hands it the title and a nested argument bundle, and forwards the right button,
 * activity results, the back key and the left icon to it. PageFragment records what reaches it.
 * Its keepOpen flag decides whether back handling is consumed, so one test can walk through the
 * kept-open path and then the finishing path in that order.
 */
package com.sdk.orion.ui.baselibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContainsFragmentActivityTest {

    /** A page as the app's screens write them: a BaseFragment that keeps what its host hands it. */
    public static class PageFragment extends BaseFragment {
        /**
         * Counts right-button clicks the host forwards; the test expects exactly one after one
         * click.
         */
        int rightClicks;
        int resultCode;
        /**
         * Returned by both back hooks; true means the fragment handles back itself and the host
         * must stay open.
         */
        boolean keepOpen;

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initView() {
            // Asks the host for a right-button label during view setup; the test then expects
            // tv_right to be visible.
            setRightBtnText(R.string.orion_sdk_confirm);
        }

        @Override
        public void clickRightBtn() {
            rightClicks++;
        }

        @Override
        public boolean onBackPress() {
            return keepOpen;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return keepOpen;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.resultCode = resultCode;
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        OrionClient.getInstance().init(app);
        BaseApp.init(app);
    }

    private ContainsFragmentActivity open(Intent intent) {
        // setup() drives create, start and resume; idling the main looper afterwards lets posted
        // fragment work run before the test looks the fragment up.
        ContainsFragmentActivity activity = Robolectric.buildActivity(ContainsFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void hostsTheFragmentWithItsTitleAndForwardsButtonsKeysAndResults() {
        Bundle args = new Bundle();
        args.putString("id", "42");
        ContainsFragmentActivity activity = open(FragActivityBuilder.create(app, PageFragment.class)
                .title("闹钟").fragBundle(args).getIntent());
        // "myfragment" is the tag the test expects the host to add the fragment under.
        PageFragment fragment = (PageFragment) activity.getSupportFragmentManager().findFragmentByTag("myfragment");

        assertSame(activity.mFragment, fragment);
        // The builder's bundle arrives nested under "frag_bundle" inside the fragment's arguments,
        // not as the arguments themselves.
        assertEquals("42", fragment.getArguments().getBundle("frag_bundle").getString("id"));
        assertEquals("闹钟", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        TextView right = activity.findViewById(R.id.tv_right);
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
        assertEquals(1, fragment.rightClicks);

        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, fragment.resultCode);

        fragment.keepOpen = true;
        // With keepOpen true the fragment consumes the back key, so the activity's onKeyDown
        // reports it handled.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.findViewById(R.id.iv_left).performClick();
        // The left icon also defers to the fragment, so the activity is not finishing.
        assertFalse(activity.isFinishing());

        fragment.keepOpen = false;
        activity.findViewById(R.id.iv_left).performClick();
        // Once the fragment declines, the same click finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
