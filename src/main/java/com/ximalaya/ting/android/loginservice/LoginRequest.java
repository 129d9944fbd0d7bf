/*
 * Runs the login service's HTTP calls on a shared background pool and routes special server codes
 * to a weakly held listener on the main thread. Most login entry points first fetch a session
 * token through requestSessionToken, passing a chaining callback that carries the parameters and
 * client. Plain get and post calls go straight to executeRequest. Fields such as account, password
 * and mobile are encrypted in the caller's map before that first request. Helpers sign parameters
 * and build fallback replies with ret -1.
 */
package com.ximalaya.ting.android.loginservice;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.parser.ResponseParser;
import com.ximalaya.ting.android.loginservice.base.HttpClient;
import com.ximalaya.ting.android.loginservice.base.RequestClient;
import com.ximalaya.ting.android.loginservice.base.RequestCallback;
import com.ximalaya.ting.android.loginservice.bindstrategy.AuthorizationInfo;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class LoginRequest {

    public static int requestCode = 0x25B;
    /**
     * Bound to the main looper, so tasks posted here, including listener notifications, run on the
     * UI thread whichever pool thread posts them.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    static CallbackDispatcher callbackDispatcher = new CallbackDispatcher(mainHandler);
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * Keeps between 2 and 4 core threads: with 8 CPUs min(7, 4) gives 4, and with 2 CPUs min(1, 4)
     * is raised to 2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    private static final int maxPoolSize = cpuCount * 2 + 1;
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    private static final ThreadFactory threadFactory = new LoginThreadFactory();
    public static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
            30, TimeUnit.SECONDS, workQueue, threadFactory);
    /**
     * Held weakly, so registering a listener does not keep it alive. Each dispatch checks both the
     * reference and its referent for null.
     */
    static WeakReference<LoginResponseCodeListener> loginListener;

    static {
        // Lets even core threads end after 30 idle seconds, so the pool can shrink to no threads
        // between logins.
        threadPool.allowCoreThreadTimeOut(true);
    }

    /**
     * Acts only while a listener is still reachable, and each matched code reads the body or its
     * msg before posting a task to the main thread. Only 33009 and 20012 return true, and 33009
     * hands over the full request so it can be sent again. Every other code returns false, even
     * after posting.
     */
    static <T> boolean dispatchResponseCode(RequestClient httpClient, JSONObject object, int code,
                                            String result, String path,
                                            Map<String, String> params,
                                            RequestCallback<T> callback,
                                            ResponseParser<T> parser,
                                            String method) {
        if (loginListener != null && loginListener.get() != null) {
            LoginResponseCodeListener listener2 = loginListener.get();
            if (code == 20000) {
                String msg = object.optString("msg");
                mainHandler.post(new NotifyStringTask(listener2, msg));
            } else if (code == 20004) {
                // The raw result string is parsed again into a login model here and in the
                // branches below, separately from the JSONObject.
                LoginInfoModelNew loginInfo = new Gson().fromJson(result, LoginInfoModelNew.class);
                mainHandler.post(new NotifyBindTask(listener2, loginInfo));
            } else if (code == 20005) {
                LoginInfoModelNew loginInfo = new Gson().fromJson(result, LoginInfoModelNew.class);
                mainHandler.post(new NotifyLoginTask(listener2, loginInfo));
            } else if (code == 33009) {
                LoginInfoModelNew loginInfo = new Gson().fromJson(result, LoginInfoModelNew.class);
                mainHandler.post(new RetryRequestTask(listener2, loginInfo, httpClient, path, params, callback, parser, method));
                return true;
            } else if (code == 20012) {
                LoginInfoModelNew loginInfo = new Gson().fromJson(result, LoginInfoModelNew.class);
                mainHandler.post(new NotifyUserInfoTask(listener2, loginInfo));
                return true;
            } else if (object != null && object.optBoolean("toSetPwd", false)) {
                mainHandler.post(new NotifyVoidTask(listener2));
            }
        }
        return false;
    }

    public static void setLoginListener(WeakReference<LoginResponseCodeListener> loginListener) {
        LoginRequest.loginListener = loginListener;
    }


    public static <T> void requestGet(HttpClient httpClient, String path, Map<String, String> params,
                                      RequestCallback<T> callback, ResponseParser<T> parser) {
        executeRequest(httpClient, path, params, callback, parser, "get");
    }

    public static <T> void requestPost(HttpClient httpClient, String path, Map<String, String> params,
                                       RequestCallback<T> callback, ResponseParser<T> parser) {
        executeRequest(httpClient, path, params, callback, parser, "post");
    }

    public static void requestLoginInfo(HttpClient httpClient, Map<String, String> signParams,
                                        RequestCallback<LoginInfoModelNew> callback) {
        // Fetches a session token first. NonceCallback keeps the signing parameters and client for
        // the follow-up request.
        requestSessionToken(httpClient, new NonceCallback(callback, signParams, httpClient));
    }

    public static void postLogin(HttpClient httpClient, Map<String, String> signParams,
                                 RequestCallback<LoginInfoModelNew> callback) {
        String path = LoginApi.getInstance().getLoginUrl();
        requestPost(httpClient, path, signParams, callback, new LoginInfoParser());
    }

    public static void requestSessionToken(HttpClient httpClient, RequestCallback<String> callback) {
        String path = LoginApi.getInstance().getNonceUrl();
        // Sends no parameters, and the parser turns the reply into the token string handed to the
        // callback.
        requestGet(httpClient, path, null, callback, new NonceParser());
    }

    public static void requestThirdPartyAuth(HttpClient httpClient, int loginType,
                                             Map<String, String> params, RequestCallback<AuthorizationInfo> callback) {
        // The integer login type goes through AuthTypeMapper before it becomes part of the URL.
        String path = LoginApi.getInstance().getThirdPartyAuthUrl(AuthTypeMapper.mapLoginType(loginType));
        requestPost(httpClient, path, params, callback, new AuthorizationInfoParser());
    }

    public static void requestAuthorizationInfo(HttpClient httpClient, int loginType,
                                                Map<String, String> params, RequestCallback<AuthorizationInfo> callback) {
        String path = LoginApi.getInstance().getAuthorizationUrl(AuthTypeMapper.mapLoginType(loginType));
        requestPost(httpClient, path, params, callback, new AuthorizationInfoParser());
    }

    public static void requestPasswordLogin(FragmentActivity activity, HttpClient httpClient,
                                            Map<String, String> params, RequestCallback<LoginInfoModelNew> callback) {
        // Encrypts in place, so the caller's map holds encrypted values afterwards. Only keys
        // already present are replaced, and a null map is passed on as is.
        if (params != null) {
            if (params.containsKey("account")) {
                params.put("account", FieldEncryptor.encrypt(params.get("account")));
            }
            if (params.containsKey("password")) {
                params.put("password", FieldEncryptor.encrypt(params.get("password")));
            }
        }
        // RiskVerifyCallback gets the activity, the encrypted map and the client, and receives the
        // session token when it arrives.
        RequestCallback<String> copyCallback = new RiskVerifyCallback(callback, activity, params, httpClient);
        requestSessionToken(httpClient, copyCallback);
    }

    public static void requestMobileLogin(HttpClient httpClient, Map<String, String> params,
                                          RequestCallback<LoginInfoModelNew> callback) {
        if (params != null && params.containsKey("mobile")) {
            params.put("mobile", FieldEncryptor.encrypt(params.get("mobile")));
        }
        RequestCallback<String> copyCallback = new SmsLoginCallback(callback, params, httpClient);
        requestSessionToken(httpClient, copyCallback);
    }

    /**
     * Marks the SMS request type argument. It declares no members, so it documents the argument
     * without constraining its value.
     */
    public @interface SendSmsType {
    }

    public static void requestSmsCode(FragmentActivity activity, @SendSmsType int smsRequestType,
                                      HttpClient httpClient, Map<String, String> params,
                                      RequestCallback<ApiResponse> callback) {
        if (params != null && !params.isEmpty()) {
            params.put("mobile", FieldEncryptor.encrypt(params.get("mobile")));
        }
        RequestCallback<String> copyCallback = new SendSmsRiskVerifier(callback, smsRequestType,
                activity, params, httpClient);
        requestSessionToken(httpClient, copyCallback);
    }

    public static void requestMobileSmsLogin(HttpClient httpClient, Map<String, String> params,
                                             RequestCallback<LoginInfoModelNew> callback) {
        if (params != null && params.containsKey("mobile")) {
            params.put("mobile", FieldEncryptor.encrypt(params.get("mobile")));
        }
        RequestCallback<String> copyCallback = new PasswordLoginCallback(callback, params,
                httpClient);
        requestSessionToken(httpClient, copyCallback);
    }

    public static void verifySms(HttpClient httpClient, Map<String, String> params, RequestCallback<VerifySmsResponse> callback) {
        if (params != null && params.containsKey("mobile")) {
            params.put("mobile", FieldEncryptor.encrypt(params.get("mobile")));
        }
        RequestCallback<String> copyCallback = new VerifySmsCallback(callback, params, httpClient);
        requestSessionToken(httpClient, copyCallback);
    }

    public static void requestTimestampedCheck(HttpClient httpClient, Map<String, String> params,
                                               RequestCallback<Boolean> callback) {
        // Appends the current time in milliseconds, as in path + "/" + millis, so each call uses a
        // different path.
        String path = LoginApi.getInstance().getCheckUrl() + "/" + System.currentTimeMillis();
        requestGet(httpClient, path, params, callback, new BooleanResponseParser());
    }

    public static <T> void executeRequest(HttpClient httpClient, String originalPath,
                                           Map<String, String> params, RequestCallback<T> callback,
                                           ResponseParser<T> parser, String method) {
        // Returns at once while the task runs on the pool. The executor's unbounded queue holds
        // requests while every thread is busy.
        threadPool.execute(new RequestTask(method, httpClient, originalPath, params, callback, parser));
    }

    static String encryptParams(HttpClient httpClient, Map<String, String> params) {
        // The boolean passed to the signer is true for every environment value except 1, and the
        // client supplies the Android context.
        return LoginEncryptUtil.getInstance().signParams(httpClient.getContext(), 1 != AuthTypeMapper.environment, params);
    }

    /**
     * Reports retry-later through onSuccess with ret -1 and a fixed message, not through onError,
     * so callers must inspect ret to see the failure.
     */
    static void replyRetryLaterResponse(RequestCallback<ApiResponse> requestCallback) {
        if (requestCallback != null) {
            ApiResponse response = new ApiResponse();
            response.setRet(-1);
            response.setMsg("请稍候再试");
            requestCallback.onSuccess(response);
        }
    }

    /**
     * Same pattern as replyRetryLaterResponse but builds a login model for login callbacks. A null
     * callback makes it do nothing.
     */
    static void replyRetryLaterInfo(RequestCallback<LoginInfoModelNew> requestCallback) {
        if (requestCallback != null) {
            LoginInfoModelNew info = new LoginInfoModelNew();
            info.setRet(-1);
            info.setMsg("请稍候再试");
            requestCallback.onSuccess(info);
        }
    }
}
