/*
 * Packs 16-bit PCM samples into a byte array, two bytes per sample in the device's native byte
 * order, so decoded audio can be written as raw bytes.
 */
package com.aldazo.speech.utility;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * pcm 格式 short转byte[]
 */
public class AudioBytesConverter {

    public static byte[] toBytes(short[] pcmData) {
        AppMethodBeat.i(3382);
        int short_index, byte_index;
        int iterations = pcmData.length;
        // The capacity is two bytes per sample: 3 samples give 6 bytes, and an empty input gives
        // an empty array.
        ByteBuffer bBuffer = ByteBuffer.allocate(2 * pcmData.length);
        bBuffer.clear();
        bBuffer.order(ByteOrder.nativeOrder());
        short_index = byte_index = 0;
        for (; short_index != iterations; ) {
            // This is an absolute put, so the position never moves and array() returns the whole
            // filled backing array.
            bBuffer.putShort(byte_index, pcmData[short_index]);
            ++short_index;
            byte_index += 2;
        }
        byte[] tmpBufffer = bBuffer.array();
        AppMethodBeat.o(3382);
        return tmpBufffer;
    }
}
