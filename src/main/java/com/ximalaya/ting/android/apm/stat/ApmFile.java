/*
 * Appends text lines to a chain of segment files named after the given path plus a numeric suffix
 * (path.0, path.1, ...). A new segment starts once the current one would go past MAP_SIZE bytes.
 * The constructor opens the first segment, writeLine counts the bytes left and rolls over through
 * reMap, and clear closes the writer and deletes every segment this instance opened.
 */
package com.ximalaya.ting.android.apm.stat;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

class ApmFile {
    /**
     * Byte budget of 1,048,576 for each segment.
     */
    private final static long MAP_SIZE = 1024 * 1024;
    /**
     * Suffix of the next segment to open. After the constructor it is 1, so segments 0 to mIndex-1
     * are the ones clear deletes.
     */
    private int mIndex;
    private String mTarget;
    private File mRas;
    private FileWriter mBuf;
    /**
     * Bytes still allowed in the current segment, counted only from writes made through this
     * instance.
     */
    private long mRemaining;

    ApmFile(String path) {
        AppMethodBeat.i(6201);
        mRemaining = MAP_SIZE;
        mIndex = 0;
        mTarget = path;
        try {
            mRas = new File(mTarget + "." + mIndex);
            mIndex++;
            mBuf = new FileWriter(mRas, true);
            mRemaining = MAP_SIZE;
        } catch (Exception e) {
            // A null mRas marks the open failure, and writeLine then throws instead of writing.
            mRas = null;
            e.printStackTrace();
        }
        AppMethodBeat.o(6201);
    }

    private void reMap() {
        AppMethodBeat.i(6209);
        try {
            if (mRas != null) {
                mBuf.close();
            }
            mRas = new File(mTarget + "." + mIndex);
            mIndex++;
            mBuf = new FileWriter(mRas, true);
            mRemaining = MAP_SIZE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6209);
    }

    synchronized void clear() {
        AppMethodBeat.i(6208);
        try {
            if (mRas != null) {
                mBuf.close();
            }
            for (int i = 0; i < mIndex; i++) {
                File f = new File(mTarget + "." + i);
                if (f.exists()) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(6208);
    }

    synchronized void writeLine(String data) throws IOException {
        AppMethodBeat.i(6204);
        if (mRas == null) {
            IOException exception = new IOException("file open error");
            AppMethodBeat.o(6204);
            throw exception;
        }
        if (TextUtils.isEmpty(data)) {
            AppMethodBeat.o(6204);
            return;
        }
        // Length uses the same default charset as FileWriter, so the count matches the bytes
        // written. With 100 bytes left, a 150-byte line rolls to the next segment and leaves
        // 1,048,426. A line longer than MAP_SIZE still goes whole into a fresh segment and makes
        // mRemaining negative, so the next write rolls again.
        byte[] bytes = (data + "\n").getBytes();
        if (bytes.length > mRemaining) {
            reMap();
        }

        mBuf.write(data + '\n');
        mBuf.flush();
        mRemaining -= bytes.length;
        AppMethodBeat.o(6204);
    }
}
