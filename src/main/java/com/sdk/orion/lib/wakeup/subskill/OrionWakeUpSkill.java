/*
 * Runs the wake-up list screen as a simple skill: initView wires up the list view, adapter and
 * player, onResume fetches the list from OrionClient, and the result is stored both here and in
 * the adapter. A row tap opens the detail screen, or shows a toast for entries with is_set 3,
 * while a play tap goes to OrionWakeUpPlayer. Play start and stop events swap the play icon in the
 * visible row, and the player is released when leaving for the detail screen or on destroy.
 */
package com.sdk.orion.lib.wakeup.subskill;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.sdk.orion.bean.WakeUpListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.lib.wakeup.R;
import com.sdk.orion.lib.wakeup.activity.OrionWakeUpDetailActivity;
import com.sdk.orion.lib.wakeup.adapter.OrionWakeUpAdapter;
import com.sdk.orion.lib.wakeup.widgets.OrionWakeUpPlayer;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.SmartDeviceListView;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.ui.baselibrary.widget.MediaPlayerManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class OrionWakeUpSkill extends OrionSimpleSkill implements AdapterView.OnItemClickListener, OrionWakeUpAdapter.OnClickPlayListener, MediaPlayerManager.OnPlayListener {

    private Activity context;
    private SmartDeviceListView listView;
    private OrionWakeUpAdapter adapter;

    /**
     * The same list instance the adapter holds, so a position from onItemClick indexes both alike;
     * it stays null until the first successful fetch.
     */
    public List<WakeUpListBean> data;

    private OrionWakeUpPlayer player;

    /**
     * Matches the adapter's SET_COLOR value, the state whose cover is shown grey.
     */
    public static final int NOT_SET = 3;

    @Override
    public View getContainerView() {
        AppMethodBeat.i(3691);
        // Inflated with no parent, so no layout parameters from a root are applied here.
        View skillView = LayoutInflater.from(OrionClient.getOrionContext()).inflate(R.layout.orion_sdk_skill_wake_up, null,false);
        AppMethodBeat.o(3691);
        return skillView;
    }

    @Override
    public void onResume(Activity activity) {
        AppMethodBeat.i(3683);
        // Refetches on every resume, so the list is reloaded after returning from the detail
        // screen.
        getWakeUpData();
        AppMethodBeat.o(3683);
    }

    public void getWakeUpData() {
        AppMethodBeat.i(3695);
        // The callbacks use adapter and context, so initView must have run before this call.
        OrionClient.getInstance().getWakeUpList(new JsonXYCallback<List<WakeUpListBean>>() {
            @Override
            public void onSucceed(List<WakeUpListBean> result) {
                AppMethodBeat.i(4041);
                setData(result);
                adapter.setData(result);
                AppMethodBeat.o(4041);
            }

            @Override
            public void onFailed(int errId, String error) {
                AppMethodBeat.i(4045);
                // A null message becomes empty so the formatted toast does not show the word null.
                error = error == null ? "" : error;
                ToastUtil.showToast(String.format(context.getString(R.string.orion_sdk_wake_up_get_list_failed), error));
                AppMethodBeat.o(4045);
            }
        });
        AppMethodBeat.o(3695);
    }

    @Override
    public void initView(Activity context) {
        AppMethodBeat.i(3687);
        this.context = context;

        listView = context.findViewById(R.id.wake_up_list);
        listView.setOnItemClickListener(this);

        adapter = new OrionWakeUpAdapter(context);
        adapter.setClickPlayListener(this);
        listView.setAdapter(adapter);

        // The player gets this skill, which implements MediaPlayerManager.OnPlayListener through
        // onPlayStart and onPlayStop.
        player = new OrionWakeUpPlayer(this);
        AppMethodBeat.o(3687);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(3693);
        WakeUpListBean bean = data.get(position);
        if (bean.getIs_set() == NOT_SET) {
            ToastUtil.showToast(R.string.orion_sdk_wake_up_resource_pulled);
        } else {
            context.startActivity(OrionWakeUpDetailActivity.getStartIntent(context, bean));
            // Frees the player's media manager before leaving for the detail screen; onDestroy
            // does the same.
            releasePlayer();
        }
        AppMethodBeat.o(3693);
    }

    public void setData(List<WakeUpListBean> data) {
        this.data = data;
    }

    @Override
    public void onLoadData(Activity from) {
    }

    @Override
    public boolean isContainerViewAbove() {
        return true;
    }

    @Override
    public void onClickPlay(int position, String url) {
        AppMethodBeat.i(3700);
        player.playMusic(position, url);
        AppMethodBeat.o(3700);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(3704);
        super.onDestroy();
        releasePlayer();
        AppMethodBeat.o(3704);
    }

    private void releasePlayer() {
        AppMethodBeat.i(3706);
        MediaPlayerManager mediaPlayerManager = player.getMediaPlayerManager();
        // getMediaPlayerManager can return null, and that case is skipped.
        if (mediaPlayerManager != null) {
            mediaPlayerManager.release();
        }
        AppMethodBeat.o(3706);
    }

    @Override
    public void onPlayStart(int position) {
        AppMethodBeat.i(3703);
        changePlayState(position, true);
        AppMethodBeat.o(3703);
    }

    @Override
    public void onPlayStop(int position) {
        AppMethodBeat.i(3708);
        changePlayState(position, false);
        AppMethodBeat.o(3708);
    }

    private void changePlayState(int position, boolean playing) {
        AppMethodBeat.i(3709);
        // Positions outside the adapter's range are ignored.
        if (position >= 0 && position < adapter.getCount()) {
            int playResource = playing ? R.drawable.orion_sdk_wakeup_stop_ring : R.drawable.orion_sdk_wakeup_play_ring;
            // getChildAt takes an index among visible rows, so the adapter position is shifted by
            // the first visible position: position 7 with row 5 at the top is child 2. A row
            // scrolled off screen gives null and is left alone.
            View row = listView.getChildAt(position - listView.getFirstVisiblePosition());
            if (row != null) {
                ImageView image = row.findViewById(R.id.iv_play);
                image.setImageResource(playResource);
            }
        }
        AppMethodBeat.o(3709);
    }
}
