/*
 * Lists the finished log files in a single directory, for upload.
 */
package com.ximalaya.ting.android.xmlog.manager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtil {
    /**
     * 目录下的全部文件（不含子目录），按文件名排序，即按写入的先后
     */
    public static List<File> getAllFile(String dirPath) {
        List<File> result = new ArrayList<>();
        // A null path, or one that listFiles can't read as a directory, gives an empty list rather
        // than null.
        if (dirPath == null) {
            return result;
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return result;
        }
        // Files sort by path name, so names must sort in the order they were written.
        Arrays.sort(files);
        for (File file : files) {
            if (file.isFile()) {
                result.add(file);
            }
        }
        return result;
    }
}
