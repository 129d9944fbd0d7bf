/*
 * Shows a titled horizontal row of category tabs taken from a home-page floor. setValue installs a
 * CategoryAdapter over the floor's tab beans. A tap looks up the tapped tab in that adapter and
 * posts it on the default EventBus as a CategoryFragmentV2.TabHolder, so whichever subscriber
 * handles that event switches tabs.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageTabModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.CategoryAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.CategoryFragmentV2;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.HorizontalListView;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker.ItemTypeMarker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类楼层：一行分类，点击切换到该内容 tab
 */
public class SecondaryClassificationView extends LinearLayout implements ItemTypeMarker<ContentFloorData.FloorBean> {
    private final TextView titleView;
    private final HorizontalListView categoryList;

    public SecondaryClassificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_secondary_classification, this);
        titleView = findViewById(R.id.tv_title);
        categoryList = findViewById(R.id.lv_classification);
        // The cast assumes that setValue has already installed a CategoryAdapter. Before that
        // there is no adapter, so no item can be tapped. The event carries that adapter's data for
        // the tapped position.
        categoryList.setOnItemClickListener((parent, view, position, id) -> EventBus.getDefault().post(
                new CategoryFragmentV2.TabHolder(((CategoryAdapter) parent.getAdapter()).getItemData(position))));
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        titleView.setText(floorBean.getName());
        List<HomePageTabModel.HomePageTabDataBean> tabs = new ArrayList<>();
        // A style that is not a List leaves the row empty. Each List element must be a
        // HomePageTabDataBean, or the cast fails.
        if (floorBean.getStyle() instanceof List) {
            for (Object tab : (List) floorBean.getStyle()) {
                tabs.add((HomePageTabModel.HomePageTabDataBean) tab);
            }
        }
        categoryList.setAdapter(new CategoryAdapter(getContext(), tabs, R.layout.item_category_all));
    }
}
