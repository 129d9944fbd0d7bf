/*
 * Writes a zip archive of a single file or a whole directory tree, using java.util.zip.
 * zipCompress opens the stream and picks the root path, and createZip walks the tree recursively,
 * naming each entry by its path relative to that root. Errors are printed and swallowed, so
 * callers get no failure signal and may be left with a partial archive.
 */
package com.sdk.orion.lib.log.upload.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Desc: zip文件 - 压缩文件
 *
 */

public class ZipUtils {

    public static void zipCompress(String sourcePath, String zipFilePath) {
        AppMethodBeat.i(68491);
        ZipOutputStream zout = null;
        try {
            FileOutputStream fous = new FileOutputStream(zipFilePath);
            BufferedOutputStream buff = new BufferedOutputStream(fous);
            zout = new ZipOutputStream(buff);
            File sourceFile = new File(sourcePath);
            // For a directory the root is the directory itself, so its own name is not in the
            // archive; for a file the root is its parent, so the entry is just the file name.
            createZip(
                sourceFile,
                sourceFile.isDirectory() ? sourceFile.getPath() : sourceFile.getParent(),
                zout);

            zout.closeEntry();
            zout.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zout != null) {
                try {
                    zout.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        AppMethodBeat.o(68491);
    }

    private static void createZip(File target, String rootPath, ZipOutputStream zout) {
        AppMethodBeat.i(68498);
        File[] files = null;
        if (target.isDirectory()) {
            files = target.listFiles();
        } else {
            files = new File[]{target};
        }
        // A 1024-byte copy buffer; each recursion level allocates its own.
        byte[] buff = new byte[1024];
        // listFiles returns null for an unreadable directory, which then adds nothing.
        if (files != null) {
            // One exception stops the rest of this level's files, but entries already written stay
            // in the archive.
            try {
                for (File f : files) {
                    if (f.isDirectory()) {
                        String strPath = f.getPath();
                        // Drops the root and the following separator: root "/data/logs" and file
                        // "/data/logs/sub/a.log" give "sub/a.log".
                        strPath = strPath.substring(rootPath.length() + 1);
                        // A trailing slash marks the entry as a directory, so empty directories
                        // survive extraction.
                        strPath += '/';
                        ZipEntry zentry = new ZipEntry(strPath);
                        zout.putNextEntry(zentry);
                        createZip(f, rootPath, zout);
                    } else {
                        String strPath = f.getPath();
                        strPath = strPath.substring(rootPath.length() + 1);
                        FileInputStream finp = new FileInputStream(f);
                        try {
                            BufferedInputStream buffin = new BufferedInputStream(finp);
                            ZipEntry zentry = new ZipEntry(strPath);
                            zout.putNextEntry(zentry);
                            int len;
                            while ((len = buffin.read(buff)) > 0) {
                                zout.write(buff, 0, len);
                            }
                        } finally {
                            // Closes the file before the next entry even when reading fails.
                            finp.close();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(68498);

    }
}
