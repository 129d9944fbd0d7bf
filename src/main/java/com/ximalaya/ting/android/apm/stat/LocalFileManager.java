/*
 * Buffers APM statistic records on disk in time-slot directories, then uploads, zips, prunes or
 * exports them. storeData, handleLastSessionFile and dumpZipFile only post messages to the single
 * HandlerThread that init creates, so that file work runs one message at a time on that thread;
 * zipFileForShare runs on the caller's thread instead. Records land in
 * mDir/<slot>/<type>/<process>/<subType>/<sessionId>, where the slot is the current time divided
 * by the interval. When the slot changes, the previous slot directory is uploaded and cleaned, and
 * the data kept for pre-sampling is zipped as <slot>.zip and capped at 10 MB. init must run first;
 * until then the public calls return without doing anything.
 */
package com.ximalaya.ting.android.apm.stat;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;

import com.ximalaya.ting.android.apm.AntiSerializer;
import com.ximalaya.ting.android.apm.ApmFileUtil;
import com.ximalaya.ting.android.apm.ConfigManager;
import com.ximalaya.ting.android.apm.ProcessUtils;
import com.ximalaya.ting.android.apm.XmApm;
import com.ximalaya.ting.android.apmbase.ModuleConfig;
import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LocalFileManager {
    private static final String TAG = "LocalFileManager";
    /**
     * Length of one time slot in milliseconds. It is not final because init sets it to 5 or 60
     * minutes, and getFileTimestamp divides by it, so it sets how coarse the slot directory names
     * are.
     */
    private static long INTERVAL_NEW_FILE = TimeUnit.MINUTES.toMillis(60);

    private static final String APM_DIR_NAME = "xm_apm";
    private static final String APM_DUMP_FILE_NAME = "apm_dump";

    // 本地最大存储10M文件
    private static final long MAX_LOCAL_FILE_SIZE = 10 * 1024 * 1024;
    /**
     * Marks that no slot has been written in this process yet; getMemoryMapFile skips processing a
     * "previous" slot while mCurrentWriteTimestamp still holds this value.
     */
    public static final long INVALID_DIR_TIMESTAMP = -1;

    /**
     * Message codes that WriterHandler switches on; each code has its own type of msg.obj.
     */
    private static final int MSG_DELETE = 1;
    private static final int MSG_WRITE = 0;
    private static final int MSG_HANDLE_LAST_SESSION_DATA = 2;
    private static final int MSG_DUMP_FILE = 3;

    /**
     * mDir is the root that holds the numbered slot directories, the <slot>.zip archives and the
     * lock file; mDumpDir receives the archives built for upload or sharing.
     */
    private File mDir;
    private File mDumpDir;
    private Context mContext;

    private Handler mHandler;
    /**
     * Caches one ApmFile per absolute output path, so repeated writes to the same slot, type,
     * process, subType and session reuse one writer. Entries are replaced but never removed.
     */
    private Map<String, ApmFile> mMmfMap = new HashMap<>();

    private volatile boolean hasInit = false;
    /**
     * Slot number of the directory now receiving writes. getMemoryMapFile compares it with the
     * current slot to detect a rollover, and deleteInternal uses it as the upper bound of slots to
     * clear.
     */
    private volatile long mCurrentWriteTimestamp = INVALID_DIR_TIMESTAMP;

    /**
     * Payload of MSG_WRITE and MSG_DELETE; type and subType choose the directory path, and only
     * writes use data.
     */
    private class WriteEntry {
        String type;
        String subType;
        AbsStatData data;

        WriteEntry(String type, String subType, AbsStatData data) {
            this.type = type;
            this.subType = subType;
            this.data = data;
        }
    }

    /**
     * 上传文件信息的实体类
     */
    private class UploadLogEntry {
        String uploadKey;
        XmApm.IDumpFileListener iDumpFileListener;
        boolean isForceUpload;
        /**
         * Optional extra file that dumpFile validates and zips into other.zip before building the
         * dump archive; an empty value skips that step.
         */
        String mFilePath;

        UploadLogEntry(String uploadKey, String filePath, XmApm.IDumpFileListener listener, boolean isForceUpload) {
            this.uploadKey = uploadKey;
            this.iDumpFileListener = listener;
            this.isForceUpload = isForceUpload;
            this.mFilePath = filePath;
        }

        @Override
        public String toString() {
            return "UploadLogEntry{" +
                    "uploadKey='" + uploadKey + '\'' +
                    ", iDumpFileListener=" + iDumpFileListener +
                    ", isForceUpload=" + isForceUpload +
                    ", filePath='" + mFilePath + "'" +
                    '}';
        }
    }

    /**
     * Routes in dispatchMessage instead of handleMessage, so these codes never reach a callback or
     * handleMessage. Any other code falls back to normal dispatch.
     */
    private class WriterHandler extends Handler {

        WriterHandler(Looper looper) {
            super(looper);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.FROYO)
        public void dispatchMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_WRITE:
                    WriteEntry entry = (WriteEntry) msg.obj;
                    if (null != entry) {
                        writeInternal(entry);
                    }
                    break;

                case MSG_DELETE:
                    WriteEntry deleteEntry = (WriteEntry) msg.obj;
                    if (null != deleteEntry) {
                        deleteInternal(deleteEntry);
                    }
                    break;
                case MSG_HANDLE_LAST_SESSION_DATA:
                    Object entryObject = msg.obj;
                    // handleLastSessionFile autoboxes its flag, so msg.obj arrives as a Boolean;
                    // any other object is ignored.
                    if (entryObject instanceof Boolean) {
                        Boolean lastFile = (Boolean) entryObject;
                        handleLastAppStartFile(lastFile);
                    }
                    break;
                case MSG_DUMP_FILE:
                    Object dumpFileObject = msg.obj;
                    if (dumpFileObject != null && dumpFileObject instanceof UploadLogEntry) {
                        UploadLogEntry uploadLogEntry = (UploadLogEntry) dumpFileObject;
                        dumpFile(uploadLogEntry);
                    }
                    break;
                default:
                    super.dispatchMessage(msg);
                    break;


            }
        }
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, so the singleton
     * is built lazily with no explicit locking.
     */
    private static class SingletonHolder {
        private static final LocalFileManager INSTANCE = new LocalFileManager();
    }

    public static LocalFileManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private LocalFileManager() {

    }


    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void init(Context context, boolean useFastIntervel) {
        init(context, useFastIntervel, 0);
    }

    /**
     * Chooses storage directories, the slot interval and the writer thread. A second call returns
     * at once, so the first call's interval and thread priority stay in effect.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void init(Context context, boolean useFastIntervel, int threadPriority) {
        if (hasInit) {
            return;
        }
        hasInit = true;

        this.mContext = context;

        // 初始化落盘位置 ExternalDir
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            // App-specific external directories are used when storage is mounted or built in;
            // getExternalFilesDir can still return null, which the next check handles.
            mDir = context.getExternalFilesDir(APM_DIR_NAME);
            mDumpDir = context.getExternalFilesDir(APM_DUMP_FILE_NAME);
        } else {
            mDir = new File(context.getFilesDir(), APM_DIR_NAME);
            mDumpDir = new File(context.getFilesDir(), APM_DUMP_FILE_NAME);
        }

        // If either external directory is missing, both switch to internal storage, so data and
        // dumps always share one storage location.
        if (mDir == null || mDumpDir == null) {
            mDir = new File(context.getFilesDir(), APM_DIR_NAME);
            mDumpDir = new File(context.getFilesDir(), APM_DUMP_FILE_NAME);
        }

        // Fast mode gives 5-minute slots instead of 60-minute ones, so rollovers and uploads of
        // older slots happen twelve times as often.
        if (useFastIntervel) {
            INTERVAL_NEW_FILE = TimeUnit.MINUTES.toMillis(5);
        } else {
            INTERVAL_NEW_FILE = TimeUnit.MINUTES.toMillis(60);
        }

        // 创建handle
        HandlerThread writerThread = new HandlerThread("apm-file-writer-thread", threadPriority);
        // This thread's looper runs every posted write, delete, rollover and dump in turn.
        writerThread.start();
        mHandler = new WriterHandler(writerThread.getLooper());
    }

    /**
     * Queues a dump and upload. The listener is called later from dumpFile or from the upload
     * callback; before init nothing is queued and the listener is never called.
     */
    public void dumpZipFile(XmApm.IDumpFileListener listener, String uploadKey, String filePath, boolean isForceUpload) {
        if (mHandler == null) {
            return;
        }
        UploadLogEntry uploadLogEntry = new UploadLogEntry(uploadKey, filePath, listener, isForceUpload);
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_DUMP_FILE;
        msg.obj = uploadLogEntry;
        mHandler.sendMessage(msg);
    }

    /**
     * Queues processing of slot directories older than the current slot, such as those left by an
     * earlier launch.
     */
    public void handleLastSessionFile(boolean lastSession) {
        if (mHandler == null) {
            return;
        }
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_HANDLE_LAST_SESSION_DATA;
        msg.obj = lastSession;
        mHandler.sendMessage(msg);
    }

    /**
     * Queues the record. The same AbsStatData object is tagged and serialized later on the writer
     * thread, so any change the caller makes before then shows up in the stored line.
     */
    public void storeData(String type, String subType, AbsStatData entry) {
        if (mHandler == null) {
            return;
        }
        WriteEntry writeEntry = new WriteEntry(type, subType, entry);
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_WRITE;
        msg.obj = writeEntry;
        mHandler.sendMessage(msg);
    }

    /**
     * Tags the record "ORI" before serializing it. getMemoryMapFile may first roll over to a new
     * slot, and any write exception is only printed, so the writer thread keeps going.
     */
    private synchronized void writeInternal(WriteEntry entry) {
        if (entry == null || entry.data == null) {
            return;
        }
        entry.data.setIndicator("ORI");
        ApmFile mFile = getMemoryMapFile(entry);
        try {
            mFile.writeLine(entry.data.serialize());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes this entry's type/process/subType directory from every slot directory whose name
     * parses to at most the current slot. Before the first write in this process, the current slot
     * is -1, so numbered slot directories are skipped.
     */
    private void deleteInternal(WriteEntry entry) {
        Logger.i(TAG, "deleteInternal " + entry.type + " " + entry.subType);
        if (mDir == null) {
            return;
        }
        if (mDir.exists() && mDir.isDirectory()) {
            //先删除子目录
            File[] files = mDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    boolean isDir = new File(dir, name).isDirectory();
                    if (!isDir) {
                        return false;
                    }

                    // A name that fails to parse keeps -1, which is never above
                    // mCurrentWriteTimestamp, so such directories also pass the filter.
                    long dirTimestamp = -1;
                    try {
                        dirTimestamp = Long.valueOf(name);
                    } catch (Exception tt) {
                        tt.printStackTrace();
                    }
                    return dirTimestamp <= mCurrentWriteTimestamp;
                }
            });

            if (files == null || files.length == 0) {
                return;
            }

            for (File f : files) {
                if (!f.exists()) {
                    continue;
                }
                // The path is built with the calling process's name, so other processes'
                // subdirectories in the same slot are left alone.
                String outputFilename = generateDirFilename(f, entry.type, entry.subType);
                Logger.i(TAG, "outputFilename : " + outputFilename);
                File deleteFile = new File(outputFilename);
                if (!deleteFile.exists() || !deleteFile.isDirectory()) {
                    continue;
                }
                Logger.i(TAG, "clear folder : " + deleteFile.getAbsolutePath());
                ApmFileUtil.deleteFolder(deleteFile);
            }
        }
    }

    /**
     * dump file
     */
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void dumpFile(final UploadLogEntry uploadLogEntry) {
        // Takes an exclusive lock on mDir/lock so only one process dumps at a time. It then zips
        // mDir into dump-<millis>.zip under mDumpDir, uploads it, and on success deletes the
        // top-level zips found before zipping. Every exit path closes the lock's channel, which
        // releases the lock. On the upload path the lock stays held until the upload callback
        // runs.
        if (uploadLogEntry == null) {
            return;
        }
        Logger.i(TAG, "begin dumpFile,  uploadLogEntry = " + uploadLogEntry.toString()
                + " assignFilePath " + uploadLogEntry.mFilePath);
        final XmApm.IDumpFileListener iDumpFileListener = uploadLogEntry.iDumpFileListener;
        final boolean isForceUpload = uploadLogEntry.isForceUpload;
        final String uploadKey = uploadLogEntry.uploadKey;
        FileLock fl = null;
        try {
            if (mDir != null && mDir.exists()) {
                final String lockFile = mDir.getAbsolutePath() + File.separator + "lock";

                File file = new File(lockFile);
                FileChannel channel = new RandomAccessFile(file, "rw").getChannel();
                // 进行文件加锁
                fl = channel.tryLock();
                // tryLock returns null when another process holds the lock; the dump is reported
                // as an error and the channel is closed.
                if (fl == null) {
                    if (iDumpFileListener != null) {
                        iDumpFileListener.onError("file lock by other");
                    }
                    Logger.i(TAG, "file lock by other ");
                    channel.close();
                    return;
                }

                // 校验指定的文件路径
                if (!TextUtils.isEmpty(uploadLogEntry.mFilePath)) {
                    // If the given path passes AssignFileManager's check, that file is zipped into
                    // other.zip at the top of mDir. The zip is then picked up by the listing below
                    // and deleted after a successful upload; deleteOldZip also deletes names
                    // starting with "other".
                    File assignFile = AssignFileManager.checkFilePath(uploadLogEntry.mFilePath, mContext);
                    if (assignFile != null) {
                        File zipFile = new File(mDir, "other.zip");
                        if (!zipFile.exists()) {
                            zipFile.createNewFile();
                        }
                        Logger.i(TAG, " get assignFile path " + assignFile.getAbsolutePath());
                        ApmFileUtil.zip(assignFile.getAbsolutePath(), zipFile.getAbsolutePath());
                    }
                }
                // Lists only regular files ending in .zip directly under mDir. The archive
                // includes everything in mDir, but only these listed files are deleted after a
                // successful upload.
                final File[] zipList = mDir.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        if (new File(dir, name).isDirectory()) {
                            return false;
                        } else {
                            return name.endsWith(".zip");
                        }
                    }
                });
                // With no zip present, the dump stops here even if slot directories still hold raw
                // data.
                if (zipList == null || zipList.length == 0) {
                    Logger.i(TAG, " zipList is null");
                    if (iDumpFileListener != null) {
                        iDumpFileListener.onError("file not exists");
                    }
                    if (fl != null) {
                        try {
                            fl.channel().close();
                        } catch (IOException io) {
                            io.printStackTrace();
                        }
                    }
                    return;
                }

                // Recreates the dump directory if it is missing, preferring external storage and
                // falling back to internal storage as init does.
                if (mDumpDir == null || !mDumpDir.exists()) {
                    mDumpDir = mContext.getExternalFilesDir(APM_DUMP_FILE_NAME);
                    if (mDumpDir == null) {
                        mDumpDir = new File(mContext.getFilesDir(), APM_DUMP_FILE_NAME);
                    }
                    mDumpDir.mkdirs();
                }
                // The millisecond timestamp gives each dump archive its own name. This method
                // never deletes the archive.
                File dumpLogFile = new File(mDumpDir, "dump-" + System.currentTimeMillis() + ".zip");
                boolean zipSuccess = ApmFileUtil.zip(mDir.getAbsolutePath(), dumpLogFile.getAbsolutePath());

                if (zipSuccess) {
                    Logger.i(TAG, " dumpZipFile method zip file success , file path : "
                            + dumpLogFile.getAbsolutePath() + " file length : " + dumpLogFile.length());

                    // 进行文件上传
                    final FileLock finalFileLock = fl;
                    // The upload result arrives through this inner listener, which forwards it to
                    // the caller's listener and then closes the lock channel.
                    XmApm.getInstance().uploadZipFile(uploadKey, isForceUpload, dumpLogFile, new XmApm.IDumpFileListener() {
                        @Override
                        public void onSuccess() {
                            // 删除文件
                            for (File file : zipList) {
                                // Only zips listed before archiving are deleted; a zip created
                                // after the listing stays for the next dump.
                                if (file != null && file.exists()) {
                                    file.delete();
                                }
                            }
                            if (iDumpFileListener != null) {
                                iDumpFileListener.onSuccess();
                            }
                            try {
                                finalFileLock.channel().close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Logger.i(TAG, " dumpZipFile method upload file success ");
                        }

                        @Override
                        public void onError(String errorMsg) {
                            if (iDumpFileListener != null) {
                                iDumpFileListener.onError(errorMsg);
                            }
                            try {
                                finalFileLock.channel().close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Logger.i(TAG, " dumpZipFile method upload file fail :  " + errorMsg);
                        }
                    });
                } else {
                    if (iDumpFileListener != null) {
                        iDumpFileListener.onError("file zip failure!");
                    }
                    Logger.i(TAG, " dumpZipFile method zip file fail");
                    try {
                        // fl cannot be null here, because a null lock returned earlier.
                        fl.channel().close();
                    } catch (IOException io) {

                        io.printStackTrace();
                    }
                }
            } else {
                if (iDumpFileListener != null) {
                    iDumpFileListener.onError("file not exists");
                }
                Logger.i(TAG, "begin dumpFile, mDir is null ");
            }
        } catch (IOException e) {
            // Any IOException from the lock file, other.zip or zipping reaches the caller's
            // listener with its message, and the lock is released if it was taken.
            Logger.i(TAG, " dumpZipFile method dump file fail " + e);
            e.printStackTrace();
            if (iDumpFileListener != null) {
                iDumpFileListener.onError(e.getMessage());
            }
            if (fl != null) {
                try {
                    fl.channel().close();
                } catch (IOException io) {
                    io.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the calling thread, not the writer thread, so it can run while writes are in
     * progress. It always targets the fixed name dump-share-apm.zip and returns an empty string if
     * mDir is missing, zipping fails or an IOException occurs.
     */
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public String zipFileForShare() {
        if (mDir == null || !mDir.exists()) {
            return "";
        }
        if (mDumpDir == null || !mDumpDir.exists()) {
            mDumpDir = mContext.getExternalFilesDir(APM_DUMP_FILE_NAME);
            if (mDumpDir == null) {
                mDumpDir = new File(mContext.getFilesDir(), APM_DUMP_FILE_NAME);
            }
            mDumpDir.mkdirs();
        }
        File zipfFile = new File(mDumpDir, "dump-share-apm" + ".zip");
        try {
            boolean zipSuccess = ApmFileUtil.zip(mDir.getAbsolutePath(), zipfFile.getAbsolutePath());
            if (zipSuccess) {
                return zipfFile.getAbsolutePath();
            } else {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }


    /****************************************************************** private method**************************************************************/

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    private void deleteOldZip(long zipFileSize) {
        // Deletes zips in mDir, oldest slot first, until the running total drops below 10 MB. For
        // example, with 12 MB in total and 100.zip (3 MB) and 101.zip (2 MB), 100.zip is deleted,
        // 9 MB remains and the loop stops. Zips named other* are deleted outright, and their size
        // is not subtracted.
        Logger.i(TAG, "call deleteOldZip");
        if (mDir == null) {
            return;
        }
        File[] fs = mDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {

                if (!TextUtils.isEmpty(name) && name.endsWith(".zip")) {
                    return true;
                }
                return false;
            }
        });

        List<Long> list = new ArrayList<>();
        if (fs == null) {
            return;
        }
        for (File file : fs) {
            try {
                if (file.getName().startsWith("other")) {
                    file.delete();
                } else {
                    String name = file.getName();
                    // The part before ".zip" is read as a slot number; a name that is not numeric
                    // throws NumberFormatException and is skipped.
                    String t = name.substring(0, name.lastIndexOf(".zip"));
                    long l = Long.valueOf(t);
                    list.add(l);
                }
            } catch (NumberFormatException ee) {
                ee.printStackTrace();
            }
        }

        // Ascending slot numbers mean oldest first, because slot names grow with time.
        Collections.sort(list);
        for (long l : list) {
            File f = new File(mDir, l + ".zip");
            if (f.exists()) {
                long len = f.length();
                boolean success = f.delete();
                if (success) {
                    Logger.i(TAG, f.getAbsolutePath() + " deleted");
                    zipFileSize -= len;
                }
            }

            // A failed delete leaves the total unchanged, so the loop moves on to the next older
            // zip.
            if (zipFileSize < MAX_LOCAL_FILE_SIZE) {
                break;
            }
        }
    }

    /**
     * 处理早于当前时间段的数据目录
     */
    private void handleLastAppStartFile(final boolean force) {
        // The current slot is computed once, so a rollover during the scan cannot affect it.
        // listFiles is used only for its filter's side effects: each numbered directory older than
        // the current slot is processed inside the filter. The live slot, .zip files and
        // non-numeric names are skipped. mDir must already be set by init.
        final long currentTimestamp = getFileTimestamp();

        mDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (!new File(dir, name).isDirectory()) {
                    return false;
                }
                long dirTimestamp = 0;
                try {
                    dirTimestamp = Long.valueOf(name);
                } catch (Exception tt) {
                    tt.printStackTrace();
                    return false;
                }
                if (dirTimestamp < currentTimestamp) {
                    handleTimeStampFile(dirTimestamp);
                    return true;
                }
                return false;
            }
        });
    }

    private void handleTimeStampFile(long timestamp) {
        // Only the main process, whose process name equals the package name, uploads and cleans
        // old slots; calls from other processes return here.
        if (mContext == null || !TextUtils.equals(mContext.getPackageName(), ProcessUtils.getProcessName())) {
            return;
        }

        // Matches the directory name that getMemoryMapFile creates with String.valueOf(timestamp).
        File file = new File(mDir, "" + timestamp);
        if (!file.exists() || !file.isDirectory()) {
            // A regular file that has a slot's name is removed; a missing path is only logged.
            if (file.exists() && !file.isDirectory()) {
                ApmFileUtil.deleteFolder(file);
            }

            Logger.i(TAG, file.getAbsolutePath() + " exists : " + file.exists() + " isDirectory : " + file.isDirectory());
            return;
        }

        Logger.i(TAG, "handleLastTimeStampFile path : " + file.getAbsolutePath());

        boolean hasPreSampleData = false;

        //获取该文件目录下的所有type子文件夹，继续读取子目录
        File[] typeList = file.listFiles();
        if (typeList != null && typeList.length != 0) {
            for (File typeFile : typeList) {
                String type = typeFile.getName();
                Logger.i(TAG, "handleLastTimeStampFile handle file type ");
                if (!typeFile.exists() && !typeFile.isDirectory()) {
                    Logger.i(TAG, "handleLastTimeStampFile typeFile not exists or not a directory ");
                    if (typeFile.exists() && !typeFile.isDirectory()) {
                        ApmFileUtil.deleteFolder(typeFile);
                    }
                    continue;
                }

                //获取该文件目录下的所有进程子路径
                File[] processList = typeFile.listFiles();
                // A type directory with no process subdirectories is removed.
                if (processList == null || processList.length == 0) {
                    ApmFileUtil.deleteFolder(typeFile);
                    Logger.i(TAG, "handleLastTimeStampFile delete typeFile ");
                    continue;
                }

                for (File processFile : processList) {
                    if (!processFile.exists() || !processFile.isDirectory()) {
                        Logger.i(TAG, "handleLastTimeStampFile processDir path  not exists or not a directory");
                        if (processFile.exists() && !processFile.isDirectory()) {
                            ApmFileUtil.deleteFolder(processFile);
                        }
                        continue;
                    }

                    // Walks the subType directories of one process; empty ones and stray files are
                    // deleted.
                    File[] subTypeList = processFile.listFiles();
                    if (subTypeList == null || subTypeList.length == 0) {
                        //如果subTypeList==null或subTypeList.length==0
                        //则说明该文件夹为空，需要删除
                        Logger.i(TAG, "handleLastTimeStampFile subTypeList==null or subTypeList.length==0  deleteFolder");
                        ApmFileUtil.deleteFolder(processFile);
                        continue;
                    }

                    for (File subTypeFile : subTypeList) {
                        //获取该subTypeFile文件夹下的日志数据文件
                        if (!subTypeFile.exists() || !subTypeFile.isDirectory()) {
                            //如果subTypeFile不是文件夹，则删除该文件
                            Logger.i(TAG, "handleLastTimeStampFile subtypeFile path  not exists or not a directory");
                            if (subTypeFile.exists() && !subTypeFile.isDirectory()) {
                                ApmFileUtil.deleteFolder(subTypeFile);
                            }
                            continue;
                        }
                        File[] subTypeFileList = subTypeFile.listFiles();

                        if (subTypeFileList == null || subTypeFileList.length == 0) {
                            //如果subTypeFileList==null或subTypeFileList.length==0
                            //则说明该文件夹为空，需要删除
                            Logger.i(TAG, "handleLastTimeStampFile subTypeFileList==null or subTypeFileList.length==0");
                            ApmFileUtil.deleteFolder(subTypeFile);
                            continue;
                        }

                        String subtype = subTypeFile.getName();
                        //获取对应模块的模块名
                        String moduleName
                                = AntiSerializer.getInstance().getModuleNameByType(type, subtype);
                        //如果模块名为空，则跳过这个数据
                        if (TextUtils.isEmpty(moduleName)) {
                            // Data of an unknown type/subtype pair stays on disk untouched and
                            // does not set hasPreSampleData, so it keeps the slot directory from
                            // being deleted.
                            Logger.i(TAG, "handleLastTimeStampFile moduleName is null , type " + type + "  subtype " + subtype);
                            continue;
                        }

                        //isNetworkFile用于判断是否是"network_capture"
                        //该类数据不上传，直接保留
                        boolean isNetworkFile = subTypeFile.getName().contains("network_capture");
                        if (!isNetworkFile) {
                            ModuleConfig moduleConfig
                                    = ConfigManager.getInstance().getConfigForModule(moduleName);
                            // A module with no config counts as not pre-sampled, so its raw files
                            // are deleted after upload.
                            boolean isPreSampleData
                                    = moduleConfig != null && moduleConfig.isPreSample();
                            // Upload happens for every module. The pre-sample flag only decides
                            // whether the raw files are also kept to be zipped.
                            uploadFileData(type, subtype, subTypeFile);
                            Logger.i(TAG, "handleLastTimeStampFile moduleName ，" + " preSample " + isPreSampleData);
                            if (!isPreSampleData) {
                                ApmFileUtil.deleteFolder(subTypeFile);
                                continue;
                            }
                        }

                        //该模块支持预采样
                        hasPreSampleData = true;
                    }

                    // Re-lists after the loop so a process directory emptied by the deletions
                    // above is removed too.
                    File[] subtypeList = processFile.listFiles();
                    if (subtypeList != null && subtypeList.length == 0) {
                        ApmFileUtil.deleteFolder(processFile);
                    }
                }

                // Same bottom-up cleanup for the type directory once all its process directories
                // are gone.
                File[] processFileList = typeFile.listFiles();
                if (processFileList != null && processFileList.length == 0) {
                    ApmFileUtil.deleteFolder(typeFile);
                }
            }

            // The slot directory itself is removed only if nothing kept is left inside it.
            File[] remainTypeList = file.listFiles();
            if (remainTypeList != null && remainTypeList.length == 0) {
                ApmFileUtil.deleteFolder(file);
            }
        } else {
            Logger.i(TAG, "handleLastTimeStampFile typeList is null or length=0");
            // A slot directory with nothing inside is deleted with no zip.
            ApmFileUtil.deleteFolder(file);
            Logger.i(TAG, "handleLastTimeStampFile delete dir " + file.getAbsolutePath());
            return;
        }

        if (hasPreSampleData) {
            Logger.i(TAG, "handleLastTimeStampFile hasPreSampleData is true , start zip file ");
            // The zip sits beside the slot directory as mDir/<slot>.zip, where dumpFile and
            // deleteOldZip find it by its .zip suffix.
            String outputFileName = file.getAbsolutePath() + ".zip";
            try {
                // The folder is deleted only if zipping reports success; a zero-length result is
                // then removed so it is not treated as data.
                if (ApmFileUtil.zip(file.getAbsolutePath(), outputFileName)) {
                    ApmFileUtil.deleteFolder(file);
                }
                File zipFile = new File(outputFileName);
                if (zipFile.length() == 0) {
                    zipFile.delete();
                }

                // When the zips in mDir reach 10 MB, older ones are pruned.
                long zipfilelength = ApmFileUtil.getZipFileSizeInDir(mDir);
                Logger.i(TAG, "zipFileSize : " + zipfilelength);
                if (zipfilelength >= MAX_LOCAL_FILE_SIZE) {
                    deleteOldZip(zipfilelength);
                }
                Logger.i(TAG, "handleLastTimeStampFile zip file success "
                        + " , zip file path : " + outputFileName);
            } catch (Exception e) {
                Logger.i(TAG, "handleLastTimeStampFile zip file error "
                        + " , error exception  : " + e);
                e.printStackTrace();
            }
        } else {
            Logger.i(TAG, "handleLastTimeStampFile hasPreSampleData is false");
        }
    }

    /**
     * 上传预采样数据，读到空行即停止读取当前文件
     */
    private void uploadFileData(String typeName, String subType, File subTypeFile) {

        // Reads each file in the subType directory line by line until end of file or the first
        // empty line. Each line is deserialized, and records that should not be uploaded are
        // dropped. Records needing statistics are merged into one batch per file and uploaded at
        // the end; the rest go straight to XmLogger. An IOException ends that file's reading
        // without uploading its batch, and the next file is still processed.
        if (subTypeFile == null || !subTypeFile.isDirectory()) {
            return;
        }
        File[] files = subTypeFile.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return !TextUtils.isEmpty(name);
            }
        });

        if (files == null || files.length == 0) {
            return;
        }

        BufferedReader reader = null;
        for (File dataFile : files) {
            try {
                reader = new BufferedReader(new FileReader(dataFile));
                String lineStr = null;
                StatisticsManager.IndicatorDataStruct batchData = null;
                while ((lineStr = reader.readLine()) != null && !TextUtils.isEmpty(lineStr)) {
                    AbsStatData data = AntiSerializer.getInstance().antiSerializerData(typeName, subType, lineStr);
                    if (data != null && data.shouldUpload()) {
                        if (data.needStatistic()) {
                            if (null == batchData) {
                                // batchData is declared inside the per-file try, so each file
                                // starts a new batch, created only when the first statistical
                                // record appears.
                                batchData = new StatisticsManager.IndicatorDataStruct("", typeName, subType);
                            }
                            batchData.updateData(data);
                        } else {
                            XmLogger.log(typeName, subType, data.serialize());
                        }
                    }
                }

                if (batchData != null) {
                    batchData.upload();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The reader is closed in finally for each file, including files whose reading
                // failed.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Returns the ApmFile for slot/type/process/subType/sessionId, creating directories as needed.
     * When the slot has changed, it first saves the new slot with the session id and runs
     * handleTimeStampFile on the previous slot on this thread, so a write can be delayed by that
     * upload and zip.
     */
    private ApmFile getMemoryMapFile(WriteEntry entry) {
        long timestamp = getFileTimestamp();
        if (timestamp != mCurrentWriteTimestamp) {
            Logger.i(TAG, "fileTimestamp != mCurrentWriteTimestamp " + timestamp + "  " + mCurrentWriteTimestamp);
            // 存储当前时间戳
            XmApm.getInstance().saveLastTimestamp(timestamp, XmLogger.getSessionId());
            // On the first write in a process there is no previous slot, so older slots are left
            // for handleLastSessionFile.
            if (mCurrentWriteTimestamp != INVALID_DIR_TIMESTAMP) {
                handleTimeStampFile(mCurrentWriteTimestamp);
            }
            mCurrentWriteTimestamp = timestamp;
        }
        File time = new File(mDir, String.valueOf(timestamp));
        if (!time.exists()) {
            time.mkdir();
        }
        String typeDirName = generateDirFilename(time, entry.type, entry.subType);
        File typeDir = new File(typeDirName);
        if (!typeDir.exists()) {
            typeDir.mkdirs();
        }
        File outputFile = new File(typeDirName, "" + XmLogger.getSessionId());
        ApmFile mmf = mMmfMap.get(outputFile.getAbsolutePath());
        if (null == mmf) {
            mmf = new ApmFile(outputFile.getAbsolutePath());
            mMmfMap.put(outputFile.getAbsolutePath(), mmf);
        } else {
            // A cached ApmFile is kept only while a file named path + ".0" exists. Otherwise it is
            // cleared, and a new ApmFile for the same path replaces it in the map.
            File f = new File(outputFile.getAbsolutePath() + ".0");
            if (!f.exists()) {
                mmf.clear();
                mmf = new ApmFile(outputFile.getAbsolutePath());
                mMmfMap.put(outputFile.getAbsolutePath(), mmf);
            }
        }
        return mmf;
    }


    /**
     * Example: timeDir mDir/472222, type "net", subType "req" in process "app" gives
     * mDir/472222/net/app/req.
     */
    private String generateDirFilename(File timeDir, String type, String subType) {
        return timeDir.getAbsolutePath() + File.separator + type + File.separator + ProcessUtils.getProcessName() + File.separator + subType;
    }

    /**
     * Integer division gives the slot number. Example: with 60-minute slots, 1,700,000,000,000 ms
     * / 3,600,000 = 472,222, and slot 472,223 starts at 1,700,002,800,000 ms; with 5-minute slots
     * the same time gives slot 5,666,666.
     */
    private long getFileTimestamp() {
        long now = System.currentTimeMillis();
        return now / (INTERVAL_NEW_FILE);
    }

}
