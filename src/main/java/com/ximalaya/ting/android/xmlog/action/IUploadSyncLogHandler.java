/*
 * Receives each log string to upload immediately, one string per call.
 */
package com.ximalaya.ting.android.xmlog.action;

/**
 * 实时日志上传
 */
public interface IUploadSyncLogHandler {
    void uploadSyncLog(String log);
}
