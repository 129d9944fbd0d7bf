/*
 * Shows up to three albums from either the user's play history (floor type 13) or their
 * subscriptions (any other floor type), with an empty-state label and a "more" link. Loading needs
 * both a floor, from setValue, and a fragment, from setFragment, and it starts as soon as both are
 * present, whichever call comes last. load picks the XimalayaApi call from the floor type. The
 * callback maps the result into the shared albums list, which the adapter reads directly.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.HistoryRootFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.history.PlayHistoryListV2;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.SingleLineThreeAlbumAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SingleLineThreeAlbumViewModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SubscribeModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.marker.ItemTypeMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行三个专辑的楼层：我的订阅（类型 12）或播放历史（类型 13），“更多”打开完整列表
 */
public class SingleLineThreeAlbumView extends LinearLayout implements ItemTypeMarker<ContentFloorData.FloorBean> {
    private final TextView titleView;
    private final TextView emptyView;
    private final RecyclerView albumList;
    /**
     * Owned by this view and shared by reference with the adapter. showAlbums rewrites it in place
     * and then notifies the adapter, instead of building a new adapter.
     */
    private final List<SingleLineThreeAlbumViewModel> albums = new ArrayList<>();
    private XYBaseActivityLikeFragment fragment;
    private ContentFloorData.FloorBean floorBean;

    public SingleLineThreeAlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_single_line_three_album, this);
        titleView = findViewById(R.id.tv_title);
        emptyView = findViewById(R.id.tv_empty);
        albumList = findViewById(R.id.rv_albums);
        albumList.setLayoutManager(new GridLayoutManager(context, 3));
        // isHistory() is evaluated at tap time. If no floor has been set, the tap opens the
        // subscription list. The current title text is passed along as the page title.
        findViewById(R.id.tv_more).setOnClickListener(v -> getContext().startActivity(isHistory()
                ? ContainsXyFragmentActivity.getStartIntent(getContext(), HistoryRootFragment.class, titleView.getText().toString())
                : ContainsFragmentActivity.getStartIntent(getContext(), SubscribeFragment.class, titleView.getText().toString())));
    }

    /**
     * Only the first non-null fragment creates the adapter and triggers a load. Later calls only
     * replace the stored fragment. If setValue has not run yet, load returns early, and the later
     * setValue performs the load.
     */
    public void setFragment(XYBaseActivityLikeFragment fragment) {
        if (this.fragment == null) {
            this.fragment = fragment;
            albumList.setAdapter(new SingleLineThreeAlbumAdapter(fragment.getActivity(), albums));
            load();
        }
        this.fragment = fragment;
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        this.floorBean = floorBean;
        titleView.setText(floorBean.getName());
        if (fragment != null) {
            load();
        }
    }

    private boolean isHistory() {
        // Compares the floor type with HomePageContentFragment.FLOOR_TYPE_13. Only an exact match
        // counts as history.
        return floorBean != null && floorBean.getFloor_type_id() == HomePageContentFragment.FLOOR_TYPE_13;
    }

    private void load() {
        if (floorBean == null) {
            return;
        }
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object result) {
                // A result that is not a SubscribeModel is cast to PlayHistoryListV2, which
                // matches the two API calls load can make.
                showAlbums(result instanceof SubscribeModel ? ((SubscribeModel) result).getAlbums()
                        : ((PlayHistoryListV2) result).getAlbums());
            }

            @Override
            public void onFail(String message) {
                // A failure clears the list, so the empty label shows instead of stale albums.
                showAlbums(null);
            }
        };
        if (isHistory()) {
            XimalayaApi.getPlayHistory(callback);
        } else {
            XimalayaApi.getSubscribedAlbums(callback);
        }
    }

    private void showAlbums(List<AlbumModel> list) {
        albums.clear();
        if (list != null) {
            // Takes at most the first three albums. For example, 5 albums give indices 0 to 2, and
            // 2 albums give both. Each model also carries the floor's name and type.
            for (AlbumModel album : list.subList(0, Math.min(3, list.size()))) {
                SingleLineThreeAlbumViewModel model = new SingleLineThreeAlbumViewModel();
                model.setAlbum_id(album.getId());
                model.setAlbum_title(album.getAlbumTitle());
                model.setAlbum_cover_url_middle(album.getCoverUrlMiddle());
                model.setAlbumFloorName(floorBean.getName());
                model.setAlbumFloorType(floorBean.getFloor_type_id());
                albums.add(model);
            }
        }
        // The empty label shows whenever no album was added, whether the source was null, empty or
        // a failure.
        emptyView.setVisibility(albums.isEmpty() ? VISIBLE : GONE);
        // Guards the case where no adapter has been created yet, because setFragment has not run.
        if (albumList.getAdapter() != null) {
            albumList.getAdapter().notifyDataSetChanged();
        }
    }
}
