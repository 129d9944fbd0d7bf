/*
 * Fills the one-page album list with the user's subscribed albums from XimalayaApi.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SubscribeModel;

import java.util.List;

/**
 * 我的订阅：订阅的专辑，点击进入专辑详情
 */
public class SubscribeFragment extends OnePageAlbumListFragment {

    @Override
    protected void requestAlbums(ResultCallback callback) {
        XimalayaApi.getSubscribedAlbums(callback);
    }

    @Override
    protected List<AlbumModel> albumsOf(Object result) {
        // The result must be a SubscribeModel, and a null album list is shown as no content by the
        // base class.
        return ((SubscribeModel) result).getAlbums();
    }
}
