/*
 * Receives the result of an album-list request and puts the returned albums into the customize
 * view of one recommendation holder, clearing that floor's pull-to-refresh flag once albums
 * arrive; a failure only shows a network toast.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 专辑列表回调
 */
class AlbumListCallback implements ResultCallback {

    final CustomizeRecommendAdapterProvider provider;
    final CustomizeRecommendAdapterProvider.CustomizeRecommendViewHolder holder;
    /**
     * The floor whose pull-to-refresh flag is reset to false after albums are shown.
     */
    final ContentFloorData.FloorBean bean;

    AlbumListCallback(CustomizeRecommendAdapterProvider provider, CustomizeRecommendAdapterProvider.CustomizeRecommendViewHolder holder, ContentFloorData.FloorBean bean){
        this.provider = provider;
        this.holder = holder;
        this.bean  = bean;
    }

    /**
     * A model whose album list is null leaves both the view and the flag untouched, so the floor
     * keeps its refresh state.
     */
    public void applyAlbums(@NonNull AlbumListModel albumListModel) {
        AppMethodBeat.i(89450);

        if(albumListModel.getAlbums()!=null) {
            holder.customizeView.setAlbums(albumListModel.getAlbums());
            bean.setPullToRefresh(false);
        }

        AppMethodBeat.o(89450);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(89452);
        // The cast is unchecked; any result that is not an AlbumListModel throws
        // ClassCastException here.
        applyAlbums((AlbumListModel)result);
        AppMethodBeat.o(89452);
    }

    @Override
    public void onFail(String reason) {
        AppMethodBeat.i(89451);
        // The failure reason is not shown; every failure gives the same toast.
        ToastUtil.showToast("获取数据失败，请检查网络！");
        AppMethodBeat.o(89451);
    }
}
