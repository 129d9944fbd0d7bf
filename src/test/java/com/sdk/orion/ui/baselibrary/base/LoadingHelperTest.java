/*
 * Checks the loading helper a BaseFragment gets from initLoadingHelper. A failed first load shows
 * the error layout in place of the given view. The retry button calls loadData again, and that
 * load shows the content. LoadingPage counts its loads and fails only the first, so the count
 * tells each step apart.
 */
package com.sdk.orion.ui.baselibrary.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingHelperTest {

    /** A page that loads its content and fails the first time. */
    public static class LoadingPage extends BaseFragment {
        /**
         * Number of loadData calls: 1 is the failing first load, 2 the retry.
         */
        int loads;

        @Override
        protected int getLayoutId() {
            return R.layout.orion_sdk_layout_start_dialog;
        }

        @Override
        protected void initView() {
            // Hands the view with id image to the helper as the content it hides and shows.
            initLoadingHelper(R.id.image);
        }

        @Override
        protected void loadData(boolean isRefresh) {
            loads++;
            if (loads == 1) {
                showRetryView();
            } else {
                showContentView();
            }
        }
    }

    @Test
    public void aFailedLoadShowsRetryAndRetryLoadsTheContent() {
        Application app = OrionTestEnv.init();
        ContainsFragmentActivity activity = Robolectric.buildActivity(ContainsFragmentActivity.class,
                FragActivityBuilder.create(app, LoadingPage.class).getIntent()).setup().get();
        LoadingPage page = (LoadingPage) activity.getSupportFragmentManager().findFragmentByTag("myfragment");
        // Setting up the activity alone is expected to trigger the first load.
        assertEquals(1, page.loads);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_error).getVisibility());
        // While the retry view shows, the content view is GONE.
        assertEquals(View.GONE, page.findViewById(R.id.image).getVisibility());
        assertEquals(activity.getString(R.string.orion_sdk_loading_error),
                ((TextView) activity.findViewById(R.id.tv_error)).getText().toString());

        // Retry calls loadData once more; loads becomes 2, so showContentView makes the image
        // visible again.
        activity.findViewById(R.id.bt_retry).performClick();
        assertEquals(2, page.loads);
        assertEquals(View.VISIBLE, page.findViewById(R.id.image).getVisibility());
    }
}
