// Stand-in for the content platform SDK (outside code): sends a request to the platform and hands the parsed answer
// to the callback on the main thread. The platform runs in the app's process (ContentPlatform); the url's path picks
// the service and the host is not contacted.
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class BaseRequest {
    public static final int ERROR_CODE_PARSE = 604;

    public interface IRequestCallBack<T> {
        T success(String content) throws Exception;
    }

    public static <T> void baseGetRequest(String url, Map<String, String> params, IDataCallBack<T> callback,
                                          IRequestCallBack<T> parser) {
        send(url, params, callback, parser);
    }

    public static <T> void basePostRequest(String url, Map<String, String> params, IDataCallBack<T> callback,
                                           IRequestCallBack<T> parser) {
        send(url, params, callback, parser);
    }

    static <T> void send(String url, Map<String, String> params, IDataCallBack<T> callback, IRequestCallBack<T> parser) {
        Handler main = new Handler(Looper.getMainLooper());
        String body;
        try {
            body = ContentPlatform.getInstance().answer(Uri.parse(url).getPath(), params);
        } catch (ContentPlatform.PlatformException e) {
            main.post(() -> callback.onError(e.code, e.getMessage()));
            return;
        }
        try {
            T result = parser.success(body);
            main.post(() -> callback.onSuccess(result));
        } catch (Exception e) {
            main.post(() -> callback.onError(ERROR_CODE_PARSE, "parse error: " + e.getMessage()));
        }
    }
}
