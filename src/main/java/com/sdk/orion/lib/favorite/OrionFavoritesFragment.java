/*
 * Lists the user's saved music and lets them play or remove it. initView wires the delete button,
 * list and adapter and registers for speaker status updates, which onDestroy unregisters. loadData
 * fetches the music collection into the adapter. The top-right button toggles a multi-select mode
 * that disables swipe and playback and shows the delete bar; deleteSelected sends the chosen IDs
 * and removes them locally only after the server succeeds. Status pushes let the adapter mark the
 * playing track, and onDataChanged switches between the list and the empty view.
 */
package com.sdk.orion.lib.favorite;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.bean.HammerMusicBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.favorite.adapter.OrionFavoriteMusicAdapter;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.callback.ListAdapterCallback;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.evlavo.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * 我的收藏: 在音箱上收藏的歌曲, 点击在音箱上点播, 显示正在播放的那首; 右上角"编辑"进入多选, 选中后删除
 */
public class OrionFavoritesFragment extends BaseFragment implements ListAdapterCallback, OrionISpeakerStatusCallback {

    /**
     * 0 音乐
     */
    private static final int COLLECTION_TYPE_MUSIC = 0;

    private OrionFavoriteMusicAdapter mAdapter;
    private View mEmptyView;
    private TextView mDeleteTv;
    private SwipeMenuRecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_favorites;
    }

    @Override
    protected void initView() {
        setRightBtnText(R.string.orion_sdk_favorite_edit);
        mEmptyView = findViewById(R.id.layout_empty);
        mDeleteTv = findViewById(R.id.tv_delete);
        mDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrionFavoriteMusicAdapter(mActivity, COLLECTION_TYPE_MUSIC);
        // The adapter reports data changes and taps back to this fragment through onDataChanged
        // and onItemClick.
        mAdapter.setListAdapterCallback(this);
        mRecyclerView.setAdapter(mAdapter);
        initLoadingHelper(mRecyclerView);
        // Must be matched by unregisterListener in onDestroy, or the manager keeps a reference to
        // this fragment.
        OrionSpeakerStatusManager.getInstance().registerListener(this);
    }

    @Override
    protected void loadData(boolean isRefresh) {
        OrionClient.getInstance().getCollectionListXY(COLLECTION_TYPE_MUSIC, new JsonXYCallback<List<HammerMusicBean>>() {
            @Override
            public void onSucceed(List<HammerMusicBean> list) {
                // The content view is shown even for an empty list; emptiness is handled
                // separately by onDataChanged.
                showContentView();
                mAdapter.setData(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                showRetryView();
            }
        });
    }

    /**
     * 编辑 / 完成
     */
    @Override
    public void clickRightBtn() {
        // Flips the current mode. Entering selection disables swipe menus, switches the label to
        // done and shows the delete bar, and leaving reverses all three.
        boolean selecting = !mAdapter.isSelectViewShown();
        mAdapter.showSelectView(selecting);
        mAdapter.setSwipeEnable(!selecting);
        setRightBtnText(selecting ? R.string.orion_sdk_favorite_done : R.string.orion_sdk_favorite_edit);
        mDeleteTv.setVisibility(selecting ? View.VISIBLE : View.GONE);
    }

    final void deleteSelected() {
        // With nothing selected no request is sent, and the user is asked to choose first.
        if (mAdapter.getSelectedIds().isEmpty()) {
            showToast(R.string.orion_sdk_favorite_select_first);
            return;
        }
        // Items leave the adapter only in onSucceed, so a failed request leaves the list and the
        // selection as they were.
        OrionClient.getInstance().deleteCollectionXY(mAdapter.getSelectedIds(), new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String result) {
                mAdapter.removeSelectedItems();
                showToast(R.string.orion_sdk_delete_success);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onDataChanged() {
        // List and empty view are always set opposite, so exactly one of them is visible.
        mEmptyView.setVisibility(mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(mAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 点播 (与网页的 vodService 相同); 编辑时点击只是选中
     */
    @Override
    public void onItemClick(int position) {
        // Returns before any playback request is built.
        if (mAdapter.isSelectViewShown()) {
            return;
        }
        HammerMusicBean music = mAdapter.getItem(position);
        // Built from the track's sub-source, album, track ID, source, title and artist; the second
        // argument is null, and the last two are an empty string and 0.
        Slots.InverseControlAction.ActionValue value = new Slots.InverseControlAction.ActionValue(music.getSub_source(), null,
                music.getAlbum(), music.getTrack_id(), music.getSource(), music.getTitle(), music.getArtist(), "", 0);
        OrionInverseControlManager.inverseControl(mActivity, String.valueOf(System.currentTimeMillis()), "3", value, null);
    }

    @Override
    public void onItemLongClick(int position) {
    }

    @Override
    public void onSucceed(SpeakerStatus speakerStatus) {
        // Each status push goes to the adapter, which can then mark the track now playing.
        mAdapter.updatePlayStatus(speakerStatus);
    }

    /**
     * Status failures are ignored, so the list keeps its last play state.
     */
    @Override
    public void onFailed(int code, String errorMessage) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView.
        OrionSpeakerStatusManager.getInstance().unregisterListener(this);
    }
}
