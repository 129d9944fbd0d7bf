/*
 * Lists the albums of one discount activity, paged ten at a time, using the same flow as the
 * recommended list: initView reads the activity id, refresh loads page 1, loadMoreData asks for
 * the current page while it does not exceed the total, and onAlbumListLoaded replaces or extends
 * dataList. Clicking an album opens its detail screen.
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
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 折扣列表
 */
public class DiscountListFragment extends BaseListFragment<AlbumModel> {

    private TextView hintView;
    int page;
    /**
     * Set from each response; it is 0 before the first one, so loadMoreData then notifies the
     * adapter with 3 instead of loading.
     */
    private int totalPages;
    private long activityId;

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
    protected void initView() {
        super.initView();
        hintView = (TextView) findViewById(R.id.tv_hint);
        hintView.setVisibility(View.GONE);

        Bundle extras = getArguments();
        if (null != extras) {
            // Bundle.getLong gives 0 when the key is absent, so the activity id defaults to 0.
            activityId = extras.getLong("EXTRA_ACTIVITY_ID");
        }
    }

    @Override
    protected void loadMoreData() {
        // While page is at most totalPages the current page is fetched; otherwise the adapter is
        // notified with 3.
        if (page <= totalPages) {
            AlbumListModel model = new AlbumListModel();
            model.setDiscounts_activity_id(activityId);
            model.setPage(page);
            model.setLimit(10);
            XimalayaApi.loadDiscountAlbums(model, new DiscountListLoadMoreCallback(this));
        } else {
            notifyAdapter(3);
        }
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        refresh();
    }

    @Override
    protected void refresh() {
        // The loading view appears only when the list is empty, so existing albums stay visible
        // during a refresh.
        if (dataList.isEmpty()) {
            showLoading();
        }
        this.page = 1;

        AlbumListModel model = new AlbumListModel();
        model.setDiscounts_activity_id(activityId);
        model.setLimit(10);
        model.setPage(page);

        XimalayaApi.loadDiscountAlbums(model, new DiscountListRefreshCallback(this));
    }

    /**
     * isRefresh true replaces dataList, false appends to it; totalPages is taken from every
     * response, even one with no albums.
     */
    final void onAlbumListLoaded(Object objRsp, boolean isRefresh) {
        hideHintView();

        AlbumListModel rsp = (AlbumListModel) objRsp;
        this.totalPages = rsp.getTotal_page();
        List<AlbumModel> albums = rsp.getAlbums();
        if (null != albums) {
            // An empty page shows the no-content view only if nothing is listed; existing albums
            // are left as they are.
            if (albums.isEmpty()) {
                if (dataList.isEmpty()) {
                    showNoContent();
                }
            } else {

                // Clearing waits until a non-empty page has arrived, so a refresh that returns
                // nothing keeps the old list.
                if (isRefresh) {
                    dataList.clear();
                }
                dataList.addAll(albums);

                // A load-more that reaches the last page passes 3, every other case passes 0; with
                // totalPages 2, a load-more at page 2 passes 3.
                notifyAdapter(
                    !isRefresh && page == this.totalPages ? 3 : 0
                );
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // No item lookup is made when the adapter is empty.
        if (adapter.getCount() == 0) {
            return;
        }

        // The detail screen is titled with the album title and receives the album through
        // AlbumBundleUtil.toBundle.
        AlbumModel album = (AlbumModel) adapter.getItem(position);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(getHostActivity(),
            AlbumDetailFragment.class, album.getAlbumTitle());
        intent.putExtras(AlbumBundleUtil.toBundle(album));
        startActivity(intent);
    }

}
