/*
 * Plays the call sounds from raw resources through one shared MediaPlayer. startRing loops the
 * ring bell until it is stopped; startRingOff plays the hang-up tone once and releases the player
 * when it finishes. Each start first stops and releases any player still held, so one sound plays
 * at a time, and endRing releases it on demand. The public entry points switch to the application
 * context before use.
 */
package com.tencent.liteav.trtcvideocalldemo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.tencent.liteav.trtcvideocalldemo.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Module:   TRTCRingtoneUtil
 * <p>
 * Function: 铃响工具
 *
 */
public class TRTCRingtoneUtil {
    /**
     * Null whenever no sound is loaded; the private startRing sets it and stopRing clears it.
     */
    private static MediaPlayer mMediaPlayer;

    public static void endRing(Context context) {
        AppMethodBeat.i(14779);
        stopRing(context.getApplicationContext());
        AppMethodBeat.o(14779);
    }

    private static void startRing(final Context context, int resid, final boolean once, int streamType) {
        AppMethodBeat.i(14772);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The ringtone audio mode is chosen only for STREAM_RING; both public callers pass
        // STREAM_MUSIC, so they set MODE_NORMAL.
        audioManager.setMode(streamType == AudioManager.STREAM_RING ? AudioManager.MODE_RINGTONE : AudioManager.MODE_NORMAL);
        try {
            // Releasing the previous player first keeps a new ring from overlapping one that is
            // still playing.
            stopRing(context);
            AssetFileDescriptor file = context.getResources().openRawResourceFd(resid);
            mMediaPlayer = new MediaPlayer();

            // A negative declared length means the length is unknown, so the whole descriptor is
            // used instead of an offset-and-length slice of the packed resource.
            if (file.getDeclaredLength() < 0) {
                mMediaPlayer.setDataSource(file.getFileDescriptor());
            } else {
                mMediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getDeclaredLength());
            }
            file.close();
            mMediaPlayer.setAudioStreamType(streamType);
            // With once false the player loops, so onCompletion never fires and the ring bell
            // plays until stopRing or endRing.
            mMediaPlayer.setLooping(!once);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    AppMethodBeat.i(16892);
                    if (once) {
                        stopRing(context);
                    }
                    AppMethodBeat.o(16892);
                }
            });
        } catch (Exception ex) {
            // Any failure, such as a missing resource or a prepare error, is only printed; callers
            // get no signal that nothing is playing.
            ex.printStackTrace();
        }
        AppMethodBeat.o(14772);
    }

    @SuppressLint("NewApi")
    public static void startRingOff(Context context) {
        AppMethodBeat.i(14780);
        startRing(context.getApplicationContext(), R.raw.trtc_ring_off, true, AudioManager.STREAM_MUSIC);
        AppMethodBeat.o(14780);
    }


    private static void stopRing(Context context) {
        AppMethodBeat.i(14776);
        // After a stop and release, the reference is reset to null so the next start creates a
        // fresh player; if stop or release throws, the reference is still dropped.
        if (null != mMediaPlayer) {
            try {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            } catch (Exception e) {
                mMediaPlayer = null;
            }
        }
        AppMethodBeat.o(14776);
    }

    @SuppressLint("NewApi")
    public static void startRing(Context context) {
        AppMethodBeat.i(14778);
        startRing(context.getApplicationContext(), R.raw.trtc_ring_bell, false, AudioManager.STREAM_MUSIC);
        AppMethodBeat.o(14778);
    }
}
