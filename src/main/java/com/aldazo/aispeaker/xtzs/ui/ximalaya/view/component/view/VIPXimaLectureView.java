/*
 * Builds its layout in code: a horizontal RecyclerView of category tabs on top and a
 * VIPTrackChangeBatchView below. setValue stores the categories and the album id, then installs a
 * tab adapter whose selection calls loadBooks, and it loads the first category at once. loadBooks
 * asks XimalayaApi for that category's books and passes a XimaLectureBookListener that holds this
 * view and the tab position.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPXimaLectureCategoryTitleModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.XimaLectureCategoryModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.VIPXimaLectureHorizontalRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员页讲堂：一行分类，选中一个分类后在下方列出它的书
 */
public class VIPXimaLectureView extends LinearLayout {
    final List<XimaLectureCategoryModel> categoryList = new ArrayList<>();
    long albumId;
    final VIPTrackChangeBatchView vipTrackChangeBatchView;
    private final RecyclerView tabList;

    public VIPXimaLectureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabList = new RecyclerView(context);
        tabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(tabList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Made in code with no attributes, so the book view's XML attributes are not applied.
        vipTrackChangeBatchView = new VIPTrackChangeBatchView(context, null);
        addView(vipTrackChangeBatchView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setValue(List<XimaLectureCategoryModel> categories, List<VIPXimaLectureCategoryTitleModel> titles, long albumId) {
        this.albumId = albumId;
        categoryList.clear();
        // A copy, so that later changes to the caller's list do not move the tab positions.
        categoryList.addAll(categories);
        VIPXimaLectureHorizontalRecycleAdapter adapter = new VIPXimaLectureHorizontalRecycleAdapter(getContext(), titles);
        // A tab position indexes categoryList, so titles must be in the same order as categories;
        // a position past categoryList's end throws in loadBooks.
        adapter.setTabSelectedListener(this::loadBooks);
        tabList.setAdapter(adapter);
        // With no categories no request is sent and the book view keeps whatever it showed before.
        if (!categoryList.isEmpty()) {
            loadBooks(0);
        }
    }

    private void loadBooks(int position) {
        // Each selection sends its own request, and the position travels with the listener to
        // identify which tab it answers.
        XimalayaApi.getXimaLectureBooks(categoryList.get(position).getCategory_id(), new XimaLectureBookListener(this, position));
    }
}
