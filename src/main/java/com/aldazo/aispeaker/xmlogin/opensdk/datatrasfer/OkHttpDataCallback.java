/*
 * Wraps a data callback so each result is logged under the given tag, with the time since the
 * wrapper was built, and then passed on.
 */
package com.aldazo.aispeaker.xmlogin.opensdk.datatrasfer;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmutil.Logger;

/**
 * Wraps the callback of a page-load request and logs how long the page's data took.
 */
public class OkHttpDataCallback<T> implements IDataCallBack<T> {
    private final IDataCallBack<T> callback;
    private final String url;
    private final String tag;
    /**
     * This is taken when the wrapper is built, so the logged time counts from then: built at 1000
     * ms and answered at 1250 ms logs 250ms.
     */
    private final long startTime = System.currentTimeMillis();

    public OkHttpDataCallback(IDataCallBack<T> callback, String url, String tag) {
        this.callback = callback;
        this.url = url;
        this.tag = tag;
    }

    @Override
    public void onSuccess(T object) {
        Logger.i(tag, url + " loaded in " + (System.currentTimeMillis() - startTime) + "ms");
        if (callback != null) {
            callback.onSuccess(object);
        }
    }

    @Override
    public void onError(int code, String message) {
        Logger.i(tag, url + " failed in " + (System.currentTimeMillis() - startTime) + "ms: " + code);
        if (callback != null) {
            callback.onError(code, message);
        }
    }
}
