/*
 * Shows an album's tracks in a pull-to-refresh list with paging, and asks the speaker to play a
 * clicked track. loadData fetches page 1 and loadMoreData fetches the next page through
 * XimalayaApi. Callback classes in this package feed results back through the static accessors
 * into appendTracks. appendTracks fills the tracks list that the adapter renders, and
 * notifyAdapter applies list and footer state on the UI thread. onTrackItemClick queries speaker
 * status, and playTrack either shows a child-mode dialog or sends a remote-control request through
 * one of two managers chosen by speaker mode. The fragment listens to MediaStatusManager from
 * initUi until onDestroy so rows redraw on status changes.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.TrackListAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.MediaStatusManager;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumPayModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.MediaStatusBean;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.PtrHeader;
import com.aldazo.aispeaker.xtzs.utils.DialogHelper;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.XYInverseControlManager;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.TraceManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class VoiceListFragment extends XYBaseFragment implements MediaStatusManager.MediaStatusListener {

    // AspectJ 织入的弹窗 show 连接点
    private static JoinPoint.StaticPart dialogShowPart500 = null;
    /**
     * Consumed by showOfflineDialog to build the join point reported after its dialog is shown.
     */
    private static JoinPoint.StaticPart offlineDialogShowPart = null;
    private static JoinPoint.StaticPart dialogShowPart528 = null;
    /**
     * Consumed by showChildModeDialog. Unlike the others, it describes show on the SDK's
     * CommonDialog class.
     */
    private static JoinPoint.StaticPart childModeDialogShowPart = null;

    public static final String TAG = VoiceListFragment.class.getSimpleName();

    static {
        AppMethodBeat.i(81695);
        initJoinPoints();
        AppMethodBeat.o(81695);
    }

    protected ListView listView;

    protected PtrFrameLayout ptrFrame;

    /**
     * Sent to every loadTracks request and to the click trace. If it is never set, requests carry
     * 0.
     */
    private long albumId;
    private long totalTracks;
    private long offsetId;
    private int selectedIndex;
    private double price;
    /**
     * Passed to each loadTracks call. Changing it through setSortOrder affects only requests made
     * afterwards.
     */
    private String sortOrder = "asc";

    boolean enabledFlag;

    private TracksLoadedListener tracksLoadedListener;

    /**
     * Starts at 1 and is compared with totalPages to decide whether another page exists. This
     * class only reads it, so whatever handles loaded pages must keep it current.
     */
    int currentPage = 1;

    /**
     * While it stays 0, loadMoreData finds no further page, because 1 < 0 is false.
     */
    int totalPages = 0;

    /**
     * The same list instance is handed to the adapter in getAdapter. It is mutated in place, never
     * reassigned, so the adapter keeps seeing it, and each change needs notifyDataSetChanged to
     * reach the screen.
     */
    protected List<TrackListBean.Track> tracks = new ArrayList<>();
    TrackListAdapter adapter;

    private AlbumPayModel albumPayModel;

    public VoiceListFragment() {
        AppMethodBeat.i(81625);
        AppMethodBeat.o(81625);
    }

    /**
     * Each of the four parts describes a call to the public no-argument void show() on a dialog
     * class; only the trailing makeSJP argument differs between them.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(81699);
        Factory factory = new Factory("VoiceListFragment.java", VoiceListFragment.class);
        dialogShowPart500 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.CommonDialog", "", "", "", "void"),
                500);
        offlineDialogShowPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.CommonDialog", "", "", "", "void"),
                514);
        dialogShowPart528 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.CommonDialog", "", "", "", "void"),
                528);
        childModeDialogShowPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "",
                        "", "void"), 622);
        AppMethodBeat.o(81699);
    }

    // 供同包回调类调用的访问方法
    static void loadMoreData(VoiceListFragment fragment) {
        AppMethodBeat.i(81686);
        fragment.loadMoreData();
        AppMethodBeat.o(81686);
    }

    static void showOfflineDialog(VoiceListFragment fragment) {
        AppMethodBeat.i(81692);
        fragment.showOfflineDialog();
        AppMethodBeat.o(81692);
    }

    static void appendTracks(VoiceListFragment fragment, TrackListBean trackList, boolean isRefresh) {
        AppMethodBeat.i(81690);
        fragment.appendTracks(trackList, isRefresh);
        AppMethodBeat.o(81690);
    }

    static void playTrack(VoiceListFragment fragment, TrackListBean.Track track, String moduleName) {
        AppMethodBeat.i(81694);
        fragment.playTrack(track, moduleName);
        AppMethodBeat.o(81694);
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        // The adapter is created here through getAdapter. notifyAdapter and appendTracks
        // dereference it without a null check, so they must not run before initUi.
        AppMethodBeat.i(81628);
        // 初始化
        ptrFrame = findViewById(R.id.ptr_frame);

        // header
        PtrHeader header = new PtrHeader(getActivity());
        // Adds 32 px of bottom padding under the refresh header.
        header.setPadding(0, 0, 0, 32);

        // 下拉刷新
        ptrFrame.setDurationToCloseHeader(1500);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(new VoiceListPtrHandler(this));

        // ListView
        listView = findViewById(R.id.id_stickynavlayout_innerscrollview);

        listView.setAdapter(getAdapter());

        //加载更多
        if (listView instanceof LoadMoreListView) {
            LoadMoreListView loadMoreListView = (LoadMoreListView) listView;
            loadMoreListView.setLoadMoreCallback(new VoiceListLoadMoreListener(this));
        }

        // Registration is paired with removeListener in onDestroy, so status updates stop once the
        // fragment is destroyed.
        MediaStatusManager.getInstance().addListener(this);
        AppMethodBeat.o(81628);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Example: with currentPage 2 and totalPages 5, page 3 is requested. With currentPage 5 and
     * totalPages 5, no request is made, and notifyAdapter(3) puts the footer into its status 4.
     */
    final void loadMoreData() {
        AppMethodBeat.i(81631);
        if (currentPage < totalPages) {
            XimalayaApi.loadTracks(albumId, currentPage + 1, sortOrder, new VoiceListLoadMoreTracksCallback(this));
        } else {
            notifyAdapter(3);
        }
        AppMethodBeat.o(81631);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_album_voice_list;
    }

    /**
     * Allows pull-to-refresh only when the list is empty or scrolled fully to the top. Example:
     * first visible position 0, child top 8 and padding 8 gives 8 < 8 false, so refresh is
     * allowed. A child top of 3 blocks it.
     */
    protected boolean checkCanRefresh(PtrFrameLayout frame, View content, View header) {
        AppMethodBeat.i(81635);
        boolean canScroll;
        // With no child views, getChildAt(0) would return null. The empty case is therefore
        // answered before the top-edge check.
        if (listView.getChildCount() <= 0) {
            canScroll = true;
        } else {
            canScroll = !(listView.getFirstVisiblePosition() > 0 || listView.getChildAt(0).getTop() < listView.getPaddingTop());
        }
        AppMethodBeat.o(81635);
        return canScroll;
    }

    public void onRefreshEnabledChanged(boolean enabledFlag) {

    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(81637);
        Log.i(TAG, "VoiceListFragment loadData");
        XimalayaApi.loadTracks(albumId, 1, sortOrder, new VoiceListLoadTracksCallback(this));
        AppMethodBeat.o(81637);
    }

    /**
     * Posts to the UI thread through runOnUiThread so callers on any thread can close the header.
     * The call is dropped when the fragment has no activity.
     */
    protected void refreshComplete() {
        AppMethodBeat.i(81634);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                AppMethodBeat.i(81685);
                ptrFrame.refreshComplete();
                AppMethodBeat.o(81685);
            });
        }
        AppMethodBeat.o(81634);
    }

    /**
     * loadMoreStatus 为 2 时清空列表，为 3 时表示没有更多数据
     *
     * @param loadMoreStatus
     */
    public void notifyAdapter(final int loadMoreStatus) {
        AppMethodBeat.i(81652);
        // When the fragment is detached, the whole update is skipped, including the clear
        // requested by status 2.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                AppMethodBeat.i(81683);
                switch (loadMoreStatus) {
                    case 2:
                        tracks.clear();
                        break;
                }

                adapter.notifyDataSetChanged();
                if (listView instanceof LoadMoreListView) {
                    LoadMoreListView loadMoreListView = (LoadMoreListView) listView;
                    switch (loadMoreStatus) {
                        case 0:
                            loadMoreListView.setLoadMoreStatus(0);
                            break;
                        case 1:
                            loadMoreListView.setLoadMoreStatus(1);
                            break;
                        case 2:
                            loadMoreListView.setLoadMoreStatus(2);
                            break;
                        case 3:
                            loadMoreListView.setLoadMoreStatus(4);
                            break;
                    }
                }
                AppMethodBeat.o(81683);
            });
        }
        AppMethodBeat.o(81652);
    }

    /**
     * Each call builds a new adapter over the shared tracks list and replaces the adapter field.
     * The list view keeps whichever adapter it was given. getActivity() must be non-null here.
     */
    public ListAdapter getAdapter() {
        AppMethodBeat.i(81650);
        adapter = new TrackListAdapter(getActivity().getApplicationContext(), tracks,
                R.layout.track_item_layout);
        adapter.setOnCommandClickListener(new VoiceListTrackClickListener(this));
        AppMethodBeat.o(81650);
        return adapter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(81640);
        super.onViewCreated(view, savedInstanceState);
        AppMethodBeat.o(81640);
    }

    public void setOffsetId(long offsetId) {
        this.offsetId = offsetId;
    }

    public void setTotalTracks(long totalTracks) {
        this.totalTracks = totalTracks;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void onTrackItemClick(View view, int index, TrackListBean.Track track) {
        AppMethodBeat.i(81646);
        // Tracks without album data are ignored entirely. No status query is made and no click
        // trace is sent.
        if (track.getAlbum() == null) {
            //没有专辑信息的音频不做点击处理
            AppMethodBeat.o(81646);
            return;
        }

        // The speaker status query is asynchronous. Any follow-up runs in
        // VoiceListSpeakerStatusCallback, while the trace below is sent at once, whatever the
        // outcome.
        OrionClient.getInstance().getSpeakerStatus(Constant.getSpeakerDeviceId(),
                new VoiceListSpeakerStatusCallback(this, track));

        TraceManager.TraceBuilder mTraceBuilder = new TraceManager.TraceBuilder();
        mTraceBuilder.sendClick(8297);
        mTraceBuilder.putParam("currPage", "album");
        mTraceBuilder.putParam("currPageId", "v215pg1909001");
        mTraceBuilder.putParam("albumId", albumId + "");
        mTraceBuilder.send();
        AppMethodBeat.o(81646);
    }

    /**
     * Builds a dialog that neither an outside touch nor back can dismiss, so only its confirm
     * button closes it.
     */
    final void showOfflineDialog() {
        AppMethodBeat.i(81675);
        final Dialog dialog = DialogHelper.createDialog(mContext, "", "音箱已离线", "",
                null, "确定", new VoiceListOfflineConfirmListener(this));

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        JoinPoint joinPoint = Factory.makeJP(offlineDialogShowPart, this, dialog);
        // The finally block reports the show to PluginAgent and closes the method timing even if
        // show() throws.
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(81675);
        }
    }

    /**
     * Items that are null or empty leave tracks and the footer untouched, but the listener is
     * still told about the response.
     */
    private void appendTracks(final TrackListBean trackList, boolean isRefresh) {
        AppMethodBeat.i(81653);
        List<TrackListBean.Track> subTracks = trackList.getItems();
        if (subTracks != null && !subTracks.isEmpty()) {
            if (isRefresh) {
                tracks.clear();
            }
            tracks.addAll(subTracks);

            // The highlighted row is set again after every batch, so it survives a refresh that
            // rebuilt the list.
            adapter.setSelectedIndex(selectedIndex);

            // Example: a refresh sends 0. A load-more with currentPage 4 and totalPages 4 sends 3,
            // meaning no more data. With currentPage 3 and totalPages 4 it sends 0.
            notifyAdapter(isRefresh ? 0 :
                    ((currentPage == totalPages) ? 3 : 0));
        }

        // Receives the raw response, including one with no items.
        if (tracksLoadedListener != null) {
            tracksLoadedListener.onTracksLoaded(trackList);
        }
        AppMethodBeat.o(81653);
    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setTracksLoadedListener(TracksLoadedListener listener) {
        this.tracksLoadedListener = listener;
    }

    @Override
    public void onStatusChanged(MediaStatusBean mediaStatusBean) {
        AppMethodBeat.i(81661);
        // The null check keeps a status update that arrives while no adapter exists from throwing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(81661);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(81664);
        super.onDestroy();
        // Unregistering is required because MediaStatusManager is a singleton and would otherwise
        // keep calling this destroyed fragment.
        MediaStatusManager.getInstance().removeListener(this);
        AppMethodBeat.o(81664);
    }

    public interface TracksLoadedListener {
        void onTracksLoaded(TrackListBean trackList);
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setAlbumPayModel(AlbumPayModel albumPayModel) {
        this.albumPayModel = albumPayModel;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    private void playTrack(TrackListBean.Track track, String moduleName) {
        AppMethodBeat.i(81678);
        Log.i(TAG,"TrackListBean.Track.AlbumBean albumBean=" + track.getAlbum());
        TrackListBean.Track.AlbumBean albumBean = track.getAlbum();

        // A track without album data cannot build either control request, because both need the
        // album id.
        if (albumBean == null) {
            AppMethodBeat.o(81678);
            return;
        }
        // Example: in screen mode with child mode on for the current speaker, only the dialog
        // appears and no control request is sent. In screen mode with child mode off, execution
        // falls into the first branch below, because isModeScreen is in that list.
        if (OrionSpeakerMode.isModeScreen() && Constant.getChildModel(Constant.getSpeakerSn())){
            showChildModeDialog();
        }else {
            if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown() || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom() || OrionSpeakerMode.isModeScreen()) {
                // This manager needs only the album id and track id, both converted to strings.
                Slots.InverseControl.ActionValue order = new Slots.InverseControl.ActionValue(albumBean.getAlbum_id()+"", track.getId()+"");
                // The request id is the current time in milliseconds, so two requests issued
                // within the same millisecond share an id.
                String requestId = String.valueOf(System.currentTimeMillis());

                XYInverseControlManager.inverseControl(mContext, requestId, moduleName, moduleName, order,
                        new VoiceListXYControlCallback(this, track, moduleName));
            }else {
                // This branch sends the fuller description: type fm, album id and title, track id,
                // source, title and track index, with two empty fields.
                Slots.InverseControlAction.ActionValue order = new Slots.InverseControlAction.ActionValue("fm","" +
                        albumBean.getAlbum_id(), albumBean.getAlbum_title(), "" + track.getId(), ""
                        + track.getSource(), track.getTrack_title(), "", "", track.getTrack_index());
                String requestId = String.valueOf(System.currentTimeMillis());
                OrionInverseControlManager.inverseControl(getActivity(), requestId, moduleName, order,
                        new VoiceListOrionControlCallback(this, track, moduleName));
            }
        }
        AppMethodBeat.o(81678);
    }

    public void showChildModeDialog() {
        AppMethodBeat.i(81679);
        // Both buttons are forced to black, and the dialog cannot be cancelled. The user must
        // choose exit or acknowledge.
        CommonDialog dialog = DialogUtil.createAlertDialog(getContext(), "正在使用儿童模式", "当前「小雅AI图书馆」处在儿童模式，请到设备端点播内容或退出【儿童模式】后使用手机点播。", "去退出",
                new VoiceListExitChildModeListener(this), "知道了", new VoiceListChildModeKnownListener(this));
        dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.black);
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.black);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        JoinPoint joinPoint = Factory.makeJP(childModeDialogShowPart, this, dialog);
        // As in showOfflineDialog, finally guarantees that the after-show report and the method
        // timing end run.
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(81679);
        }
    }
}
