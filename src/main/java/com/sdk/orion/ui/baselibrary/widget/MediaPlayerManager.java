/*
 * Plays one network audio clip at a time and reports its list position when playback starts and
 * stops. play first ends any current clip through stop, builds a fresh MediaPlayer with this
 * object as its prepared, completion and error listener, and prepares it asynchronously.
 * onPrepared starts playback and reports onPlayStart. Completion, errors and release all end in
 * stop.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 播放一段网络音频(试听), 同时只播一段; 播放开始和停止时告知列表中的位置
 */
public class MediaPlayerManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

    public interface OnPlayListener {
        void onPlayStart(int position);

        void onPlayStop(int position);
    }

    private final OnPlayListener mListener;
    private MediaPlayer mPlayer;
    /**
     * -1 means idle; it is set before preparation ends, so getPlayingPosition already returns the
     * position while the clip loads.
     */
    private int mPosition = -1;

    public MediaPlayerManager(OnPlayListener listener) {
        mListener = listener;
    }

    public int getPlayingPosition() {
        return mPosition;
    }

    /**
     * 先停止正在播放的, 再播放 url
     */
    public void play(int position, String url) {
        stop();
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        mPosition = position;
        try {
            mPlayer.setDataSource(url);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad url still reports onPlayStop for this position, though onPlayStart never
            // fired.
            stop();
        }
    }

    public void stop() {
        if (mPlayer == null) {
            return;
        }
        // Saved first because mPosition is reset below, and the listener must still learn which
        // position stopped.
        int position = mPosition;
        mPlayer.release();
        mPlayer = null;
        mPosition = -1;
        if (mListener != null) {
            mListener.onPlayStop(position);
        }
    }

    public void release() {
        stop();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (mListener != null) {
            mListener.onPlayStart(mPosition);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stop();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stop();
        // Returning true marks the error handled, so MediaPlayer does not also call onCompletion.
        return true;
    }
}
