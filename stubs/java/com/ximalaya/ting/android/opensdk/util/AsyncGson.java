// Stand-in for the content platform SDK (outside code): Gson conversion whose result is handed back on a later pass
// of the main loop.
package com.ximalaya.ting.android.opensdk.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public class AsyncGson<T> {

    public interface IResult<T> {
        void postResult(T result);

        void postException(Exception e);
    }

    public void toJson(Object object, IResult<String> result) {
        String json;
        try {
            json = new Gson().toJson(object);
        } catch (Exception e) {
            post(() -> result.postException(e));
            return;
        }
        post(() -> result.postResult(json));
    }

    public void fromJson(String json, Class<T> type, IResult<T> result) {
        T object;
        try {
            object = new Gson().fromJson(json, type);
        } catch (Exception e) {
            post(() -> result.postException(e));
            return;
        }
        post(() -> result.postResult(object));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
