package com.aldazo.aispeaker.xmlogin.manager.request;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.lifecycle.BaseAppLike;

import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.BaseBuilder;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.BaseResponse;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.IHttpCallBack;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.XimalayaException;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.util.BASE64Encoder;
import com.aldazo.aispeaker.xmlogin.util.DeviceInfoUtil;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginFlow;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.httputil.BaseCall;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP requests to the content platform and its passport: blocking doGet/doPost for
 * the login service, and getData for callers that want the parsed result on the main thread.
 * Each request carries the device and the logged-in user. An answer that the user's token is no
 * longer valid starts a login check, which sends the user back to the login page.
 */
public class CommonRequestM {
    /** ret of an answer whose user token the server no longer accepts. */
    static final int RET_TOKEN_INVALID = 50;

    public static DataCallbackDispatcher callbackDispatcher = new DataCallbackDispatcher(new Handler(Looper.getMainLooper()));
    private static final CommonRequestM INSTANCE = new CommonRequestM();
    private static final ExecutorService requestExecutor = Executors.newCachedThreadPool();

    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private Context context;
    /** When the last answer refused the user's token; a login check shortly after opens the login page. */
    public long lastTokenInvalidTime;

    /**
     * Turns the body of a successful answer into the callback's result.
     */
    public interface ResponseParser<T> {
        T success(String content) throws Exception;
    }

    public static CommonRequestM getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private Context getContext() {
        return context != null ? context : BaseAppLike.getMyApplicationContext();
    }

    public static String doGet(String url, Map<String, String> params) throws XimalayaException {
        Request.Builder builder = BaseBuilder.urlGet(url, params, false);
        getInstance().setupRequest(builder, params, url, null);
        return execute(builder.build());
    }

    public static String doPost(String url, Map<String, String> params) throws XimalayaException {
        Request.Builder builder = BaseBuilder.urlPost(url, params);
        getInstance().setupRequest(builder, params, url, null);
        return execute(builder.build());
    }

    /**
     * The answer goes back as it came; one that refuses the user's token also starts the login
     * check.
     */
    private static String execute(Request request) throws XimalayaException {
        String body;
        try {
            Response response = getInstance().okHttpClient.newCall(request).execute();
            body = new BaseResponse(response).getResponseBodyToString();
        } catch (IOException e) {
            throw new XimalayaException(BaseCall.ERROR_CODE_DEFALUT, "网络请求失败");
        }
        try {
            interceptResponse(new JSONObject(body), request.url().toString(), null, null, null, false, null);
        } catch (JSONException e) {
            // Not a JSON answer: nothing to check.
        }
        return body;
    }

    /**
     * GET on a worker thread; a null parser or callback means nobody waits for the data.
     */
    public static <T> void getData(String url, Map<String, String> params, IDataCallBack<T> callback, ResponseParser<T> parser) {
        requestExecutor.execute(new GetRequestTask(url, params, false, null, null, callback, parser, 0));
    }

    /**
     * Adds the app's user agent and, while a user is logged in, the user's token.
     */
    public void setupRequest(Request.Builder builder, Map<String, String> params, String url, Map<String, String> headers) {
        Context ctx = getContext();
        if (ctx != null) {
            builder.header("User-Agent", "aispeaker/" + DeviceInfoUtil.getAppVersion(ctx) + " (Android " + Build.VERSION.RELEASE + ")");
        }
        if (UserInfoManager.getInstance() != null && UserInfoManager.isLoggedIn()) {
            LoginInfoModelNew user = UserInfoManager.getInstance().getLoginInfo();
            builder.header("Cookie", "token=" + user.getUid() + "&" + user.getToken());
        }
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
    }

    static void enqueueGet(Request request, String url, Map params, IDataCallBack callback, ResponseParser parser, int retryCount) {
        enqueue(request, new HttpResponseCallback(callback, url, params, parser, (String) request.tag()));
    }

    static void enqueuePost(Request request, String url, Map params, IDataCallBack callback, ResponseParser parser, String jsonBody, int retryCount) {
        enqueue(request, new HttpResponseCallback(callback, url, params, parser, (String) request.tag()));
    }

    private static void enqueue(Request request, final IHttpCallBack httpCallBack) {
        getInstance().okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                httpCallBack.onFailure(BaseCall.ERROR_CODE_DEFALUT, "网络请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                httpCallBack.onResponse(response);
            }
        });
    }

    /**
     * Takes over an answer that refuses the user's token: the callback gets the error, and the
     * passport is asked whether the user is still logged in.
     *
     * @return true when the answer was taken over
     */
    static boolean interceptResponse(JSONObject json, String url, Map params, IDataCallBack callback,
                                     ResponseParser parser, boolean notify, String tag) {
        if (json.optInt("ret", -1) != RET_TOKEN_INVALID) {
            return false;
        }
        getInstance().lastTokenInvalidTime = System.currentTimeMillis();
        Activity topActivity = BaseAppLike.getTopActivity();
        if (topActivity != null) {
            LoginRequest.requestTimestampedCheck(LoginFlow.getInstance().getService(), null, new ActivityLoginCallback(topActivity));
        }
        if (notify && callback != null) {
            callbackDispatcher.deliverError(RET_TOKEN_INVALID, json.optString("msg", "登录已失效"), callback);
        }
        return true;
    }

    static void handleFailure(int code, String message, String url, Map params, IDataCallBack callback,
                              ResponseParser parser, boolean notify) {
        if (notify && callback != null) {
            callbackDispatcher.deliverError(code, message, callback);
        }
    }

    /**
     * The device facts sent with requests and web pages, as Base64 of a JSON object.
     */
    public static String getDeviceInfoString(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("channel", DeviceInfoUtil.getChannel(context));
            info.put("deviceId", DeviceInfoUtil.getDeviceToken(context));
            info.put("version", DeviceInfoUtil.getAppVersion(context));
            info.put("manufacturer", DeviceInfoUtil.getManufacturer());
            info.put("osVersion", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return BASE64Encoder.encode(info.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Opens the page that an error answer points to.
     */
    public static void openErrorUrl(String url) {
        if (!TextUtils.isEmpty(url) && BaseAppLike.mAppInstance != null) {
            // As the agreement links call it: the page's title first, then its address.
            BaseAppLike.mAppInstance.startWebViewActivity("", url);
        }
    }
}
