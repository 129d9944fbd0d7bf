/*
 * Shows a titled three-column grid of albums from an AlbumListModel, reusing the album floor
 * layout with the change button hidden. The more button opens GuessYouLikeFragment inside
 * ContainsFragmentActivity.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.GuessYouLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.GuessYouLikeAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker.ItemTypeMarker;

import java.util.ArrayList;

/**
 * 猜你喜欢楼层：三列专辑，“更多”打开猜你喜欢列表
 */
public class GuessYouLikeView extends LinearLayout implements ItemTypeMarker<ContentFloorData.FloorBean> {
    private final TextView titleView;
    private final RecyclerView albumList;

    public GuessYouLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_album_floor, this);
        titleView = findViewById(R.id.tv_title);
        albumList = findViewById(R.id.rv_albums);
        albumList.setLayoutManager(new GridLayoutManager(context, 3));
        // The title is read at tap time, so the opened page uses whatever title setValue set last.
        findViewById(R.id.tv_more).setOnClickListener(v -> getContext().startActivity(ContainsFragmentActivity.getStartIntent(
                getContext(), GuessYouLikeFragment.class, titleView.getText().toString())));
        findViewById(R.id.tv_change).setVisibility(GONE);
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        titleView.setText(floorBean.getName());
        AlbumListModel model = (AlbumListModel) floorBean.getStyle();
        // A null style or null albums give an empty grid; each call installs a new adapter.
        albumList.setAdapter(new GuessYouLikeAdapter(getContext(),
                model == null || model.getAlbums() == null ? new ArrayList<>() : model.getAlbums()));
    }
}
