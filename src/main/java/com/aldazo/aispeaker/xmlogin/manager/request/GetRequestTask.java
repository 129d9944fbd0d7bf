/*
 * Runnable that builds and enqueues a GET request for CommonRequestM. run builds the request with
 * BaseBuilder.urlGet, lets CommonRequestM.setupRequest add to it from the params and extra params,
 * tags it, and then calls CommonRequestM.enqueueGet with the retry count. A XimalayaException
 * while building is reported to the callback through the shared callbackDispatcher, and then
 * nothing is enqueued.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.aldazo.aispeaker.xmlogin.opensdk.datatrasfer.OkHttpDataCallback;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.BaseBuilder;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

import okhttp3.Request;

final class GetRequestTask implements Runnable {
    final IDataCallBack callback;

    final boolean cacheable;

    final Map extraParams;

    final String tag;

    final String url;

    final Map params;

    final com.aldazo.aispeaker.xmlogin.manager.request.CommonRequestM.ResponseParser options;

    /**
     * Passed unchanged to enqueueGet.
     */
    final int retryCount;


    GetRequestTask(String url, Map params, boolean cacheable, Map extraParams, String tag, IDataCallBack callback, com.aldazo.aispeaker.xmlogin.manager.request.CommonRequestM.ResponseParser options, int retryCount) {
        this.url = url;
        this.params = params;
        this.cacheable = cacheable;
        this.extraParams = extraParams;
        this.tag = tag;
        this.callback = callback;
        this.options = options;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        AppMethodBeat.i(15578);
        Request request;
        try {
            Request.Builder builderUrlGet = BaseBuilder.urlGet(url, params, cacheable);
            CommonRequestM.getInstance().setupRequest(builderUrlGet, params, url, extraParams);
            request = builderUrlGet.tag(tag).build();
        } catch (XimalayaException ximalayaException) {
            // With a null callback the build error is dropped without any report.
            if (callback != null) {
                CommonRequestM.callbackDispatcher.deliverError(ximalayaException.getErrorCode(), ximalayaException.getErrorMessage(), callback);
            }
            AppMethodBeat.o(15578);
            return;
        }
        // Only tags starting with "page_load" get the callback wrapped in an OkHttpDataCallback
        // built from url and tag. A null tag or any other tag passes the callback as is.
        if (tag == null || !tag.startsWith("page_load")) {
            CommonRequestM.enqueueGet(request, url, params, callback, options, retryCount);
        } else {
            CommonRequestM.enqueueGet(request, url, params, new OkHttpDataCallback(callback, url, tag), options, retryCount);
        }
        AppMethodBeat.o(15578);
    }
}
