/*
 * Shows a titled vertical list of ranking boards for one home-page floor. The constructor inflates
 * the layout and gives the list a vertical LinearLayoutManager. setValue reads the floor's name
 * and its style payload and builds a new RankListAdapter each time.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.RankListAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.RankListModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker.ItemTypeMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜楼层：各榜单和它们的前几名
 */
public class RankListView extends LinearLayout implements ItemTypeMarker<ContentFloorData.FloorBean> {
    private final TextView titleView;
    private final RecyclerView rankList;

    public RankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_rank_list, this);
        titleView = findViewById(R.id.tv_title);
        rankList = findViewById(R.id.rv_rank_list);
        rankList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        titleView.setText(floorBean.getName());
        List<RankListModel> ranks = new ArrayList<>();
        // The style is an untyped Object. When it is not a List, the adapter gets an empty list
        // and no rows show. When it is a List, each element must be a RankListModel, or the cast
        // throws ClassCastException.
        if (floorBean.getStyle() instanceof List) {
            for (Object rank : (List) floorBean.getStyle()) {
                ranks.add((RankListModel) rank);
            }
        }
        rankList.setAdapter(new RankListAdapter(getContext(), ranks));
    }
}
