/*
 * Binds lvHomeRecommend through ButterKnife and shows a given album list in it.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.AlbumAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.RecommendListView;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker.ItemTypeMarker;

import java.util.List;

/**
 * 推荐专辑的整段列表
 */
public class HomeRecommendView extends LinearLayout implements ItemTypeMarker<List<AlbumModel>> {
    RecommendListView lvHomeRecommend;

    public HomeRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, inflate(context, R.layout.view_home_recommend, this));
    }

    @Override
    public void setValue(List<AlbumModel> albums) {
        // The list is passed as is, without the null-to-empty substitution the other floors do;
        // each call replaces the adapter.
        lvHomeRecommend.setAdapter(new AlbumAdapter(getContext(), albums));
    }
}
