/*
 * Runs the full-screen player page. onCreate creates the presenter and attaches this activity to
 * the controller singleton. It then gives each button its own listener class, built with this
 * activity, and fills the views from cached player info. Fresh info arrives through onSucceed once
 * onResume has registered this page with OrionMediaPlayerInfoManager. A speed change is two steps:
 * fetch the options, then show a sheet whose callbacks send the command and relabel the button.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.bean.SpeedPlayBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.miniplayer.OrionAction;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionMediaPlayerInfoManager;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mode.LoopMode;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch.OrionSpeedSwitchActionSheet;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.ToastUtil;

/**
 * 全屏播放页: 显示音箱正在播放的内容, 并可控制播放, 音量, 循环, 收藏, 倍速与关机
 */
public class MiniPlayerScreenActivity extends BaseActivity
        implements OrionSpeedSwitchActionSheet.OnUpdatePlayerSpeedListener {

    /**
     * Package-private so the click listeners can read it at click time. It is assigned before any
     * listener is set, so a click cannot see it unset.
     */
    MiniPlayerScreenPresenter mPresenter;
    Button mIbPowerOff;

    private TextView mTvTitle;
    private TextView mTvArtist;
    private Button mBtnPlay;
    private Button mBtnLoop;
    private Button mBtnCollect;
    private Button mBtnSpeed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_mini_player_screen);
        mPresenter = new MiniPlayerScreenPresenter();
        // The controller keeps only a weak reference, so commands sent while this page lives use
        // it as their Context.
        OrionMiniPlayerStateController.getInstance().attach(this);

        mTvTitle = findView(R.id.tv_mini_player_title);
        mTvArtist = findView(R.id.tv_mini_player_artist);
        mBtnPlay = findView(R.id.btn_mini_player_play);
        mBtnLoop = findView(R.id.btn_mini_player_loop);
        mBtnCollect = findView(R.id.btn_mini_player_collect);
        mBtnSpeed = findView(R.id.btn_mini_player_speed);
        mIbPowerOff = findView(R.id.btn_mini_player_power_off);

        // Each listener holds this activity and sends its click through ViewClickAspect before
        // acting; the close listener finishes the page.
        findView(R.id.btn_mini_player_close).setOnClickListener(new CloseClickListener(this));
        mBtnPlay.setOnClickListener(new PlayClickListener(this));
        findView(R.id.btn_mini_player_previous).setOnClickListener(new PreviousClickListener(this));
        findView(R.id.btn_mini_player_next).setOnClickListener(new NextClickListener(this));
        findView(R.id.btn_mini_player_volume_down).setOnClickListener(new VolumeDownClickListener(this));
        findView(R.id.btn_mini_player_volume_up).setOnClickListener(new VolumeUpClickListener(this));
        findView(R.id.btn_mini_player_backward).setOnClickListener(new BackwardClickListener(this));
        findView(R.id.btn_mini_player_forward).setOnClickListener(new ForwardClickListener(this));
        mIbPowerOff.setOnClickListener(new PowerOffClickListener(this));
        mBtnSpeed.setOnClickListener(new SpeedClickListener(this));
        mBtnLoop.setOnClickListener(new LoopClickListener(this));
        mBtnCollect.setOnClickListener(new CollectClickListener(this));

        // Cached info is shown first, or placeholder text if there is none. Fresh info is then
        // requested from the manager.
        updateInfo(OrionMediaPlayerInfoManager.getInstance().getLastMediaPlayInfo());
        OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
    }

    /**
     * 本页即播放器, 不再显示迷你播放条; 仍接收播放信息的更新
     */
    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here means updates reach onSucceed from the first resume on.
        OrionMediaPlayerInfoManager.getInstance().registerListener(this);
    }

    @Override
    public void onSucceed(MediaPlayerInfoBean bean) {
        updateInfo(bean);
    }

    private void updateInfo(MediaPlayerInfoBean bean) {
        // A null bean, null info or null play item all take the placeholder branch. That branch
        // clears the artist and leaves the play, loop and collect labels as they were.
        MediaPlayerInfoBean.PlayItem item = bean == null || bean.getInfo() == null ? null : bean.getInfo().getPlay_item();
        if (item == null) {
            mTvTitle.setText(R.string.orion_sdk_mini_player_no_content);
            mTvArtist.setText("");
            return;
        }
        mTvTitle.setText(item.getTrack_title());
        mTvArtist.setText(item.getAlbum_title());
        // Play state is read from the manager's last cached info, not from bean. The button shows
        // the pause label only when that status equals OrionAction.PLAY.
        mBtnPlay.setText(OrionMiniPlayerStateController.isPlaying() ? R.string.orion_sdk_mini_player_pause
                : R.string.orion_sdk_mini_player_play);
        // The current loop mode is used directly as an index into the string array, so it must lie
        // inside the array's bounds. For example, mode 1 shows the second entry.
        mBtnLoop.setText(getResources().getStringArray(R.array.orion_sdk_mini_player_loop_modes)[LoopMode.getCurrentLoopMode()]);
        mBtnCollect.setText(item.isCollected() ? R.string.orion_sdk_mini_player_collected
                : R.string.orion_sdk_mini_player_collect);
    }

    /**
     * 关机 (固件支持时由关机按钮调用)
     */
    static void powerOff(MiniPlayerScreenActivity activity) {
        // These static bridges let code holding only an activity reference reach the private
        // methods.
        activity.powerOff();
    }

    /**
     * 打开倍速选择
     */
    static void showSpeedSheet(MiniPlayerScreenActivity activity) {
        activity.showSpeedSheet();
    }

    private void powerOff() {
        // POWER_OFF has no case in the controller's key switch, so no key is recorded. The page
        // finishes without waiting for the result.
        OrionMiniPlayerStateController.getInstance().control(OrionAction.POWER_OFF, null);
        finish();
    }

    private void showSpeedSheet() {
        // The sheet is built only after the speed options arrive.
        OrionClient.getInstance().getSpeedPlay(new JsonXYCallback<SpeedPlayBean>() {
            @Override
            public void onSucceed(SpeedPlayBean bean) {
                // The reply can come after the page was closed, and then no sheet is built on a
                // finishing activity.
                if (isFinishing()) {
                    return;
                }
                OrionSpeedSwitchActionSheet sheet = new OrionSpeedSwitchActionSheet(MiniPlayerScreenActivity.this, bean);
                sheet.builder();
                sheet.setOnUpdatePlayerSpeedListener(MiniPlayerScreenActivity.this);
                sheet.show();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure only shows the returned message; no sheet opens.
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    public void onSetSpeed(String rid) {
        // The chosen id goes into the speed slot and is sent as OrionAction.SPEED. SPEED falls to
        // the default branch of the controller's key switch, so no key is kept for it.
        Slots.InverseControlAction.ActionValue value = new Slots.InverseControlAction.ActionValue();
        value.speed = rid;
        OrionMiniPlayerStateController.getInstance().control(OrionAction.SPEED, value);
    }

    @Override
    public void onUpdateSpeed(String speedName) {
        // Only the label changes here; the command itself is sent in onSetSpeed.
        mBtnSpeed.setText(speedName);
    }
}
