/*
 * Stand-in for the native log engine (an xlog-style appender in a .so that no registry serves).
 * Lines are buffered in memory and each flush appends them, as plain UTF-8 text, to a new file
 * "<namePrefix>_<time>.xlog" in the log directory; a buffer over 32 KB flushes by itself. The
 * public key for encrypted logs is kept but not used: this stand-in writes clear text.
 */
package com.ximalaya.ting.android.xmlog.manager;

import com.ximalaya.ting.android.xmlog.action.ILogLibLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class Xlog implements Log.LogImp {
    private static final int AUTO_FLUSH_BYTES = 32 * 1024;
    private static String sLogDir;
    private static String sNamePrefix;
    private static String sPubKey;
    private static boolean sConsoleLogOpen;
    private static final StringBuilder sBuffer = new StringBuilder();
    private static long sLastFileTime;

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String namePrefix, String pubKey, ILogLibLoader loader) {
        sLogDir = logDir;
        sNamePrefix = namePrefix;
        sPubKey = pubKey;
        checkLogDir();
    }

    public static void setConsoleLogOpen(boolean open) {
        sConsoleLogOpen = open;
    }

    public static void checkLogDir() {
        if (sLogDir != null) {
            new File(sLogDir).mkdirs();
        }
    }

    @Override
    public void logD(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (sConsoleLogOpen) {
            android.util.Log.d(tag, msg);
        }
        boolean full;
        synchronized (sBuffer) {
            sBuffer.append(msg);
            full = sBuffer.length() >= AUTO_FLUSH_BYTES;
        }
        if (full) {
            appenderFlush(true);
        }
    }

    @Override
    public void appenderClose() {
        appenderFlush(true);
    }

    @Override
    public void appenderFlush(boolean isSync) {
        String text;
        long time;
        synchronized (sBuffer) {
            if (sBuffer.length() == 0 || sLogDir == null) {
                return;
            }
            text = sBuffer.toString();
            sBuffer.setLength(0);
            // one file per flush, named so that names sort in writing order
            time = Math.max(System.currentTimeMillis(), sLastFileTime + 1);
            sLastFileTime = time;
        }
        checkLogDir();
        File file = new File(sLogDir, sNamePrefix + "_" + time + ".xlog");
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
