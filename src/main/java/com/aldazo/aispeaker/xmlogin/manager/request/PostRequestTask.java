/*
 * Runnable that builds and enqueues a POST request for CommonRequestM, in the same way as
 * GetRequestTask. run builds the body from params or from jsonBody and contentType, lets
 * CommonRequestM.setupRequest add to it from params and the headers map, tags it, and calls
 * CommonRequestM.enqueuePost with jsonBody and the retry count. A XimalayaException while building
 * goes to the callback through callbackDispatcher, and the request is not sent.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.aldazo.aispeaker.xmlogin.opensdk.datatrasfer.OkHttpDataCallback;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.BaseBuilder;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

import okhttp3.Request;

final class PostRequestTask implements Runnable {
    final IDataCallBack callback;

    final String contentType;

    final Map headers;

    final String jsonBody;

    final String tag;

    final String url;

    final Map params;

    final com.aldazo.aispeaker.xmlogin.manager.request.CommonRequestM.ResponseParser options;

    final int retryCount;


    PostRequestTask(String jsonBody, String url, Map params, String contentType, Map headers, String tag, IDataCallBack callback, com.aldazo.aispeaker.xmlogin.manager.request.CommonRequestM.ResponseParser options, int retryCount) {
        this.jsonBody = jsonBody;
        this.url = url;
        this.params = params;
        this.contentType = contentType;
        this.headers = headers;
        this.tag = tag;
        this.callback = callback;
        this.options = options;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        AppMethodBeat.i(23329);
        Request request;
        try {
            Request.Builder builder;
            // A null or empty jsonBody selects the params overload. Otherwise jsonBody is sent
            // with contentType, and params still go to setupRequest.
            if (TextUtils.isEmpty(jsonBody)) {
                builder = BaseBuilder.urlPost(url, params);
            } else {
                builder = BaseBuilder.urlPost(url, jsonBody, contentType);
            }
            CommonRequestM.getInstance().setupRequest(builder, params, url, headers);
            request = builder.tag(tag).build();
        } catch (XimalayaException e) {
            if (callback != null) {
                CommonRequestM.callbackDispatcher.deliverError(e.getErrorCode(), e.getErrorMessage(), callback);
            }
            AppMethodBeat.o(23329);
            return;
        }
        // As in GetRequestTask, only tags starting with "page_load" get the callback wrapped in an
        // OkHttpDataCallback built from url and tag.
        if (tag == null || !tag.startsWith("page_load")) {
            CommonRequestM.enqueuePost(request, url, params, callback, options, jsonBody, retryCount);
        } else {
            CommonRequestM.enqueuePost(request, url, params, new OkHttpDataCallback(callback, url, tag), options, jsonBody, retryCount);
        }
        AppMethodBeat.o(23329);
    }
}
