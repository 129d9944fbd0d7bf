/*
 * Singleton that turns player buttons into reverse-control commands. Each command gets a
 * time-based key that is recorded per action before sending. The command is then sent with the
 * attached activity as Context, or the app context when there is none. Play state and volume are
 * read from the info manager's last cached bean, so they lag until a refresh lands. A successful
 * result triggers that refresh; a failure shows a toast.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.miniplayer.OrionAction;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionMediaPlayerInfoManager;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * 迷你播放器的播放控制: 把按钮操作作为逆控指令发给音箱, 成功后刷新播放信息.
 * 指令在途时, 其 action key 存于 OrionActionKeyManager, 收到结果后复位.
 */
public class OrionMiniPlayerStateController {

    /**
     * Each volume click moves the volume by 10, and changeVolume clamps the result to 0..100.
     */
    private static final int VOLUME_STEP = 10;

    /**
     * 固件不支持时的提示框需要 Activity
     */
    private WeakReference<Activity> mActivity = new WeakReference<>(null);

    private OrionMiniPlayerStateController() {
    }

    /**
     * Holder is initialized on the first call, and the JVM's class initialization makes that
     * happen once, even across threads.
     */
    public static OrionMiniPlayerStateController getInstance() {
        return Holder.INSTANCE;
    }

    public void attach(Activity activity) {
        // Each call replaces the reference, so the last attached activity wins. A finished
        // activity is not kept alive.
        mActivity = new WeakReference<>(activity);
    }

    private static MediaPlayerInfoBean.Player getPlayer() {
        MediaPlayerInfoBean bean = OrionMediaPlayerInfoManager.getInstance().getLastMediaPlayInfo();
        return bean == null || bean.getInfo() == null ? null : bean.getInfo().getPlayer();
    }

    public static boolean isPlaying() {
        MediaPlayerInfoBean.Player player = getPlayer();
        // Missing info counts as not playing.
        return player != null && OrionAction.PLAY.equals(player.getStatus());
    }

    public void togglePlay() {
        // With no cached info isPlaying is false, so the click sends PLAY.
        control(isPlaying() ? OrionAction.PAUSE : OrionAction.PLAY, null);
    }

    public void playPrevious() {
        control(OrionAction.PREVIOUS, null);
    }

    public void playNext() {
        control(OrionAction.NEXT, null);
    }

    public void addVolume() {
        changeVolume(VOLUME_STEP);
    }

    public void reduceVolume() {
        changeVolume(-VOLUME_STEP);
    }

    private void changeVolume(int step) {
        MediaPlayerInfoBean.Player player = getPlayer();
        // An unknown volume counts as 0, so volume up sends 10 and volume down sends 0.
        int volume = player == null ? 0 : player.getVolume();
        Slots.InverseControlAction.ActionValue value = new Slots.InverseControlAction.ActionValue();
        // For example, 95+10=105 becomes 100, and 5-10=-5 becomes 0.
        value.volume = Math.max(0, Math.min(100, volume + step));
        control(OrionAction.VOLUME, value);
    }

    /**
     * 发送一条逆控指令
     */
    public void control(final String action, Slots.InverseControlAction.ActionValue value) {
        // The key is the current time in milliseconds, so two commands sent in the same
        // millisecond share a key.
        final String actionKey = String.valueOf(System.currentTimeMillis());
        // The key is stored before sending, so it is in place before any result arrives.
        setKey(action, actionKey);
        Activity activity = mActivity.get();
        // The app context is used when no activity was attached or the attached one has been
        // collected.
        Context context = activity != null ? activity : BaseApp.getAppContext();
        OrionInverseControlManager.inverseControl(context, actionKey, action, value, new OrionInverseControlCallback() {
            @Override
            public void onSuccess(int code, String key) {
                // Every outcome, success, failure or not-supported, clears the key for this
                // action.
                setKey(action, null);
                // A refresh is requested only after success, so labels change once the speaker has
                // accepted the command.
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                setKey(action, null);
                ToastUtil.showToast(errorMessage);
            }

            @Override
            public void onNotSupport() {
                // Not-supported clears the key with no toast and no refresh.
                setKey(action, null);
            }
        });
    }

    /**
     * key 为 null 时复位
     */
    private static void setKey(String action, String key) {
        OrionActionKeyManager keys = OrionActionKeyManager.getInstance();
        // Switching on a null action throws a NullPointerException. PLAY_MODE, SPEED, POWER_OFF
        // and any other unlisted action fall to default and record nothing.
        switch (action) {
            case OrionAction.PLAY:
                if (key == null) keys.resetKeyPlay(); else keys.setKeyPlay(key);
                break;
            case OrionAction.PAUSE:
                if (key == null) keys.resetKeyPause(); else keys.setKeyPause(key);
                break;
            case OrionAction.PREVIOUS:
                if (key == null) keys.resetKeyPrevious(); else keys.setKeyPrevious(key);
                break;
            case OrionAction.NEXT:
                if (key == null) keys.resetKeyNext(); else keys.setKeyNext(key);
                break;
            case OrionAction.VOLUME:
                if (key == null) keys.resetKeyVolume(); else keys.setKeyVolume(key);
                break;
            case OrionAction.FORWARD:
                if (key == null) keys.resetKeyForward(); else keys.setKeyForward(key);
                break;
            case OrionAction.BACKWARD:
                if (key == null) keys.resetKeyBackward(); else keys.setKeyBackward(key);
                break;
            case OrionAction.COLLECT:
                if (key == null) keys.resetKeyCollect(); else keys.setKeyCollect(key);
                break;
            default:
                break;
        }
    }

    private static class Holder {
        private static final OrionMiniPlayerStateController INSTANCE = new OrionMiniPlayerStateController();
    }
}
