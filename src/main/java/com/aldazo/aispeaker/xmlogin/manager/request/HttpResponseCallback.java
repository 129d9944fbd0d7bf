/*
 * Turns an OkHttp response into a data-callback outcome through CommonRequestM. onResponse reads
 * the body and gives CommonRequestM.interceptResponse the first chance to handle the parsed JSON.
 * It then treats a missing or zero "ret" as success, parsed by the options ResponseParser, and any
 * other ret as an error carrying "msg". Transport failures go to CommonRequestM.handleFailure.
 * Every outcome reaches the callback through the shared callbackDispatcher.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.httputil.BaseCall;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.BaseResponse;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.IHttpCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

final class HttpResponseCallback implements IHttpCallBack {
    final IDataCallBack callback;

    final String tag;

    final String url;

    final Map params;

    final com.aldazo.aispeaker.xmlogin.manager.request.CommonRequestM.ResponseParser options;


    HttpResponseCallback(IDataCallBack callback, String url, Map params, com.aldazo.aispeaker.xmlogin.manager.request.CommonRequestM.ResponseParser options, String tag) {
        this.callback = callback;
        this.url = url;
        this.params = params;
        this.options = options;
        this.tag = tag;
    }

    @Override
    public void onResponse(Response response) {
        AppMethodBeat.i(16659);
        // With no callback there is nobody to notify, so the response is closed here to release
        // its resources.
        if (this.callback == null) {
            response.close();
            AppMethodBeat.o(16659);
            return;
        }
        BaseResponse baseResponse = new BaseResponse(response);
        String body = "";
        try {
            String responseBodyToString = baseResponse.getResponseBodyToString();
            body = responseBodyToString;
            try {
                JSONObject json = new JSONObject(responseBodyToString);
                if (!CommonRequestM.interceptResponse(json, url, params, callback, options, true, tag)) {
                    int ret = json.optInt("ret", -1);
                    // For example, {"ret":0} or an object without ret succeeds, while
                    // {"ret":3,"msg":"x"} becomes onError(3, "x"). With null options, a success is
                    // not delivered at all.
                    if (!json.has("ret") || ret == 0) {
                        if (options != null) {
                            CommonRequestM.callbackDispatcher.deliverSuccess(callback, options.success(responseBodyToString), response.headers());
                        }
                    } else {
                        CommonRequestM.callbackDispatcher.deliverError(ret, json.optString("msg", "网络请求失败"), callback);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A body that is not a JSON object, or any exception in the branch above, is
                // handed raw to options and delivered as success. If that throws too, for example
                // because options is null, the outer catch reports an error.
                CommonRequestM.callbackDispatcher.deliverSuccess(callback, options.success(responseBodyToString), response.headers());
            }
        } catch (Exception e) {
            Logger.d("XIMALAYASDK", "response json str:" + body);
            // The exception message is shown only in debug builds; otherwise a generic data-error
            // text is used. A missing message gives the generic network-failure text.
            if (!TextUtils.isEmpty(e.getMessage())) {
                CommonRequestM.callbackDispatcher.deliverError(BaseCall.ERROR_CODE_DEFALUT, ConstantsOpenSdk.isDebug ? e.getMessage() : "数据异常", callback);
            } else {
                CommonRequestM.callbackDispatcher.deliverError(BaseCall.ERROR_CODE_DEFALUT, "网络请求失败", callback);
            }
        }
        AppMethodBeat.o(16659);
    }

    @Override
    public void onFailure(int code, String message) {
        AppMethodBeat.i(16661);
        CommonRequestM.handleFailure(code, message, url, params, callback, options, true);
        AppMethodBeat.o(16661);
    }
}
