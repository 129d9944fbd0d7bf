/*
 * Static helpers for the set-password login flow. loginWithPassword encrypts the newPwd entry in
 * place and then requests a session token with a NonceLoginCallback, which later signs the request
 * through encryptParams and posts it. notifyRetryLater reports a missing map or nonce as a
 * successful ApiResponse with ret -1 and a wait-and-retry message, not through onError.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import com.ximalaya.ting.android.loginservice.LoginApi;
import com.ximalaya.ting.android.loginservice.LoginEncryptUtil;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class LoginRequestHelper {
    static void notifyRetryLater(com.ximalaya.ting.android.loginservice.base.RequestCallback<com.ximalaya.ting.android.loginservice.ApiResponse> requestCallback) {
        AppMethodBeat.i(30955);
        if (requestCallback != null) {
            com.ximalaya.ting.android.loginservice.ApiResponse apiResponse = new com.ximalaya.ting.android.loginservice.ApiResponse();
            apiResponse.setRet(-1);
            apiResponse.setMsg("请稍候再试");
            requestCallback.onSuccess(apiResponse);
        }
        AppMethodBeat.o(30955);
    }

    public static void loginWithPassword(com.ximalaya.ting.android.loginservice.base.HttpClient httpContext, Map<String, String> map, com.ximalaya.ting.android.loginservice.base.RequestCallback<com.ximalaya.ting.android.loginservice.ApiResponse> requestCallback) {
        AppMethodBeat.i(30952);
        if (map == null) {
            notifyRetryLater(requestCallback);
            AppMethodBeat.o(30952);
            return;
        }
        // The caller's map is changed: newPwd is replaced by its encrypted form before the token
        // request starts.
        if (map.containsKey("newPwd")) {
            map.put("newPwd", com.ximalaya.ting.android.loginservice.FieldEncryptor.encrypt(map.get("newPwd")));
        }
        LoginRequest.requestSessionToken(httpContext, new NonceLoginCallback(requestCallback, map, httpContext));
        AppMethodBeat.o(30952);
    }

    static String encryptParams(com.ximalaya.ting.android.loginservice.base.HttpClient httpContext, Map<String, String> map) {
        AppMethodBeat.i(30956);
        // The boolean argument is true for every environment value other than 1.
        String signParams = LoginEncryptUtil.getInstance().signParams(httpContext.getContext(), com.ximalaya.ting.android.loginservice.AuthTypeMapper.environment != 1, map);
        AppMethodBeat.o(30956);
        return signParams;
    }

    public static void requestNonce() {
        AppMethodBeat.i(30953);
        Map params = new HashMap();
        // ts is the current time in milliseconds as a decimal string.
        params.put("ts", System.currentTimeMillis() + "");
        CommonRequestM.getData(LoginApi.getInstance().getNonceUrl(), params, null, null);
        AppMethodBeat.o(30953);
    }
}
