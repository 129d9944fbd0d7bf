/*
 * Shows a pull-to-refresh list of albums fetched with XimalayaApi.getNewestWelfare, ten per
 * request. refresh() resets page to 1 and requests with NewestRefreshCallback. loadMoreData()
 * requests the current page with NewestLoadMoreCallback until page passes totalPage. showResult
 * merges a response into the shared dataList: the refresh flag chooses between replacing and
 * appending, and the first non-empty result sets the hint text. Tapping a row opens the album
 * detail screen with the album packed into the intent extras.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.AlbumAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.NewesWelfareModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.NewestQueryModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 最新福利
 */
public class VIPNewestWelfareListFragment extends BaseListFragment<AlbumModel> {
    /**
     * Page number sent in the next request; set back to 1 by refresh and compared with totalPage
     * to decide whether another page exists.
     */
    int page;
    /**
     * Stays 0 until the first response arrives. A load-more right after refresh therefore finds
     * page 1 > 0 and goes straight to the no-more branch.
     */
    private int totalPage;
    private String albumListId;
    /**
     * Cleared by the first non-empty result, so the hint text is written once per fragment
     * instance.
     */
    private boolean firstLoad = true;
    private TextView hintView;

    @Override
    protected ListAdapter getAdapter() {
        // The adapter wraps dataList itself, so changes made in showResult appear once
        // notifyAdapter runs.
        adapter = new AlbumAdapter(getHostActivity().getApplicationContext(), dataList);
        return adapter;
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected void initView() {
        super.initView();
        hintView = (TextView) findViewById(R.id.tv_hint);
        hintView.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            albumListId = bundle.getString("album_list_id");
        }
    }

    @Override
    protected void loadMoreData() {
        // For example, with totalPage 4 a request goes out for pages up to 4; at page 5 the
        // adapter is told there is nothing left.
        if (page <= totalPage) {
            NewestQueryModel model = new NewestQueryModel();
            model.setPage(page);
            model.setSize(10);
            XimalayaApi.getNewestWelfare(model, new NewestLoadMoreCallback(this));
        } else {
            // Code 3 is also what showResult passes after appending the last page.
            notifyAdapter(3);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards taps that arrive while the list has no items.
        if (adapter.getCount() == 0) {
            return;
        }
        // AlbumModel is a subtype of Album, so the row's model can be handed directly to the
        // detail bundle.
        Album album = (AlbumModel) adapter.getItem(position);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(getHostActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
        Bundle bundle = AlbumBundleUtil.toBundle(album);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    protected void onRefresh(PtrFrameLayout refreshLayout) {
        refresh();
    }

    @Override
    protected void refresh() {
        // The loading view appears only when nothing is on screen, so a pull refresh keeps the
        // existing rows visible until the new data arrives.
        if (dataList.isEmpty()) {
            showLoading();
        }
        page = 1;

        NewestQueryModel model = new NewestQueryModel();
        model.setPage(page);
        model.setSize(10);

        XimalayaApi.getNewestWelfare(model, new NewestRefreshCallback(this));
    }

    final void showResult(Object object, boolean isRefresh) {
        hideHintView();
        NewesWelfareModel albumListModel = (NewesWelfareModel) object;

        // Updated on every response, so the page count always follows the server's latest value.
        totalPage = albumListModel.getTotal_page();
        List<AlbumModel> albums = albumListModel.getAlbums();
        // A null album list changes nothing apart from hiding the hint view.
        if (albums != null) {
            if (albums.isEmpty()) {
                // An empty page shows the no-content state only if no rows were loaded earlier; an
                // empty later page leaves the list as it is.
                if (dataList.isEmpty()) {
                    showNoContent();
                }
            } else {
                if (firstLoad) {
                    // 首次加载时用第一个专辑名作为提示语
                    AlbumModel albumModel = albums.get(0);
                    if (getHostActivity() != null) {
                        // The text is set on the UI thread because the callback may run on another
                        // thread; it is skipped if the fragment is detached.
                        getHostActivity().runOnUiThread(() -> hintView.setText("“我想听 ‘" + albumModel.getAlbumTitle() + "’"));
                    }
                    firstLoad = false;
                }
                if (isRefresh) {
                    // A refresh replaces the whole list rather than adding page 1 again.
                    dataList.clear();
                }
                dataList.addAll(albums);
                // A refresh always passes 0. An append passes 3 only on the last page: with page 3
                // and totalPage 3 it is 3, with page 2 it is 0.
                notifyAdapter(!isRefresh && (page == totalPage) ? 3 : 0);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_category_detail;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

}
