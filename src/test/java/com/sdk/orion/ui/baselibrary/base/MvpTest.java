/*
 * Exercises the MVP base classes and a plain list adapter. In the first test a presenter is built
 * on a view, which must then return it from getPresenter. The adapter reads its rows from the
 * presenter's view, and each holder reaches the presenter to record a click. The view's loading
 * helper wraps the RecyclerView; the first loadData shows retry, and the retry click's load fills
 * and shows the list. The second test checks that AbstractNormalRecyclerViewAdapter reports a row
 * click with its position and item. Both tests lay the list out at a fixed 1080 by 1920 so rows
 * exist as children to click.
 */
package com.sdk.orion.ui.baselibrary.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MvpTest {

    /** A list screen in the MVP shape the modules use: the presenter loads, the view shows. */
    static class ParcelPresenter extends BasePresenter<ParcelView> {
        /**
         * Counts loadData calls; the first shows retry, and any later one delivers the two rows.
         */
        int loads;
        final List<String> opened = new ArrayList<>();

        ParcelPresenter(ParcelView view) {
            super(view);
        }

        @Override
        public void loadData() {
            loads++;
            if (loads == 1) {
                getView().showRetryView();
            } else {
                // Each successful load appends the same two rows, because ParcelView.show adds to
                // its items rather than replacing them.
                getView().show(Arrays.asList("顺丰 SF100", "圆通 YT200"));
            }
        }

        @Override
        protected void onDestroy() {
        }
    }

    static class ParcelView extends BaseView<ParcelPresenter> {
        final RecyclerView list;
        final List<String> items = new ArrayList<>();

        ParcelView(RecyclerView list) {
            this.list = list;
        }

        void show(List<String> parcels) {
            items.addAll(parcels);
            // The items live in the view, so the adapter must be told after they change; it reads
            // them through the presenter on each bind.
            list.getAdapter().notifyDataSetChanged();
            showContentView();
        }
    }

    static class ParcelAdapter extends BaseAdapter<ParcelPresenter> {
        ParcelAdapter(ParcelPresenter presenter) {
            super(presenter);
        }

        @Override
        protected Object getItem(int position) {
            // Rows come from the presenter's view, so the adapter and the view share one list.
            return mPresenter.getView().items.get(position);
        }

        @Override
        public int getItemCount() {
            return mPresenter.getView().items.size();
        }

        @Override
        protected BaseViewHolder<?, ParcelPresenter> createVHolder(ViewGroup parent, int viewType) {
            return new ParcelHolder(new TextView(parent.getContext()));
        }
    }

    static class ParcelHolder extends BaseViewHolder<String, ParcelPresenter> {
        ParcelHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView() {
        }

        @Override
        public void onBindView(String data) {
            ((TextView) itemView).setText(data);
            // The holder reaches the presenter through getPresenter, so a click records the row
            // text in presenter.opened.
            itemView.setOnClickListener(v -> getPresenter().opened.add(data));
        }
    }

    @Test
    public void thePresenterLoadsRetriesAndTheHoldersShowAndReachIt() {
        OrionTestEnv.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK theme is applied before the loading helper adds its views to this activity.
        activity.setTheme(R.style.orion_sdk_default_theme);
        FrameLayout root = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        root.addView(list);
        activity.setContentView(root);

        ParcelView view = new ParcelView(list);
        ParcelPresenter presenter = new ParcelPresenter(view);
        // The BasePresenter constructor links itself to the view, as this assertion expects.
        assertSame(presenter, view.getPresenter());
        list.setAdapter(new ParcelAdapter(presenter));

        // Initializing the helper already runs the first load, which fails and hides the list
        // behind the retry view; the click below makes the second load.
        view.initLoadingHelper(list);
        assertEquals(View.GONE, list.getVisibility());
        activity.findViewById(R.id.bt_retry).performClick();
        assertEquals(2, presenter.loads);
        assertEquals(View.VISIBLE, list.getVisibility());

        // Measuring and laying out at a fixed size makes the RecyclerView create its child rows;
        // without it getChildAt returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Child 1 is the second row, so it shows the second of the two parcels.
        assertEquals("圆通 YT200", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals("圆通 YT200", presenter.opened.get(0));
    }

    /** A plain list adapter as the traffic skill uses it: rows from a layout, clicks reported with their item. */
    static class AddressAdapter extends AbstractNormalRecyclerViewAdapter<String> {
        @Override
        protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // The ViewHolder is an anonymous subclass because RecyclerView.ViewHolder is abstract;
            // inflateItemView supplies the row view from the layout.
            return new RecyclerView.ViewHolder(inflateItemView(android.R.layout.simple_list_item_1, parent)) {
            };
        }

        @Override
        protected void bindView(String data, RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(data);
        }
    }

    @Test
    public void aPlainListAdapterReportsTheClickedItem() {
        OrionTestEnv.init();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        AddressAdapter adapter = new AddressAdapter();
        final List<String> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new AbstractNormalRecyclerViewAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String itemData, int position) {
                clicked.add(position + ":" + itemData);
            }

            @Override
            public void onItemLongClick(View view, String itemData, int position) {
            }
        });
        list.setAdapter(adapter);
        // Data is added after the adapter is attached; the layout below then builds a row for each
        // item.
        adapter.addData(Arrays.asList("家", "公司"));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(1).performClick();
        // The listener gets position 1 together with its item "公司".
        assertEquals("1:公司", clicked.get(0));
    }
}
