/*
 * Drives RefreshLoadMoreListView under Robolectric. setUp gives it a three-row adapter and a
 * listener that counts refresh and load-more callbacks, then lays it out at 480 by 800 so touches
 * act on a sized view. One test fakes a downward pull with synthetic touches and expects one
 * refresh, then a scroll back to 0 when the refresh completes. The other calls onLastItemVisible
 * directly and expects one load while more pages are allowed, with the footer showing the loading
 * text, and no load once hasMore is false.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ximalaya.ting.android.framework.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The home page's list: pulling it down refreshes it, reaching its end loads the next page once.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshLoadMoreListViewTest {
    private RefreshLoadMoreListView listView;
    /**
     * These count the listener's onRefresh and onMore calls; JUnit makes a new instance per test,
     * so both start at 0.
     */
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        listView = new RefreshLoadMoreListView(activity);
        ((ListView) listView.getRefreshableView()).setAdapter(
                new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        listView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onMore() {
                loads++;
            }
        });
        activity.setContentView(listView);
        // Measuring and laying out by hand gives the header and list real sizes before any touch
        // arrives; idling the main looper then runs work posted during layout.
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one synthetic touch at x=100 and the given y, with down time and event time both now.
     */
    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        listView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void pullingDownPastTheHeaderRefreshes() {
        touch(MotionEvent.ACTION_DOWN, 100);
        // After a 30 px move, the jump to y=600 makes a 500 px pull downward, which the test
        // treats as past the header.
        touch(MotionEvent.ACTION_MOVE, 130);
        touch(MotionEvent.ACTION_MOVE, 600);
        touch(MotionEvent.ACTION_UP, 600);
        assertEquals(1, refreshes);

        // Completing the refresh must scroll the header back out, leaving scrollY at 0.
        listView.onRefreshComplete(true);
        assertEquals(0, listView.getScrollY());
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageOnce() {
        listView.setHasMore(true);
        listView.onLastItemVisible();
        // A second call while the first load is still pending must not start another, so loads
        // stays 1.
        listView.onLastItemVisible();
        assertEquals(1, loads);
        TextView footerText = listView.getFooterView().findViewById(R.id.ui_footer_loading_tv);
        assertEquals("正在加载…", footerText.getText().toString());

        // With no further pages, reaching the end loads nothing, and the count stays 1.
        listView.setHasMore(false);
        listView.onLastItemVisible();
        assertEquals(1, loads);
    }
}
