/*
 * Shows a floor's quick entries in a horizontally scrolling RecyclerView and builds a new adapter
 * on each setValue.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.QuickEntryAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.QuickEntryModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker.ItemTypeMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷入口楼层：一行入口，左右滑动
 */
public class QuickEntryView extends LinearLayout implements ItemTypeMarker<ContentFloorData.FloorBean> {
    private final RecyclerView entryList;

    public QuickEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_quick_entry, this);
        entryList = findViewById(R.id.rv_quick_entry);
        entryList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        List<QuickEntryModel> entries = new ArrayList<>();
        // A style that is not a List, including null, yields an empty row. Each element of a List
        // is cast to QuickEntryModel, so any other element type throws ClassCastException.
        if (floorBean.getStyle() instanceof List) {
            for (Object entry : (List) floorBean.getStyle()) {
                entries.add((QuickEntryModel) entry);
            }
        }
        entryList.setAdapter(new QuickEntryAdapter(getContext(), entries));
    }
}
