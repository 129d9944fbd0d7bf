/*
 * Plays or stops the preview of wake-up sounds through one MediaPlayerManager that reports to the
 * given listener: tapping the position that is already playing stops it, and tapping any other
 * position plays its url.
 */
package com.sdk.orion.lib.wakeup.widgets;

import com.sdk.orion.ui.baselibrary.widget.MediaPlayerManager;

/**
 * 唤醒内容试听: 点正在播放的条目停止, 点其他条目换成它
 */
public class OrionWakeUpPlayer {

    private final MediaPlayerManager mMediaPlayerManager;

    public OrionWakeUpPlayer(MediaPlayerManager.OnPlayListener listener) {
        mMediaPlayerManager = new MediaPlayerManager(listener);
    }

    public void playMusic(int position, String url) {
        // Only list positions are compared, so the url plays no part in deciding whether to stop.
        if (mMediaPlayerManager.getPlayingPosition() == position) {
            mMediaPlayerManager.stop();
        } else {
            mMediaPlayerManager.play(position, url);
        }
    }

    public MediaPlayerManager getMediaPlayerManager() {
        return mMediaPlayerManager;
    }
}
