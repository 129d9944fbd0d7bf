/*
 * Plays short sound resources through one shared static SoundPool, replacing any sound already
 * playing. play releases the previous pool, builds a new one for the chosen audio stream, starts
 * loading the resource and leaves playback to SoundLoadListener, which reads soundId once loading
 * completes. release and stopSound tear the pool down.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 声音播放器
 */
public class SoundPlayer {
    private static SoundPool soundPool;
    /**
     * Written by play and read by SoundLoadListener and release, so it names the most recently
     * loaded sample.
     */
    static int soundId;

    @SuppressLint("NewApi")
    public static void playRingBell(Context context) {
        AppMethodBeat.i(106136);
        play(context, R.raw.ring_bell, false, AudioManager.STREAM_RING);
        AppMethodBeat.o(106136);
    }

    @SuppressLint("NewApi")
    public static void playRingOff(Context context) {
        AppMethodBeat.i(106141);
        play(context, R.raw.ring_off, true, AudioManager.STREAM_MUSIC);
        AppMethodBeat.o(106141);
    }

    /**
     * Stops the current sample, unloads it and frees the pool, in that order. Does nothing if play
     * has never created a pool.
     */
    public static void release(Context context) {
        AppMethodBeat.i(106128);
        if (soundPool != null) {
            soundPool.stop(soundId);
            soundPool.unload(soundId);
            soundPool.release();
        }
        AppMethodBeat.o(106128);
    }

    public static void play(Context context, int resource, final boolean loop, int stream) {
        AppMethodBeat.i(106125);
        release(context);

        // On API 21 and later, the builder maps the legacy stream type onto AudioAttributes. Older
        // versions use the constructor with one simultaneous stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(stream);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, stream, 0);
        }
        // load is asynchronous, so playback waits for the listener set next instead of starting
        // here.
        soundId = soundPool.load(context, resource, 1);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(loop));
        AppMethodBeat.o(106125);
    }

    public static void stopSound(Context context) {
        AppMethodBeat.i(106139);
        release(context.getApplicationContext());
        AppMethodBeat.o(106139);
    }

}
