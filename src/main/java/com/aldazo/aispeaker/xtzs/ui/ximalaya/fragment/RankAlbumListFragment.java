/*
 * Shows the albums of one ranking. createIntent starts the hosting page with the rank id under the
 * rank_id key, initView reads it back from the arguments, and requestAlbums sends it to
 * XimalayaApi.getRankList. The result is a list of rankings, and only the first one's albums are
 * shown.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.RankListQueryModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.RankListModel;

import java.util.List;

/**
 * 一个排行榜的全部专辑（榜单只有一页），点击打开专辑详情
 */
public class RankAlbumListFragment extends OnePageAlbumListFragment {
    private String rankId;

    /**
     * 打开榜单 rankId 的页面
     */
    public static Intent createIntent(Context context, String rankId) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, RankAlbumListFragment.class,
                context.getString(R.string.rank_list_title));
        intent.putExtra("rank_id", rankId);
        return intent;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_hint).setVisibility(View.GONE);
        // With no arguments, rankId stays null and is passed to the query as is.
        rankId = getArguments() == null ? null : getArguments().getString("rank_id");
    }

    @Override
    protected void requestAlbums(ResultCallback callback) {
        XimalayaApi.getRankList(new RankListQueryModel(rankId), callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<AlbumModel> albumsOf(Object result) {
        List<RankListModel> ranks = (List<RankListModel>) result;
        // An empty ranking list returns null, which the base class treats as no albums and answers
        // with its no-content view.
        return ranks.isEmpty() ? null : ranks.get(0).getAlbums();
    }
}
