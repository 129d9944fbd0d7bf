/*
 * Decodes a compressed speech file into raw PCM bytes on disk. transcode reads the input into a
 * fixed buffer and chooses a decoder from the first byte, 0x04 or 0x44, as the inline comments
 * label. It then decodes through the native SpeechCodec, trims the output to the reported sample
 * count, converts it with AudioBytesConverter and writes it to the output path. Any other first
 * byte, a nonzero decoder result, zero samples or an I/O error leaves the output unwritten, and
 * exceptions are only printed.
 */
package com.aldazo.speech.utility;

import android.content.ContentValues;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 *
 * 音频文件转码器
 */

public class AudioFileTranscoder {

    public void transcode(String inputAudioPath, String outAudioPath) {
        AppMethodBeat.i(83081);
        try{
            FileInputStream inputAudioStream = new FileInputStream(inputAudioPath);
            byte[] inputstream = new byte[16000*1000]; // must be larger than the input file, longer input is cut off
            // For an empty file, read returns -1 and the buffer stays zeroed, so neither format
            // branch runs.
            int input_length = inputAudioStream.read(inputstream);
            inputAudioStream.close();

            if (inputstream[0] == 0x04){//BV33
                // Only the bytes actually read are copied, so the decoder gets the real input
                // length and not the whole buffer.
                byte[] btemp = new byte[input_length];
                System.arraycopy(inputstream, 0, btemp, 0, input_length);
                Log.e(ContentValues.TAG, "input_length = "+input_length);
                // The output capacity is 16 samples per input byte and is also passed as the
                // decoder's maximum, so a 1000-byte input allows 16000 samples.
                short[] pcm = new short[btemp.length*16];
                // This one-element array is an out-parameter that receives the decoded sample
                // count.
                int[] short_array_length = new int[1];

                int result = new SpeechCodec().decodeBV(btemp, btemp.length, pcm, short_array_length, btemp.length*16);
                // Zero means success; any other result skips writing the file.
                if (result == 0){
                    int temp = short_array_length[0];
                    if (temp>0){
                        short[] tempshort = new short[temp];
                        System.arraycopy(pcm, 0, tempshort, 0, temp);
                        byte[] tempbyte = AudioBytesConverter.toBytes(tempshort);

                        FileOutputStream outAudioStream = new FileOutputStream(outAudioPath);
                        outAudioStream.write(tempbyte);
                        outAudioStream.close();
                    }
                }
            }
            else if(inputstream[0] == 0x44){ // OPUS
                // Follows the same steps as the BV branch, with decodeOPUS as the decoder.
                byte[] btemp = new byte[input_length];
                System.arraycopy(inputstream, 0, btemp, 0, input_length);

                short[] pcm = new short[btemp.length*16];
                int[] short_array_length = new int[1];

                int result = new SpeechCodec().decodeOPUS(btemp, btemp.length, pcm, short_array_length, btemp.length*16);
                if (result == 0){
                    int temp = short_array_length[0];
                    if (temp>0){
                        short[] tempshort = new short[temp];
                        System.arraycopy(pcm, 0, tempshort, 0, temp);
                        byte[] tempbyte = AudioBytesConverter.toBytes(tempshort);

                        FileOutputStream outAudioStream = new FileOutputStream(outAudioPath);
                        outAudioStream.write(tempbyte);
                        outAudioStream.close();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        AppMethodBeat.o(83081);
    }

}
