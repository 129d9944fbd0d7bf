/*
 * Base for album lists fetched in one request. A subclass supplies requestAlbums and albumsOf.
 * refresh runs that request for the first load and for each pull-down, and replaces dataList with
 * the result. dataList backs the AlbumAdapter built here and is read again by the tap handler that
 * opens album details. Hint views follow the list: loading only while it is empty, no content
 * after an empty success, and network error after a failure on an empty list.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.AlbumAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;

import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 一次取全的专辑列表（没有下一页）：下拉刷新重取，空列表显示暂无内容，点击进入专辑详情
 */
public abstract class OnePageAlbumListFragment extends BaseListFragment<AlbumModel> {

    /** 请求列表，结果交给 callback */
    protected abstract void requestAlbums(ResultCallback callback);

    /** 从请求结果取出专辑，可为 null */
    protected abstract List<AlbumModel> albumsOf(Object result);

    @Override
    protected ListAdapter getAdapter() {
        adapter = new AlbumAdapter(getHostActivity().getApplicationContext(), dataList);
        return adapter;
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected void loadMoreData() {
        // No further page exists, so a load-more fetches nothing and only runs the same adapter
        // notification that a successful refresh ends with.
        notifyAdapter(3);
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        refresh();
    }

    @Override
    protected void refresh() {
        // The loading view only covers an empty list, so a pull-down over albums already shown
        // keeps them visible until the answer arrives.
        if (dataList.isEmpty()) {
            showLoading();
        }
        requestAlbums(new ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object result) {
                refreshComplete();
                hideHintView();
                dataList.clear();
                List<AlbumModel> albums = albumsOf(result);
                // A null from albumsOf counts as no albums. For example, an empty ranking leaves
                // dataList empty and leads to showNoContent.
                if (albums != null) {
                    dataList.addAll(albums);
                }
                if (dataList.isEmpty()) {
                    showNoContent();
                }
                notifyAdapter(3);
            }

            @Override
            public void onFail(String message) {
                refreshComplete();
                if (dataList.isEmpty()) {
                    showNetworkError();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_category_detail;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position past the end of dataList is ignored, so get is never called out of range.
        if (position >= dataList.size()) {
            return;
        }
        AlbumModel album = dataList.get(position);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(getHostActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
        intent.putExtras(AlbumBundleUtil.toBundle(album));
        startActivity(intent);
    }
}
