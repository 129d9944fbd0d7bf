/*
 * Reads one upload slice of at most BLOCK_SIZE bytes from an okio source and marks whether it
 * reached the end.
 */
package com.ximalaya.ting.android.apm.upload;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.EOFException;
import java.io.IOException;

import okio.BufferedSource;
import okio.ByteString;

class Block {
    static final long BLOCK_SIZE = 1024 * 500;//单位：字节
    static final int BLOCK_DUPLICATE = 299;//分片文件内容已存在

    private ByteString mData;
    boolean isLastOne;//是否是最后一个分片
    int retryCount = 0;

    Block(BufferedSource source) throws IOException {
        AppMethodBeat.i(5504);
        if (source == null) {
            IOException exception = new IOException("source == null");
            AppMethodBeat.o(5504);
            throw exception;
        }
        try {
            mData = source.readByteString(BLOCK_SIZE);
            isLastOne = false;
        } catch (EOFException e) {
            mData = source.readByteString();//读取所有
            isLastOne = true;
        }
        AppMethodBeat.o(5504);
    }


    ByteString data() {
        return mData;
    }
}
