/*
 * Shows the category page with the fra_category layout and no player bar: loadData asks
 * XimalayaApi for categories with a CategoryLoadCallback bound to this fragment, while initView
 * finds the container, calls refreshCategories and builds a UserTracker for the "xyCategory" page
 * with the view event key.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.widget.LinearLayout;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.PayPageConstants;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.xiaoya.usertracker.UserTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class CategoryFragment extends BaseFragment {


    /**
     * Category list held by the fragment; it starts empty and no shown method fills it.
     */
    List<Category> categories = new ArrayList<>();

    @Override
    protected void initView() {
        LinearLayout ll_category_container = (LinearLayout) findViewById(R.id.ll_category_container);
        refreshCategories();
        UserTracker tracker = new UserTracker();
        tracker.setPage("xyCategory");
        tracker.put(PayPageConstants.eventKey, PayPageConstants.viewItemEvent);
    }

    final void refreshCategories() {
    }

    @Override
    protected void loadData() {
        // The base class loading runs first, and only then is the category request started.
        super.loadData();
        XimalayaApi.loadCategories(getHostActivity().getApplicationContext(), new CategoryLoadCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_category;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }


}
