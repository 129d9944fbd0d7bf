/*
 * Shows a pull-to-refresh list of albums fetched from XimalayaApi in pages of ten and starts an
 * album detail screen when a row is tapped. initData and onRefresh both go through refresh, which
 * resets page to 1 and requests the first page. loadMoreData requests the current page, or sends
 * notifyAdapter mode 3 once page has passed totalPage. handleResult takes a response together with
 * a refresh flag, stores total_page, then replaces or extends dataList and notifies the adapter.
 * Row clicks pass through ViewClickAspect before onItemClickAdvice builds the intent.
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
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.BigCoffeeOrAudiobookQueryModel;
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
 * Paged album list from XimalayaApi.queryBigCoffeeOrAudiobook with type 2, ten albums per page.
 * The page and totalPage fields drive load-more.
 */
public class VIPAudiobookListFragment extends BaseListFragment<AlbumModel> {
    /**
     * Label found as tv_hint; initView hides it, and the first non-empty result sets its text to a
     * prompt quoting the first album's title.
     */
    private TextView hintView;
    /**
     * Stays true until a non-empty page arrives; after that, later refreshes leave the hint text
     * as it is.
     */
    private boolean firstLoad = true;
    /**
     * Read from the fragment arguments under "album_list_id"; stays null when no arguments were
     * set.
     */
    private String albumListId;
    /**
     * Page count from the most recent response; it is 0 until the first response is handled.
     */
    private int totalPage;
    /**
     * Page number sent with the next request; refresh puts it back to 1.
     */
    int page;

    /**
     * Wraps the shared dataList, so rows added or cleared by handleResult show up after
     * notifyAdapter. It also fills the inherited adapter field that onItemClickAdvice reads, and
     * needs an attached activity for its application context.
     */
    @Override
    protected ListAdapter getAdapter() {
        AppMethodBeat.i(106348);
        adapter = new AlbumAdapter(getActivity().getApplicationContext(), dataList);
        AppMethodBeat.o(106348);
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
     * The first load reuses refresh, so it requests page 1 under the same spinner rule as a
     * pull-to-refresh.
     */
    @Override
    protected void initData() {
        AppMethodBeat.i(106344);
        refresh();
        AppMethodBeat.o(106344);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(106343);
        super.initView();
        hintView = (TextView) findViewById(R.id.tv_hint);
        hintView.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            albumListId = bundle.getString("album_list_id");
        }
        AppMethodBeat.o(106343);
    }

    @Override
    protected void loadMoreData() {
        AppMethodBeat.i(106349);
        // With page 2 and totalPage 3 a request goes out; with page 4 the request is skipped and
        // mode 3 is sent instead.
        if (page <= totalPage) {
            BigCoffeeOrAudiobookQueryModel model = new BigCoffeeOrAudiobookQueryModel();
            // Type 2 is the only field that differs from the request VIPBigCoffeeListFragment
            // builds, which sends type 1.
            model.setType(2);
            model.setPage(page);
            model.setSize(10);
            XimalayaApi.queryBigCoffeeOrAudiobook(model, new AudiobookLoadMoreCallback(this));
            AppMethodBeat.o(106349);
            return;
        }
        notifyAdapter(3);
        AppMethodBeat.o(106349);
    }

    @Override
    protected void refresh() {
        AppMethodBeat.i(106345);
        // The spinner appears only when nothing is listed yet; refreshing a filled list keeps the
        // old rows until the response replaces them.
        if (dataList.isEmpty()) {
            showLoading();
        }
        page = 1;
        BigCoffeeOrAudiobookQueryModel model = new BigCoffeeOrAudiobookQueryModel();
        model.setType(2);
        model.setPage(page);
        model.setSize(10);
        XimalayaApi.queryBigCoffeeOrAudiobook(model, new AudiobookRefreshCallback(this));
        AppMethodBeat.o(106345);
    }

    /**
     * The cast throws ClassCastException for any other response type. totalPage is updated before
     * the list is checked, so a null or empty album list still changes it. A null list changes
     * nothing else, and an empty one shows the no-content view only when dataList is empty.
     */
    final void handleResult(Object object, boolean refresh) {
        AppMethodBeat.i(106346);
        hideHintView();
        BigCoffeeOrAudiobookModel resultModel = (BigCoffeeOrAudiobookModel) object;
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
                        // The label is only updated when an activity is attached, and the update
                        // is posted with runOnUiThread. firstLoad is cleared either way, so a
                        // detached first load never sets the hint.
                        getActivity().runOnUiThread(() -> {
                            AppMethodBeat.i(106351);
                            hintView.setText("“我想听 ‘" + firstAlbum.getAlbumTitle() + "’");
                            AppMethodBeat.o(106351);
                        });
                    }
                    firstLoad = false;
                }
                // A refresh replaces the rows; a load-more appends to them.
                if (refresh) {
                    dataList.clear();
                }
                dataList.addAll(list);
                int mode = 0;
                // Mode 3 goes only to a load-more whose page equals totalPage, for example page 3
                // of 3; a refresh sends 0 even when total_page is 1.
                if (!refresh && page == totalPage) {
                    mode = 3;
                }
                notifyAdapter(mode);
            }
        }
        AppMethodBeat.o(106346);
    }

    @Override
    protected void onRefresh(PtrFrameLayout frameLayout) {
        AppMethodBeat.i(106347);
        refresh();
        AppMethodBeat.o(106347);
    }

    /**
     * Built once by the static block and shared by every click on any instance.
     */
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(106355);
        Factory factory = new Factory("VIPAudiobookListFragment.java", VIPAudiobookListFragment.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.VIPAudiobookListFragment", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 157);
        AppMethodBeat.o(106355);
    }

    static {
        AppMethodBeat.i(106353);
        initJoinPoints();
        AppMethodBeat.o(106353);
    }

    // Routes the click through the click aspect, which then runs onItemClickAdvice.
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            AppMethodBeat.i(106350);
            // position and id are boxed with Conversions so they fit the Object arrays; the
            // closure's array also carries this and the join point.
            JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            aspect.aroundOnItemClick(new AudiobookItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(106350);
        } catch (Throwable throwable) {
            // The Throwable is rethrown unchanged, so checked exceptions from the aspect or the
            // advice reach the caller without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The click is reported to PluginAgent before the empty check, so a tap on an empty list is
     * still recorded. Otherwise the row at position is cast to AlbumModel, and the intent from
     * ContainsXyFragmentActivity.getStartIntent for AlbumDetailFragment gets the album title plus
     * the album's fields bundled by AlbumBundleUtil as extras.
     */
    static final void onItemClickAdvice(VIPAudiobookListFragment fragment, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
        AppMethodBeat.i(106354);
        PluginAgent.aspectOf().onItemLick(joinPoint);
        if (fragment.adapter.getCount() == 0) {
            AppMethodBeat.o(106354);
            return;
        }
        Album album = (AlbumModel) fragment.adapter.getItem(position);
        Intent startIntent = ContainsXyFragmentActivity.getStartIntent(fragment.getActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
        startIntent.putExtras(AlbumBundleUtil.toBundle(album));
        fragment.startActivity(startIntent);
        AppMethodBeat.o(106354);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
