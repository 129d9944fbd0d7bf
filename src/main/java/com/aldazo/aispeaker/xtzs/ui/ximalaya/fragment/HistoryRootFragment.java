/*
 * Shows the speaker's play history as a list of albums. loadData puts the page into its loading
 * state, asks XimalayaApi for the history and, on success, refills the albums list and redraws it.
 * initUi wires the list so that a tap opens that album's detail page. The adapter and the click
 * handler both read the same albums instance.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ListView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.AlbumAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.history.PlayHistoryListV2;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放历史：最近在音箱上播放过的专辑，新的在前，点击进入专辑详情
 */
public class HistoryRootFragment extends XYBaseActivityLikeFragment {
    /**
     * The adapter is built with this instance in initUi, so each load clears and refills it in
     * place instead of assigning a new list.
     */
    private final List<AlbumModel> albums = new ArrayList<>();
    private AlbumAdapter adapter;

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_history;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        ListView listView = findViewById(R.id.lv_history);
        adapter = new AlbumAdapter(getActivity(), albums);
        listView.setAdapter(adapter);
        // The tapped position indexes albums directly. The title goes into the start intent, and
        // the whole album is packed into its extras for the detail page.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = ContainsXyFragmentActivity.getStartIntent(getActivity(), AlbumDetailFragment.class,
                    albums.get(position).getAlbumTitle());
            intent.putExtras(AlbumBundleUtil.toBundle(albums.get(position)));
            startActivity(intent);
        });
    }

    @Override
    protected void loadData() {
        onPageLoadingCompleted(BaseFragment.LoadCompleteType.LOADING);
        XimalayaApi.getPlayHistory(new ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object result) {
                albums.clear();
                albums.addAll(((PlayHistoryListV2) result).getAlbums());
                adapter.notifyDataSetChanged();
                // An empty history shows the empty page state instead of a blank list. A failed
                // request only sets the network error state and leaves the albums untouched.
                onPageLoadingCompleted(albums.isEmpty() ? BaseFragment.LoadCompleteType.EMPTY : BaseFragment.LoadCompleteType.OK);
            }

            @Override
            public void onFail(String message) {
                onPageLoadingCompleted(BaseFragment.LoadCompleteType.NET_ERROR);
            }
        });
    }
}
