/*
 * Thread factory that creates a new thread for each runnable and keeps the LogUploadHandler it was
 * given.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import java.util.concurrent.ThreadFactory;

class UploadThreadFactory implements ThreadFactory {
    final LogUploadHandler executor;

    UploadThreadFactory(LogUploadHandler handler) {
        this.executor = handler;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "");
    }
}
