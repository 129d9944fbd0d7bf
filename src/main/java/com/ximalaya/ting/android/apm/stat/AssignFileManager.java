/*
 * Resolves a configured path string to an existing, readable File, or returns null. Paths starting
 * with "android/data" are rebased onto the parent of the app's external files directory. Paths
 * starting with "data/data" are rebased onto the parent of its internal files directory. Any other
 * string is used as given.
 */
package com.ximalaya.ting.android.apm.stat;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

public class AssignFileManager {
    private static final String ANDROID_DATA = "android/data";
    private static final String DATA_DATA = "data/data";

    public static File checkFilePath(String path, Context context) {
        AppMethodBeat.i(5232);
        if (TextUtils.isEmpty(path)) {
            AppMethodBeat.o(5232);
            return null;
        }
        // The prefix test is case-sensitive, so "Android/data/..." falls through to the plain-path
        // branch.
        if (path.startsWith(ANDROID_DATA)) {
            // External paths resolve only while storage is mounted; otherwise the method returns
            // null.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File externalFilesDir = context.getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    File externalStorageDir = externalFilesDir.getParentFile();
                    if (externalStorageDir != null && externalStorageDir.exists()) {
                        // substring keeps the leading slash, so "android/data/logs/a.txt" becomes
                        // the child "/logs/a.txt" under the parent directory.
                        File result = new File(externalStorageDir, path.substring(ANDROID_DATA.length()));
                        if (result.exists() && result.canRead()) {
                            AppMethodBeat.o(5232);
                            return result;
                        }
                    }
                }
            }
        } else if (path.startsWith(DATA_DATA)) {
            File filesDir = context.getFilesDir();
            File innerStorageDir = filesDir.getParentFile();
            if (innerStorageDir != null && innerStorageDir.exists()) {
                File result = new File(innerStorageDir, path.substring(DATA_DATA.length()));
                if (result.exists() && result.canRead()) {
                    AppMethodBeat.o(5232);
                    return result;
                }
            }
        } else {
            File file = new File(path);
            if (file.exists() && file.canRead()) {
                AppMethodBeat.o(5232);
                return file;
            }
        }
        AppMethodBeat.o(5232);
        return null;
    }


}
