/*
 * File helpers for the APM code: recursive delete through LogFileUtil, zipping a file or directory
 * tree into one archive, and summing the sizes of .zip files in a directory. zip recurses through
 * addEntry, which names each entry by its path relative to the source root.
 */
package com.ximalaya.ting.android.apm;

import com.sdk.orion.lib.log.upload.utils.LogFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ApmFileUtil {
    /**
     * 删除文件或整个目录
     */
    public static void deleteFolder(File file) {
        LogFileUtil.deleteDirectory(file);
    }

    /**
     * 把文件或目录（保留相对路径，跳过输出文件自身）压缩到 outPath
     */
    public static boolean zip(String srcPath, String outPath) throws IOException {
        File src = new File(srcPath);
        // A missing source returns false before any output file is created.
        if (!src.exists()) {
            return false;
        }
        File out = new File(outPath);
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out))) {
            // A directory root starts with an empty prefix, so its children sit at the archive's
            // top level; for example, zipping a directory holding a/b.txt yields the entry
            // "a/b.txt". A single file is stored under its own name.
            addEntry(zos, src, src.isDirectory() ? "" : src.getName(), out);
        }
        return true;
    }

    private static void addEntry(ZipOutputStream zos, File file, String name, File out) throws IOException {
        // Skips the archive being written, which matters when outPath lies inside srcPath;
        // otherwise the zip would try to read itself.
        if (file.getAbsolutePath().equals(out.getAbsolutePath())) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles gives null on an I/O error or an unreadable directory, and that subtree is
            // skipped; empty directories produce no entry at all.
            if (children == null) {
                return;
            }
            for (File child : children) {
                addEntry(zos, child, name.isEmpty() ? child.getName() : name + "/" + child.getName(), out);
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream, so the loop stops there.
            while ((n = in.read(buf)) > 0) {
                zos.write(buf, 0, n);
            }
        }
        zos.closeEntry();
    }

    /**
     * 目录下 zip 文件的总大小
     */
    public static long getZipFileSizeInDir(File dir) {
        long size = 0;
        // A null or unlistable directory gives 0; only direct children are counted, not files in
        // subdirectories.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().endsWith(".zip")) {
                    size += f.length();
                }
            }
        }
        return size;
    }
}
