/*
 * Supplies the log directories and, when canUpdate allows, takes the finished log files to upload.
 */
package com.ximalaya.ting.android.xmlog.action;

import java.io.File;
import java.util.List;

/**
 * 日志文件上传，目录由上传方给出时日志引擎按它们落盘
 */
public interface IUploadHandler {
    boolean canUpdate();

    String getCacheDir();

    String getFileDir();

    String getUploadDir();

    void uploadFileList(List<File> fileList);
}
