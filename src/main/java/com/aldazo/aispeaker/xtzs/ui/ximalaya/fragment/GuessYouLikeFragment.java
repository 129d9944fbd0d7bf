/*
 * Shows a paged list of recommended albums, requesting 10 per call from
 * XimalayaApi.getGuessLikeAlbums. refresh resets to page 1, and loadMoreData requests the current
 * page until it passes totalPages. onAlbumsLoaded takes a reply, replaces or appends to dataList,
 * and tells the adapter whether the last page was reached. The first non-empty reply also sets a
 * hint built from the first album's title. Item clicks are wrapped in a
 * GuessYouLikeItemClickAction and given to ViewClickAspect, and handleItemClick opens
 * AlbumDetailFragment for the chosen album.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.content.Intent;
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
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

public class GuessYouLikeFragment extends BaseListFragment<AlbumModel> {
    private TextView hintView;
    /**
     * Package-visible page number sent with the next request; refresh sets it to 1, and
     * loadMoreData and onAlbumsLoaded compare it with totalPages.
     */
    int page;
    /**
     * Page count from the most recently handled reply; stays 0 until onAlbumsLoaded has run.
     */
    private int totalPages;
    /**
     * Stays true until the first non-empty album list sets the hint, so the hint always names an
     * album from the first load.
     */
    private boolean firstLoad = true;

    @Override
    protected ListAdapter getAdapter() {
        AppMethodBeat.i(97369);
        // Builds a new AlbumAdapter over dataList on each call and stores it in the adapter field,
        // which handleItemClick reads later.
        this.adapter = new AlbumAdapter(this.getActivity().getApplicationContext(), this.dataList);
        AppMethodBeat.o(97369);
        return this.adapter;
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(97355);
        this.refresh();
        AppMethodBeat.o(97355);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(97353);
        super.initView();
        this.hintView = (TextView) this.findViewById(R.id.tv_hint);
        AppMethodBeat.o(97353);
    }

    @Override
    protected void loadMoreData() {
        AppMethodBeat.i(97371);
        // Pages up to and including totalPages are still fetched. For example, page 3 of 3 is
        // requested, while page 4 of 3 sends adapter state 3, the same state onAlbumsLoaded sends
        // after appending the last page.
        if (this.page <= this.totalPages) {
            XimalayaApi.getGuessLikeAlbums(0, this.page, 10, new GuessYouLikeLoadMoreCallback(this));
        } else {
            this.notifyAdapter(3);
        }
        AppMethodBeat.o(97371);
    }

    @Override
    public void onItemClick(AdapterView<?> view, View itemView, int position, long id) {
        try {
            AppMethodBeat.i(97375);
            // position and id are boxed because both the join point's arguments and the closure
            // state are Object arrays.
            JoinPoint joinPoint = Factory.makeJP(GuessYouLikeFragment.joinPoint, this, this, new Object[]{view, itemView, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            aspect.aroundOnItemClick(new GuessYouLikeItemClickAction(new Object[]{this, view, itemView, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(0x11010));
            AppMethodBeat.o(97375);
        } catch (Throwable e) {
            throw rethrow(e);
        }


    }

    @Override
    protected void onRefresh(PtrFrameLayout layout) {
        AppMethodBeat.i(97366);
        this.refresh();
        AppMethodBeat.o(97366);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(97357);
        super.onResume();
        AppMethodBeat.o(97357);
    }

    @Override
    protected void refresh() {
        AppMethodBeat.i(97360);
        // The loading view is shown only when the list is empty, so a pull-to-refresh over
        // existing items keeps them visible.
        if (this.dataList.isEmpty()) {
            this.showLoading();
        }

        this.page = 1;
        XimalayaApi.getGuessLikeAlbums(0, this.page, 10, new GuessYouLikeRefreshCallback(this));
        AppMethodBeat.o(97360);
    }

    /**
     * isRefresh true replaces dataList and false appends to it. A null album list leaves the list
     * and the adapter untouched. An empty list shows the no-content view only when nothing is
     * listed yet.
     */
    final void onAlbumsLoaded(Object result, boolean isRefresh) {
        AppMethodBeat.i(97364);
        this.hideHintView();
        AlbumListModel model = (AlbumListModel) result;
        this.totalPages = model.getTotal_page();
        List<AlbumModel> albums = model.getAlbums();
        if (albums != null) {
            if (albums.isEmpty()) {
                if (this.dataList.isEmpty()) {
                    this.showNoContent();
                }
            } else {
                if (this.firstLoad) {
                    AlbumModel first = albums.get(0);
                    if (getActivity() != null) {
                        // The hint is set inside runOnUiThread, so this method need not run on the
                        // UI thread. Without an activity the hint is skipped, but firstLoad is
                        // still cleared below.
                        getActivity().runOnUiThread(()-> {
                            AppMethodBeat.i(97378);
                           hintView.setText( "“我想听 ‘" +first.getAlbumTitle() + "’");
                            AppMethodBeat.o(97378);
                        });
                    }

                    this.firstLoad = false;
                }

                if (isRefresh) {
                    // The list is cleared only once a non-empty reply is in hand, so an empty
                    // refresh keeps the old items.
                    this.dataList.clear();
                }

                this.dataList.addAll(albums);
                int state = 0;
                // State 3 is sent only when appending the page equal to totalPages; a refresh
                // always sends 0. For example, page 5 of 5 on load-more gives 3, and page 4 of 5
                // gives 0.
                if (!isRefresh) {
                    state = this.page == this.totalPages ? 3 : state;
                }

                this.notifyAdapter(state);
            }
        }

        AppMethodBeat.o(97364);
    }

    static final void handleItemClick(GuessYouLikeFragment fragment, AdapterView<?> view, View itemView, int position, long id, JoinPoint joinPoint) {
        AppMethodBeat.i(97385);
        PluginAgent.aspectOf().onItemLick(joinPoint);
        // An empty adapter ends the handler without navigating. Otherwise position indexes the
        // adapter to pick the album; its title goes into the start intent, and its fields are
        // added to the intent's extras.
        if (fragment.adapter.getCount() == 0) {
            AppMethodBeat.o(97385);
        } else {
            Album album = (AlbumModel) fragment.adapter.getItem(position);
            Intent intent = ContainsXyFragmentActivity.getStartIntent(fragment.getActivity(), AlbumDetailFragment.class, album.getAlbumTitle());
            intent.putExtras(AlbumBundleUtil.toBundle(album));
            fragment.startActivity(intent);
            AppMethodBeat.o(97385);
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
     * Static part describing onItemClick's signature, built once when the class loads and reused
     * to create each click's join point.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        AppMethodBeat.i(97382);
        initJoinPoint();
        AppMethodBeat.o(97382);
    }

    private static void initJoinPoint() {
        AppMethodBeat.i(97388);
        Factory factory = new Factory("GuessYouLikeFragment.java", GuessYouLikeFragment.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.GuessYouLikeFragment", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 147);

        AppMethodBeat.o(97388);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
