/*
 * Shows a titled three-column grid of discount albums for one floor. It reuses the album floor
 * layout with the change button hidden. setValue stores the title and activity id in
 * package-visible fields and installs a fresh AlbumDiscountAdapter. The more button's
 * DiscountClickListener is built with this view.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.AlbumDiscountAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.DiscountModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker.ItemTypeMarker;

import java.util.ArrayList;

/**
 * 限时折扣楼层：活动的专辑，“更多”打开活动的全部专辑
 */
public class DiscountView extends LinearLayout implements ItemTypeMarker<ContentFloorData.FloorBean> {
    private final TextView titleView;
    private final RecyclerView albumList;
    String title;
    long activityId;

    public DiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_album_floor, this);
        titleView = findViewById(R.id.tv_title);
        albumList = findViewById(R.id.rv_albums);
        albumList.setLayoutManager(new GridLayoutManager(context, 3));
        findViewById(R.id.tv_change).setVisibility(GONE);
        findViewById(R.id.tv_more).setOnClickListener(new DiscountClickListener(this));
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        title = floorBean.getName();
        titleView.setText(title);
        DiscountModel model = (DiscountModel) floorBean.getStyle();
        // A null style gives activity id 0 and an empty grid instead of failing; a style of
        // another type still throws ClassCastException.
        activityId = model == null ? 0 : model.getActivity_id();
        albumList.setAdapter(new AlbumDiscountAdapter(getContext(),
                model == null || model.getAlbums() == null ? new ArrayList<>() : model.getAlbums()));
    }
}
