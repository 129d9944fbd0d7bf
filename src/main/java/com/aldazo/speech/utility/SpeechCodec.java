/*
 * Java binding to the native Codec library. The static block loads the library on first class use,
 * and the four native methods decode BV or OPUS bytes to PCM shorts or encode PCM back, reporting
 * lengths through one-element arrays.
 */
package com.aldazo.speech.utility;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SpeechCodec {
    static {
        AppMethodBeat.i(3424);
        try   {
            System.loadLibrary("Codec");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(3424);
    }

    public native int decodeBV(byte[] input, int input_length, short[] pcm, int[] output_length, int MAX_DAT_LENGTH);

    public native int decodeOPUS(byte[] input, int input_length, short[] pcm, int[] output_length, int MAX_DAT_LENGTH);

    public native int encodeOPUS(short[] pcm, int pcm_length, byte[] output, int[] output_length);

    public native int encodeBV(short[] pcm, int pcm_length, byte[] output, int[] output_length);

}
