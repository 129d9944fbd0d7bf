/*
 * Callback run with the full list of files just before an upload starts.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import java.io.File;
import java.util.List;

public interface UploadCallback {
    void onPreUpload(List<File> uploadFiles);
}
