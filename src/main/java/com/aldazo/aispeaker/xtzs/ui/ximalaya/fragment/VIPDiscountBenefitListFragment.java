/*
 * Lists the albums of the album list named by the "album_list_id" argument, fetched with
 * XimalayaApi.getFloorAlbumList ten per page, and opens album details on a tap. initView must read
 * that argument before refresh or loadMoreData runs, because both parse it into the request.
 * refresh starts again at page 1, loadMoreData requests the stored page until it passes totalPage,
 * and handleResult applies each response to dataList and the adapter. Taps go through
 * ViewClickAspect to onItemClickAdvice.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.AlbumAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 特权->打折福利
 */
public class VIPDiscountBenefitListFragment extends BaseListFragment<AlbumModel> {
    /**
     * tv_hint; kept hidden by initView and later given a prompt built from the first album's
     * title.
     */
    private TextView hintView;
    /**
     * Only the first non-empty response sets the hint; this flag is false from then on.
     */
    private boolean firstLoad = true;
    /**
     * Required by both request paths: it must be a decimal long string, or Long.parseLong throws
     * NumberFormatException.
     */
    private String albumListId;
    /**
     * Last reported page count; 0 until a response is handled.
     */
    private int totalPage;
    /**
     * Page sent in the next request; reset to 1 by refresh.
     */
    int page;

    /**
     * The adapter and handleResult share dataList, so changes appear once notifyAdapter runs. The
     * inherited adapter field set here is what onItemClickAdvice reads rows from.
     */
    @Override
    protected ListAdapter getAdapter() {
        AppMethodBeat.i(104787);
        adapter = new AlbumAdapter(getActivity().getApplicationContext(), dataList);
        AppMethodBeat.o(104787);
        return adapter;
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
     * The first fetch goes through refresh, like a pull-to-refresh.
     */
    @Override
    protected void initData() {
        AppMethodBeat.i(104778);
        refresh();
        AppMethodBeat.o(104778);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(104775);
        super.initView();
        hintView = (TextView) findViewById(R.id.tv_hint);
        hintView.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            albumListId = bundle.getString("album_list_id");
        }
        AppMethodBeat.o(104775);
    }

    @Override
    protected void loadMoreData() {
        AppMethodBeat.i(104792);
        // For example, page 1 with totalPage 2 sends a request, while page 3 skips it and sends
        // mode 3.
        if (page <= totalPage) {
            AlbumListModel model = new AlbumListModel();
            // Unlike the other VIP lists, this request is keyed by the album list id, and its page
            // size is set with setLimit.
            model.setAlbum_list_id(Long.parseLong(albumListId));
            model.setPage(page);
            model.setLimit(10);
            XimalayaApi.getFloorAlbumList(model, new VipDiscountLoadMoreCallback(this));
            AppMethodBeat.o(104792);
            return;
        }
        notifyAdapter(3);
        AppMethodBeat.o(104792);
    }

    @Override
    protected void refresh() {
        AppMethodBeat.i(104780);
        // The loading view is shown only when the list is empty, so a refresh over existing rows
        // keeps them visible.
        if (dataList.isEmpty()) {
            showLoading();
        }
        page = 1;
        AlbumListModel model = new AlbumListModel();
        model.setAlbum_list_id(Long.parseLong(albumListId));
        model.setLimit(10);
        model.setPage(page);
        XimalayaApi.getFloorAlbumList(model, new VipDiscountRefreshCallback(this));
        AppMethodBeat.o(104780);
    }

    /**
     * The response must be an AlbumListModel or the cast throws. totalPage takes every response's
     * total_page before the album list is checked. Empty albums show the no-content view only when
     * dataList is also empty; a null list changes nothing else.
     */
    final void handleResult(Object object, boolean refresh) {
        AppMethodBeat.i(104783);
        hideHintView();
        AlbumListModel resultModel = (AlbumListModel) object;
        totalPage = resultModel.getTotal_page();
        List<AlbumModel> list = resultModel.getAlbums();
        if (list != null) {
            if (list.isEmpty()) {
                if (dataList.isEmpty()) {
                    showNoContent();
                }
            } else {
                if (firstLoad) {
                    AlbumModel firstAlbum = list.get(0);
                    if (getActivity() != null) {
                        // runOnUiThread posts the label change, which is skipped while detached;
                        // firstLoad still becomes false.
                        getActivity().runOnUiThread(() -> {
                            AppMethodBeat.i(104796);
                            hintView.setText("“我想听 ‘" + firstAlbum.getAlbumTitle() + "’");
                            AppMethodBeat.o(104796);
                        });
                    }
                    firstLoad = false;
                }
                // Refresh swaps the rows for the new page; a load-more keeps them and appends.
                if (refresh) {
                    dataList.clear();
                }
                dataList.addAll(list);
                int mode = 0;
                // A load-more of page 2 with totalPage 2 sends mode 3; refreshes always send 0.
                if (!refresh && page == totalPage) {
                    mode = 3;
                }
                notifyAdapter(mode);
            }
        }
        AppMethodBeat.o(104783);
    }

    @Override
    protected void onRefresh(PtrFrameLayout frameLayout) {
        AppMethodBeat.i(104785);
        refresh();
        AppMethodBeat.o(104785);
    }

    /**
     * Filled once by the static initializer and reused for every click.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(104805);
        Factory factory = new Factory("VIPDiscountBenefitListFragment.java", VIPDiscountBenefitListFragment.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.VIPDiscountBenefitListFragment", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 157);
        AppMethodBeat.o(104805);
    }

    static {
        AppMethodBeat.i(104800);
        initJoinPoints();
        AppMethodBeat.o(104800);
    }

    // Routes the click through the click aspect, which then runs onItemClickAdvice.
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            AppMethodBeat.i(104795);
            // Boxed click arguments go into the join point; the closure array repeats them with
            // this and the join point added.
            JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            aspect.aroundOnItemClick(new DiscountItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(104795);
        } catch (Throwable throwable) {
            // The caught Throwable leaves unchanged, so a checked exception is not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The click is logged with PluginAgent before the adapter is checked, so empty-list taps are
     * still counted. A non-empty list yields the AlbumModel at position, whose title goes to
     * ContainsXyFragmentActivity.getStartIntent with AlbumDetailFragment and whose fields travel
     * as extras from AlbumBundleUtil.
     */
    static final void onItemClickAdvice(VIPDiscountBenefitListFragment fragment, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
        AppMethodBeat.i(104803);
        PluginAgent.aspectOf().onItemLick(joinPoint);
        if (fragment.adapter.getCount() == 0) {
            AppMethodBeat.o(104803);
            return;
        }
        Album album = (AlbumModel) fragment.adapter.getItem(position);
        Intent startIntent = ContainsXyFragmentActivity.getStartIntent(fragment.getActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
        startIntent.putExtras(AlbumBundleUtil.toBundle(album));
        fragment.startActivity(startIntent);
        AppMethodBeat.o(104803);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
