/*
 * Starts playback once the SoundPool finishes loading. It plays the id stored in
 * SoundPlayer.soundId at full left and right volume, priority 0 and normal rate.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.media.SoundPool;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final boolean loop;

    SoundLoadListener(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        AppMethodBeat.i(93931);
        // true plays the sound once, false repeats it until stopped
        soundPool.play(SoundPlayer.soundId, 1, 1, 0, loop ? 0 : -1, 1);
        AppMethodBeat.o(93931);
    }
}
