/*
 * Builds the "全部分类" screen as a grid of category cells, four per row, from the tabs returned by
 * CategoryTabLoader. initView sets up the title bar, then replaces the category list and rebuilds
 * the grid, so the grid always reflects the loaded tabs and not the empty starting list. Each cell
 * gets a CategoryItemClickListener with its list index and carries its data bean as a view tag. A
 * UserTracker is built for the "xyCategory" page with the view event key, as in CategoryFragment.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageTabModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.CategoryAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.CategoryTabLoader;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;
import com.ximalaya.xiaoya.usertracker.UserTracker;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragmentV2 extends BaseFragment {

    private LinearLayout categoryContainer;
    private List<HomePageTabModel.HomePageTabDataBean> categories = new ArrayList<>();
    /**
     * Recreated in buildCategoryGrid, so the instance made in initView is replaced before any cell
     * is shown.
     */
    CategoryAdapter adapter;

    public CategoryFragmentV2() {
    }

    @Override
    protected void initView() {
        setupTitleBar();

        categoryContainer = (LinearLayout) findViewById(R.id.ll_category_container);
        adapter = new CategoryAdapter(getHostActivity().getApplicationContext(), categories, R.layout.item_category_all);
        // The grid must be built after this assignment, since buildCategoryGrid reads the
        // categories field and builds a fresh adapter from it.
        categories = CategoryTabLoader.getCategoryTabs();
        buildCategoryGrid();
        UserTracker tracker = new UserTracker();
        tracker.setPage("xyCategory");
        tracker.put(PayPageConstants.eventKey, PayPageConstants.viewItemEvent);
    }

    private void setupTitleBar() {
        // Where the status bar is transparent, the top bar is padded down by the status bar height
        // so the title does not sit under it.
        if (StatusBarUtil.supportsTransparentStatusBar(mActivity)) {
            findViewById(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("全部分类");
        findViewById(R.id.iv_left).setVisibility(View.VISIBLE);
        // The back arrow closes the whole host activity rather than popping a fragment.
        findViewById(R.id.iv_left).setOnClickListener(v -> getHostActivity().finish());
    }

    /**
     * 移除所有的View
     * 每四个生成一行，然后添加到容器中
     *
     * 添加容器
     * 每一个Item的点击事件
     *
     * 最后一行不满四个时，添加空白的View补齐
     *
     *
     * 数据是从类变量来的
     */
    private void buildCategoryGrid() {
        // Clearing first lets the method be called again without doubling the rows.
        categoryContainer.removeAllViews();
        adapter = new CategoryAdapter(getContext(), categories, R.layout.item_category_all);
        LinearLayout extra = null;
        // Each pass builds one row starting at offset i * 4; with 10 items the rows start at 0, 4
        // and 8, and the last row holds items 8 and 9.
        for(int i = 0; i * 4 < adapter.getCount(); i++) {
            int offset = i * 4;
            LinearLayout lineLayout = new LinearLayout(getHostActivity());
            LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lineLayout.setOrientation(LinearLayout.HORIZONTAL);
            lineLayout.setLayoutParams(layoutParams);

            for(int j = 0; j < 4; j++) {
                if(offset+j >= adapter.getCount()) {
                    break;
                }
                // A new cell view is always requested (no convertView), with the row as parent so
                // its layout params fit a LinearLayout.
                View item = adapter.getView(offset+j, null, lineLayout);
                int finalJ = j;
                // The click listener gets the absolute list index, not the column, so it can look
                // the item up in the full list.
                item.setOnClickListener(new CategoryItemClickListener(this, offset + finalJ));
                // The item data is stored on the view under view_holder_data so it can be read
                // back from the clicked view.
                item.setTag(R.id.view_holder_data, adapter.getItemData(offset + finalJ));
                lineLayout.addView(item);
            }
            categoryContainer.addView(lineLayout);
            // After the loop this holds the last row, the only one that can be short.
            extra = lineLayout;

        }
        // No rows were built because the list is empty, so there is nothing to pad.
        if (extra == null) {
            return;
        }
        if (adapter.getCount() % 4 != 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(getHostActivity());

            // Fills the last row to four cells; with 10 items 10 % 4 is 2, so 4 - 2 = 2 invisible
            // placeholders are added and the real cells keep the same width as those in full rows.
            for(int k = 0; k < 4 - adapter.getCount() % 4; ++k) {

                //添加一些空白的占位View
                View placeHolderView = layoutInflater.inflate(R.layout.item_category_all, extra, false);
                // INVISIBLE, not GONE, so the placeholder still takes up its share of the row.
                placeHolderView.setVisibility(View.INVISIBLE);
                extra.addView(placeHolderView);

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_category;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * The inflate of a grid cell, reached through CategoryFragmentClosure.
     */
    static final View inflateView(CategoryFragmentV2 fragment, LayoutInflater inflater, int resource, ViewGroup root,
                                  boolean attachToRoot, JoinPoint joinPoint) {
        // Delegates to LayoutInflater.inflate with the same resource, root and attach flag and
        // returns its view.
        return inflater.inflate(resource, root, attachToRoot);
    }

    /**
     * Holds one tab data bean so it can be passed around and read back with getTabData.
     */
    public static class TabHolder {
        HomePageTabModel.HomePageTabDataBean tabData;

        public TabHolder(HomePageTabModel.HomePageTabDataBean tabData) {
            this.tabData = tabData;
        }

        public HomePageTabModel.HomePageTabDataBean getTabData() { return this.tabData; }
    }

}
