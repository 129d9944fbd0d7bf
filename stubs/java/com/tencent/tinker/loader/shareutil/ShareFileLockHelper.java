// Stand-in for Tinker's ShareFileLockHelper (outside code, not served by any registry here): an
// exclusive lock on a file, held until close().
package com.tencent.tinker.loader.shareutil;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

public class ShareFileLockHelper implements Closeable {
    private final RandomAccessFile file;
    private final FileLock lock;

    private ShareFileLockHelper(File lockFile) throws IOException {
        file = new RandomAccessFile(lockFile, "rw");
        lock = file.getChannel().lock();
    }

    public static ShareFileLockHelper getFileLock(File lockFile) throws IOException {
        return new ShareFileLockHelper(lockFile);
    }

    @Override
    public void close() throws IOException {
        try {
            lock.release();
        } finally {
            file.close();
        }
    }
}
