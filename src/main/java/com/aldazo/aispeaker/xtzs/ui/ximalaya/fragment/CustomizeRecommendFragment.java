/*
 * Lists the albums of one recommended album list, paged ten at a time. initView reads the list id
 * from the arguments, initData and pull-to-refresh call refresh, which loads page 1, and
 * loadMoreData asks for the current page while it does not exceed the known total. Both requests
 * end in onAlbumListLoaded, which records the total pages, replaces or extends dataList and
 * notifies the adapter. The first non-empty result sets the hint text from the first album title,
 * and an item click opens that album's detail screen.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ximalaya.ting.android.opensdk.model.album.Album;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import org.aspectj.lang.JoinPoint;

/**
 * 为你定制的推荐分类
 */
public class CustomizeRecommendFragment extends BaseListFragment<AlbumModel> {

    private TextView hintView;
    /**
     * Page number sent with each request; refresh resets it to 1, and it is package-visible.
     */
    int page;
    /**
     * Set from each response; until the first response arrives it is 0, so loadMoreData takes the
     * no-more-pages branch.
     */
    private int totalPages;
    private long albumListId;
    /**
     * Makes the hint text be set from the first non-empty response only, not again on later pages
     * or refreshes.
     */
    private boolean firstLoad = true;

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
            String album_list_id = extras.getString("album_list_id");
            // A missing or empty id leaves albumListId at 0, and a value that does not parse as a
            // long also gives 0.
            try {
                if(!TextUtils.isEmpty(album_list_id)){
                    albumListId = Long.parseLong(album_list_id);
                }
            } catch (NumberFormatException e) {
                albumListId = 0;
            }
        }
    }

    @Override
    protected void loadMoreData() {
        // The current page is requested while it is at most totalPages; past that the adapter is
        // notified with 3 and no request is made.
        if (page <= totalPages) {
            AlbumListModel model = new AlbumListModel();
            model.setAlbum_list_id(albumListId);
            model.setPage(page);
            model.setLimit(10);
            XimalayaApi.getFloorAlbumList(model, new CustomizeRecommendLoadMoreCallback(this));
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
        // The loading view is shown only when nothing is listed yet, so a refresh over existing
        // albums keeps them on screen.
        if (dataList.isEmpty()) {
            showLoading();
        }
        this.page = 1;

        AlbumListModel model = new AlbumListModel();
        model.setAlbum_list_id(albumListId);
        model.setLimit(10);
        model.setPage(page);

        XimalayaApi.getFloorAlbumList(model, new CustomizeRecommendRefreshCallback(this));
    }

    /**
     * isRefresh true means the response replaces the list, false means it is appended; the
     * response object is cast to AlbumListModel without a check.
     */
    final void onAlbumListLoaded(Object objRsp, boolean isRefresh) {
        hideHintView();

        AlbumListModel rsp = (AlbumListModel) objRsp;
        // totalPages is updated before the album list is checked, so even a null or empty page
        // changes the load-more limit.
        this.totalPages = rsp.getTotal_page();
        List<AlbumModel> albums = rsp.getAlbums();
        if (null != albums) {
            if (albums.isEmpty()) {
                // An empty page only shows the no-content view when nothing is listed; otherwise
                // the existing albums stay and the adapter is not notified.
                if (dataList.isEmpty()) {
                    showNoContent();
                }
            } else {
                if (firstLoad) {
                    final AlbumModel firstAlbum = albums.get(0);
                    if (getHostActivity() != null) {
                        // The hint is set through runOnUiThread, and skipped when the fragment has
                        // no host activity.
                        getHostActivity().runOnUiThread(() -> hintView.setText("“我想听 ‘" + firstAlbum.getAlbumTitle() + "’"));
                    }
                    firstLoad = false;
                }

                // The old albums are cleared only once the new page is known to be non-empty, so a
                // failed or empty refresh does not blank the list.
                if (isRefresh) {
                    dataList.clear();
                }
                dataList.addAll(albums);

                // Passes 3 only for a load-more that reached the last page, and 0 otherwise; with
                // totalPages 3, a load-more at page 3 gives 3, while a refresh always gives 0.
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

    /**
     * The item click after the click aspect, reached through CustomizeRecommendClickClosure.
     */
    static final void handleItemClick(CustomizeRecommendFragment fragment, AdapterView<?> parent, View view, int position,
                                      long id, JoinPoint joinPoint) {
        // The join point is reported to PluginAgent before the regular click handling runs.
        PluginAgent.aspectOf().onItemLick(joinPoint);
        fragment.onItemClick(parent, view, position, id);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Returns without action when the adapter is empty, so no item lookup is made.
        if (adapter.getCount() == 0)
            return;

        // The item is read as an AlbumModel; the detail screen is titled with the album title and
        // gets the album as a bundle from AlbumBundleUtil.
        Album album = (AlbumModel) adapter.getItem(position);
        Intent intent = ContainsXyFragmentActivity.getStartIntent(getHostActivity(),
                AlbumDetailFragment.class, album.getAlbumTitle());
        intent.putExtras(AlbumBundleUtil.toBundle(album));
        startActivity(intent);
    }

}
