/*
 * Shows an album list built from a DefaultRecommendModel. Item clicks go to
 * DefaultRecommendItemClickListener, which is given this view.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.AlbumAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.RecommendListView;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker.ItemTypeMarker;

import java.util.ArrayList;

/**
 * 分类推荐的专辑列表，点击进入专辑详情
 */
public class DefaultRecommendView extends LinearLayout implements ItemTypeMarker<DefaultRecommendModel> {
    AlbumAdapter adapter;
    private final RecommendListView listView;

    public DefaultRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_home_recommend, this);
        listView = findViewById(R.id.lv_home_recommend);
        listView.setOnItemClickListener(new DefaultRecommendItemClickListener(this));
    }

    @Override
    public void setValue(DefaultRecommendModel model) {
        // Each call replaces the old AlbumAdapter with a new one; null albums become an empty
        // list.
        adapter = new AlbumAdapter(getContext(), model.getAlbums() == null ? new ArrayList<>() : model.getAlbums());
        listView.setAdapter(adapter);
    }
}
