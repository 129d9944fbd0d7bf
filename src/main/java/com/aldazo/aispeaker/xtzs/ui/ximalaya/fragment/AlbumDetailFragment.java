/*
 * Shows one album's detail page and runs its actions. initUi reads the album from the arguments,
 * binds the header and adds a VoiceListFragment child for the track list, or finds the restored
 * child after recreation. loadData then fetches the user's subscribed albums to set the subscribe
 * label. The tabs switch between the rich-text intro and the track list, a sort change reloads
 * that list, and play-all fetches the first track and hands it to the child as a row click. View
 * updates from async results check canUpdateUi first.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.NumberFormatUtils;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.AlbumViewPagerIndicator;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.PayDiscountView;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.RichWebView;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SubscribeModel;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.utils.ToastUtil;

/**
 * 专辑详情：封面、订阅、在音箱上播放全部；下方两个 tab，简介和专辑的声音列表（可正序倒序）
 */
public class AlbumDetailFragment extends XYBaseActivityLikeFragment implements VoiceListFragment.TracksLoadedListener,
        AlbumViewPagerIndicator.IndicatorListener {
    PayDiscountView payDiscountView;
    /**
     * Read from the album once in initUi. It decides whether discounts are fetched and whether
     * play-all is gated.
     */
    boolean isPaid;
    private AlbumModel album;
    private VoiceListFragment voiceListFragment;
    private TextView titleView;
    private TextView subscribeView;
    private RichWebView introView;
    /**
     * True when the album is in the user's subscription list. It starts false, so the button
     * offers to subscribe until loadData answers.
     */
    boolean subscribed;

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_album_detail;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        album = AlbumBundleUtil.fromBundle(getArguments());
        // Missing or unreadable arguments fall back to an empty AlbumModel, so later code never
        // meets a null album.
        if (album == null) {
            album = new AlbumModel();
        }
        isPaid = album.isPaid();
        titleView = findViewById(R.id.tv_album_title);
        subscribeView = findViewById(R.id.tv_subscribe);
        payDiscountView = findViewById(R.id.pay_discount_view);
        findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().finish());
        subscribeView.setOnClickListener(v -> toggleSubscribe());
        findViewById(R.id.tv_play_all).setOnClickListener(v -> album_play(isPaid));
        introView = findViewById(R.id.rich_web_view);
        ((AlbumViewPagerIndicator) findViewById(R.id.album_indicator)).setIndicatorListener(this);
        showAlbum();
        // On a first create the child is added; after recreation the fragment manager has already
        // restored it, so it is looked up rather than added twice.
        if (savedInstanceState == null) {
            voiceListFragment = new VoiceListFragment();
            voiceListFragment.setAlbumId(album.getId());
            voiceListFragment.setTotalTracks(album.getIncludeTrackCount());
            getChildFragmentManager().beginTransaction().add(R.id.fl_voice_list, voiceListFragment).commitNow();
        } else {
            voiceListFragment = (VoiceListFragment) getChildFragmentManager().findFragmentById(R.id.fl_voice_list);
        }
        // The listener is set on both paths, so a new or restored child reports to this instance.
        voiceListFragment.setTracksLoadedListener(this);
        // Discounts are fetched only for paid albums, and the result goes to
        // AlbumDetailPayCallback.
        if (isPaid) {
            XimalayaApi.getAlbumDiscounts(album.getId(), 0, 0, new AlbumDetailPayCallback(this));
        }
    }

    /**
     * 0 简介，1 节目
     */
    @Override
    public void onTabClick(View view, int tab) {
        ((AlbumViewPagerIndicator) findViewById(R.id.album_indicator)).refreshTab(tab);
        // Tab 0 shows the intro and hides the list, tab 1 does the reverse, and any other value
        // hides both.
        introView.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.fl_voice_list).setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSortChanged(String sort) {
        // The sort is stored on the child before the reload so the request uses it.
        voiceListFragment.setSortOrder(sort);
        voiceListFragment.loadData();
    }

    private void showAlbum() {
        // The intro goes both to the rich-text view in the intro tab and to the plain header text
        // below.
        introView.setRichText(album.getAlbumIntro());
        titleView.setText(album.getAlbumTitle());
        ((TextView) findViewById(R.id.tv_album_intro)).setText(album.getAlbumIntro());
        ((TextView) findViewById(R.id.tv_album_info)).setText(getString(R.string.album_detail_info,
                NumberFormatUtils.formatCount(album.getPlayCount()), album.getIncludeTrackCount()));
        ImageLoader.loadImage(album.getCoverUrlLarge(), (ImageView) findViewById(R.id.iv_cover), R.drawable.cover_default_album);
    }

    /**
     * 只带 id 打开时，标题取自第一页声音所属的专辑
     */
    @Override
    public void onTracksLoaded(TrackListBean trackList) {
        // Only an empty title is filled. Each guard stops a missing list, an empty list or an item
        // without an album from failing.
        if (canUpdateUi() && TextUtils.isEmpty(titleView.getText()) && trackList.getItems() != null
                && !trackList.getItems().isEmpty() && trackList.getItems().get(0).getAlbum() != null) {
            titleView.setText(trackList.getItems().get(0).getAlbum().getAlbum_title());
        }
    }

    @Override
    protected void loadData() {
        XimalayaApi.getSubscribedAlbums(new ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object result) {
                SubscribeModel model = (SubscribeModel) result;
                // The flag is rebuilt from the full list on every load: it is reset to false, then
                // set when any album id equals this one, so an album unsubscribed elsewhere shows
                // as unsubscribed after a reload.
                subscribed = false;
                if (model.getAlbums() != null) {
                    for (AlbumModel subscribedAlbum : model.getAlbums()) {
                        subscribed |= subscribedAlbum.getId() == album.getId();
                    }
                }
                showSubscribed();
            }

            // On failure the label keeps whatever state it showed before.
            @Override
            public void onFail(String message) {
            }
        });
    }

    private void showSubscribed() {
        if (canUpdateUi()) {
            subscribeView.setText(subscribed ? R.string.album_subscribed : R.string.album_subscribe);
        }
    }

    private void toggleSubscribe() {
        // The target state is captured before the request and applied only on success, so a failed
        // call leaves the flag and the label unchanged. Action code 1 adds the subscription and 0
        // removes it.
        boolean subscribe = !subscribed;
        XimalayaApi.addOrDelSubscribe(subscribe ? 1 : 0, String.valueOf(album.getId()), new ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object result) {
                subscribed = subscribe;
                showSubscribed();
                ToastUtil.showToast(subscribe ? "订阅成功" : "已取消订阅");
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * 在音箱上从第一集播放。付费专辑只有会员免费且用户是会员时可播
     */
    void album_play(boolean paid) {
        // A paid album that is not VIP-free is refused even for a VIP user, while a free album
        // skips the check.
        if (paid && !(album.isIs_vip_free() && AccountStore.isUserVip())) {
            ToastUtil.showToast(getString(R.string.album_need_pay));
            return;
        }
        // Requests page 1 in ascending order. The result is cast to a single Track and given to
        // the child as a click on row 0 with no view, which reuses the child's play path.
        XimalayaApi.browseAlbumTracks(album.getId(), 1, "asc", new ResultCallback() {
            @Override
            public void onSuccess(@NonNull Object result) {
                if (canUpdateUi()) {
                    voiceListFragment.onTrackItemClick(null, 0, (TrackListBean.Track) result);
                }
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    @Override
    public boolean showPlayer() {
        return true;
    }
}
