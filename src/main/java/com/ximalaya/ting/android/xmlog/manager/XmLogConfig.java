/*
 * Holds the log engine's switches and its two upload handlers, built through Builder. Builder
 * starts with file writing on, sync upload and encryption off, and no key or handlers. build
 * copies the builder's current values, so one Builder can produce several configs. After building,
 * sync, file writing and both handlers can still change through setters, but encryption and
 * PUB_KEY stay as built. LogFileObserver reads the upload handler on each flush, so a later
 * setUploadHandler applies to the next flush.
 */
package com.ximalaya.ting.android.xmlog.manager;

import com.ximalaya.ting.android.xmlog.action.IUploadHandler;
import com.ximalaya.ting.android.xmlog.action.IUploadSyncLogHandler;

/**
 * 日志配置：是否实时上传、是否写文件、是否加密，以及两个上传处理者
 */
public class XmLogConfig {
    private boolean syncEnable;
    /**
     * The constructor always overwrites this initializer; Builder's default is the one that takes
     * effect.
     */
    private boolean writFileEnable = true;
    private boolean encryptEnable;
    private String PUB_KEY;
    private IUploadHandler uploadHandler;
    private IUploadSyncLogHandler uploadSyncLogHandler;

    /**
     * Only Builder.build calls this, so every config starts from a builder's values.
     */
    private XmLogConfig(Builder builder) {
        syncEnable = builder.syncEnable;
        writFileEnable = builder.writFileEnable;
        encryptEnable = builder.encryptEnable;
        PUB_KEY = builder.pubKey;
        uploadHandler = builder.uploadHandler;
        uploadSyncLogHandler = builder.uploadSyncLogHandler;
    }

    public boolean isSyncEnable() {
        return syncEnable;
    }

    public void setSyncEnable(boolean syncEnable) {
        this.syncEnable = syncEnable;
    }

    public boolean isWritFileEnable() {
        return writFileEnable;
    }

    public void setWritFileEnable(boolean writFileEnable) {
        this.writFileEnable = writFileEnable;
    }

    public boolean isEncryptEnable() {
        return encryptEnable;
    }

    public String getPUB_KEY() {
        return PUB_KEY;
    }

    public IUploadHandler getUploadHandler() {
        return uploadHandler;
    }

    public void setUploadHandler(IUploadHandler uploadHandler) {
        this.uploadHandler = uploadHandler;
    }

    public IUploadSyncLogHandler getUploadSyncLogHandler() {
        return uploadSyncLogHandler;
    }

    public void setUploadSyncLogHandler(IUploadSyncLogHandler uploadSyncLogHandler) {
        this.uploadSyncLogHandler = uploadSyncLogHandler;
    }

    public static class Builder {
        private boolean syncEnable;
        /**
         * True by default, so a builder that never calls setWritFileEnable still writes files.
         */
        private boolean writFileEnable = true;
        private boolean encryptEnable;
        private String pubKey;
        private IUploadHandler uploadHandler;
        private IUploadSyncLogHandler uploadSyncLogHandler;

        public Builder setSyncEnable(boolean syncEnable) {
            this.syncEnable = syncEnable;
            return this;
        }

        public Builder setWritFileEnable(boolean writFileEnable) {
            this.writFileEnable = writFileEnable;
            return this;
        }

        public Builder setEncryptEnable(boolean encryptEnable) {
            this.encryptEnable = encryptEnable;
            return this;
        }

        public Builder setPubKey(String pubKey) {
            this.pubKey = pubKey;
            return this;
        }

        public Builder setUploadHandler(IUploadHandler uploadHandler) {
            this.uploadHandler = uploadHandler;
            return this;
        }

        public Builder setUploadSyncLogHandler(IUploadSyncLogHandler uploadSyncLogHandler) {
            this.uploadSyncLogHandler = uploadSyncLogHandler;
            return this;
        }

        /**
         * Each call returns a new config; later builder changes don't reach configs already built.
         */
        public XmLogConfig build() {
            return new XmLogConfig(this);
        }
    }
}
