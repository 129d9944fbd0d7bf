/*
 * Hands callers a ready request object or client secret only once the stored login tokens are
 * usable. Every public method follows one decision: if the current time is past the stored expiry
 * and both the access and refresh tokens are set, it asks OrionClient to refresh first and answers
 * from the refresh callback; if either token is empty it fails at once with code 1111; otherwise
 * it answers directly. The Ovs and open-platform variants differ only in which refresh call they
 * use, what CommonParamsUtil builds, and whether the answer is posted to a worker thread.
 */
package com.sdk.orion.utils;

import android.util.Log;

import com.zalrovo.rest.StringRequest;
import com.sdk.orion.bean.XYOpenPlatform.XMResponseBean;
import com.sdk.orion.callback.OrionRequestCallBack;
import com.sdk.orion.callback.RefreshTokenCallback;
import com.sdk.orion.callback.XYOpenPlatformCallBack;
import com.sdk.orion.callback.XYRequestCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.CommonParamsUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

/**
 * description：常用接口处理
 **/
public class OrionRequest {

    /**
     * Shared by every call to getUCenterRequest: each success overwrites it with a new request and
     * passes that same object to the callback.
     */
    static StringRequest orionRequest;

    /**
     * 获取通用请求
     */
    public static void getOvsCommonRequest(final OrionRequestCallBack callBack) {
        AppMethodBeat.i(47506);
        // Logs the current time next to the stored expiry, so the refresh decision below can be
        // traced from the log.
        Log.d("mobileregist", PublicMethod.getSystemTimelong() + "," + Constant.getExpiresIn());
        //已经登录了，并且获取了Token，判断长连接是否过期，过期的话，刷新长连接，
        if (PublicMethod.getSystemTimelong() > Constant.getExpiresIn()
                && !Constant.getAccessToken().isEmpty()
                && !Constant.getRefreshToken().isEmpty()) {
            // Refresh runs only when the expiry has passed and both tokens are present. For
            // example, with expiry 900, a time of 1000 refreshes first and a time of 800 skips
            // straight to building the request.
            OrionClient.getInstance().refreshToken(new RefreshTokenCallback() {
                @Override
                public void onResponse() {
                    AppMethodBeat.i(28624);
                    // The request is built on a worker thread after the refresh succeeds, so the
                    // caller's callback runs there rather than on the refresh callback's thread.
                    AsyncUtil.runOnWorker(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(37290);
                            callBack.onResponse(CommonParamsUtil.getOvsCommonRequest());
                            AppMethodBeat.o(37290);
                        }
                    });
                    AppMethodBeat.o(28624);
                }

                @Override
                public void onFailed(int code, String msg) {
                    AppMethodBeat.i(28626);
                    // Runs the base class's own failure handling before passing the same code and
                    // message on to the caller.
                    super.onFailed(code, msg);
                    callBack.onFailed(code, msg);
                    AppMethodBeat.o(28626);
                }
            });
        } else {
            // This branch is reached both when the tokens are not yet expired and when they are
            // expired but a token is missing. An empty token fails with 1111 before any network
            // call.
            if (Constant.getAccessToken().isEmpty() || Constant.getRefreshToken().isEmpty()) {
                callBack.onFailed(1111, "Token无效，请重新登录");
            } else {
                // The direct path also uses the worker thread, so in this method the success
                // callback runs on a worker whichever branch is taken.
                AsyncUtil.runOnWorker(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(36267);
                        callBack.onResponse(CommonParamsUtil.getOvsCommonRequest());
                        AppMethodBeat.o(36267);
                    }
                });
            }
        }
        AppMethodBeat.o(47506);
    }


    /**
     * 获取通用请求
     */
    public static void getUCenterRequest(final String url, final OrionRequestCallBack callBack) {
        // Same decision as getOvsCommonRequest. Here the answer is a plain StringRequest for the
        // given url, and it is delivered on the current thread instead of a worker.
        AppMethodBeat.i(47518);
        //判断长连接是否过期
        if (PublicMethod.getSystemTimelong() > Constant.getExpiresIn()
                && !Constant.getAccessToken().isEmpty()
                && !Constant.getRefreshToken().isEmpty()) {
            OrionClient.getInstance().refreshToken(new RefreshTokenCallback() {
                @Override
                public void onResponse() {
                    AppMethodBeat.i(43401);
                    // A fresh StringRequest is made for each success, so a caller never receives
                    // one built before the refresh.
                    orionRequest = new StringRequest(url);
                    callBack.onResponse(orionRequest);
                    AppMethodBeat.o(43401);
                }

                @Override
                public void onFailed(int code, String msg) {
                    AppMethodBeat.i(43403);
                    super.onFailed(code, msg);
                    callBack.onFailed(code, msg);
                    AppMethodBeat.o(43403);
                }
            });
        } else {
            if (Constant.getAccessToken().isEmpty() || Constant.getRefreshToken().isEmpty()) {
                callBack.onFailed(1111, "Token无效，请重新登录");
            } else {
                // Not expired and both tokens set: the request is built and handed over
                // synchronously, before this method returns.
                orionRequest = new StringRequest(url);
                callBack.onResponse(orionRequest);
            }
        }
        AppMethodBeat.o(47518);
    }

    /**
     * The synchronized lock is on the OrionRequest class and is shared with the int overload of
     * getXYOSCommonRequest. It covers only this method's own body; a refresh callback that runs
     * after the method returns runs outside it.
     */
    public static synchronized void getXYOSClientSecret(final XYRequestCallBack callBack) {
        AppMethodBeat.i(47516);
        //已经登录了，并且获取了Token，判断长连接是否过期，过期的话，刷新长连接，
        if (PublicMethod.getSystemTimelong() > Constant.getExpiresIn()
                && !Constant.getAccessToken().isEmpty()
                && !Constant.getRefreshToken().isEmpty()) {
            // Uses the open-platform refresh rather than refreshToken. The refreshed data argument
            // is ignored, and the secret is read from CommonParamsUtil only after the refresh
            // completes.
            OrionClient.getInstance().refreshOpenPlatformToken(new XYOpenPlatformCallBack() {
                @Override
                public void onResponse(XMResponseBean.ResponseBean.DataBean data) {
                    AppMethodBeat.i(43310);
                    callBack.onResponse(CommonParamsUtil.getXYOSClientSecret());
                    AppMethodBeat.o(43310);
                }

                @Override
                public void onFailed(int code, String msg) {
                    AppMethodBeat.i(43312);
                    // Matches on the message string, not the numeric code. For either of these two
                    // messages, the logout event reaches default EventBus subscribers before the
                    // caller's failure callback runs.
                    if ("500401".equals(msg) || "5005".equals(msg)) {
                        EventBus.getDefault().post(new EventTag.TokenInvalidLogout());
                    }
                    callBack.onFailed(code, msg);
                    AppMethodBeat.o(43312);
                }
            });
        } else {
            if (Constant.getAccessToken().isEmpty() || Constant.getRefreshToken().isEmpty()) {
                callBack.onFailed(1111, "Token无效，请重新登录");
            } else {
                // Valid, unexpired tokens: the secret is delivered synchronously on the calling
                // thread.
                callBack.onResponse(CommonParamsUtil.getXYOSClientSecret());
            }
        }
        AppMethodBeat.o(47516);
    }


    /**
     * 获取小雅开放平台的通用请
     */
    public static synchronized void getXYOSCommonRequest(final int accountType, final XYRequestCallBack callBack) {
        // accountType is captured as final so the refresh callback can pass it to CommonParamsUtil
        // once the refresh finishes.
        AppMethodBeat.i(47509);
        //已经登录了，并且获取了Token，判断长连接是否过期，过期的话，刷新长连接，
        if (PublicMethod.getSystemTimelong() > Constant.getExpiresIn()
                && !Constant.getAccessToken().isEmpty()
                && !Constant.getRefreshToken().isEmpty()) {
            OrionClient.getInstance().refreshOpenPlatformToken(new XYOpenPlatformCallBack() {
                @Override
                public void onResponse(XMResponseBean.ResponseBean.DataBean data) {
                    AppMethodBeat.i(20620);
                    callBack.onResponse(CommonParamsUtil.getXYOSCommonRequest(accountType));
                    AppMethodBeat.o(20620);
                }

                @Override
                public void onFailed(int code, String msg) {
                    AppMethodBeat.i(20625);
                    if ("500401".equals(msg) || "5005".equals(msg)) {
                        EventBus.getDefault().post(new EventTag.TokenInvalidLogout());
                    }
                    callBack.onFailed(code, msg);
                    AppMethodBeat.o(20625);
                }
            });
        } else {
            if (Constant.getAccessToken().isEmpty() || Constant.getRefreshToken().isEmpty()) {
                callBack.onFailed(1111, "Token无效，请重新登录");
            } else {
                callBack.onResponse(CommonParamsUtil.getXYOSCommonRequest(accountType));
            }
        }
        AppMethodBeat.o(47509);
    }


    /**
     * 获取通用请
     */
    public static void getXYOSCommonRequest(final XYRequestCallBack callBack) {
        // This overload is not synchronized. Like getOvsCommonRequest, it delivers success on a
        // worker thread in both branches, while failures are reported on the calling or callback
        // thread.
        AppMethodBeat.i(47513);
        //已经登录了，并且获取了Token，判断长连接是否过期，过期的话，刷新长连接，
        if (PublicMethod.getSystemTimelong() > Constant.getExpiresIn()
                && !Constant.getAccessToken().isEmpty()
                && !Constant.getRefreshToken().isEmpty()) {
            OrionClient.getInstance().refreshOpenPlatformToken(new XYOpenPlatformCallBack() {
                @Override
                public void onResponse(XMResponseBean.ResponseBean.DataBean data) {
                    AppMethodBeat.i(13298);
                    AsyncUtil.runOnWorker(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(5858);
                            callBack.onResponse(CommonParamsUtil.getXYOSCommonRequest());
                            AppMethodBeat.o(5858);
                        }
                    });
                    AppMethodBeat.o(13298);
                }

                @Override
                public void onFailed(int code, String msg) {
                    AppMethodBeat.i(13302);
                    // The same two messages trigger the logout event here as in the other
                    // open-platform methods.
                    if ("500401".equals(msg) || "5005".equals(msg)) {
                        EventBus.getDefault().post(new EventTag.TokenInvalidLogout());
                    }
                    callBack.onFailed(code, msg);
                    AppMethodBeat.o(13302);
                }
            });
        } else {
            if (Constant.getAccessToken().isEmpty() || Constant.getRefreshToken().isEmpty()) {
                callBack.onFailed(1111, "Token无效，请重新登录");
            } else {
                AsyncUtil.runOnWorker(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(43272);
                        callBack.onResponse(CommonParamsUtil.getXYOSCommonRequest());
                        AppMethodBeat.o(43272);
                    }
                });
            }
        }
        AppMethodBeat.o(47513);
    }

}
