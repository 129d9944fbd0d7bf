/*
 * Checks BaseListFragment's paging and empty state with PagedFragment, which appends ten rows per
 * load and reports no more once it holds thirty. Scrolling the ListView far down, then laying out
 * and idling, makes the base class call loadMoreData. After enough rounds the footer reads that
 * there is no more. Showing the empty view with a null message then gives the default text, and
 * clicking it calls refresh.
 */
package com.sdk.orion.ui.baselibrary.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseListFragmentTest {

    /** A paged list as a module writes one: ten rows a page, three pages. */
    public static class PagedFragment extends BaseListFragment<String> {
        int refreshes;

        @Override
        protected ListAdapter getAdapter() {
            // The adapter wraps mDataList itself, so rows the pages add show after notifyAdapter.
            mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, mDataList);
            return mAdapter;
        }

        @Override
        protected void initData() {
            addPage();
        }

        @Override
        public void loadMoreData() {
            addPage();
        }

        /**
         * Appends rows numbered from the current size: the first page gives 0 to 9, the second 10
         * to 19.
         */
        private void addPage() {
            int start = mDataList.size();
            for (int i = start; i < start + 10; i++) {
                mDataList.add("第" + i + "条");
            }
            // Reports STATUS_NO_MORE once the list reaches 30, after the third page; before that
            // STATUES_OK lets loading continue.
            notifyAdapter(mDataList.size() >= 30 ? STATUS_NO_MORE : STATUES_OK);
        }

        @Override
        protected void onRefresh(PtrFrameLayout frame) {
            refreshComplete();
        }

        @Override
        protected void refresh() {
            refreshes++;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }

    @Test
    public void scrollingToTheEndLoadsPagesUntilThereAreNoMore() {
        Application app = OrionTestEnv.init();
        ContainsFragmentActivity activity = Robolectric.buildActivity(ContainsFragmentActivity.class,
                FragActivityBuilder.create(app, PagedFragment.class).getIntent()).setup().get();
        OrionTestEnv.idle();
        PagedFragment fragment = (PagedFragment) activity.getSupportFragmentManager().findFragmentByTag("myfragment");
        ListView list = activity.findViewById(R.id.list);
        assertEquals(10, fragment.mDataList.size());

        // Four rounds are more than the two further pages needed; the count still ends at 30,
        // which shows no load follows STATUS_NO_MORE.
        for (int scroll = 0; scroll < 4; scroll++) {
            list.scrollListBy(5000);
            OrionTestEnv.idle();
            // The decor view is measured and laid out at a fixed size after each scroll so the
            // list places its rows at the new position.
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            OrionTestEnv.idle();
        }
        assertEquals(30, fragment.mDataList.size());
        assertEquals("没有更多了", ((TextView) activity.findViewById(R.id.tv_load_more)).getText().toString());

        // A null message falls back to the default empty text checked below.
        fragment.showNoContent(null);
        OrionTestEnv.idle();
        assertEquals("暂无内容", ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());
        // Clicking the empty view's container calls refresh once.
        activity.findViewById(R.id.rl_container).performClick();
        assertEquals(1, fragment.refreshes);
    }
}
