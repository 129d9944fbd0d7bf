/*
 * Moves data-callback outcomes onto the thread of a given Handler. deliverSuccess and deliverError
 * wrap the outcome in a CallbackRunnable tagged 0 for success or 1 for error, and HandlerExecutor
 * posts it to the handler. When it runs, the runnable calls onSuccess or onError on the callback,
 * or does nothing if the callback is null. The headers given to deliverSuccess are stored in the
 * runnable but not passed to the callback.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import android.os.Handler;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.Executor;

import okhttp3.Headers;

public class DataCallbackDispatcher {
    private final Executor executor;

    /**
     * 回调分发器
     * <p/>
     * 业务数据回调
     */
    public DataCallbackDispatcher(final Handler handler) {
        AppMethodBeat.i(13238);
        // Every delivery goes through handler.post, so callbacks run later on the handler's looper
        // thread and never synchronously in the caller.
        this.executor = new HandlerExecutor(this, handler);
        AppMethodBeat.o(13238);
    }

    public <T> void deliverSuccess(final IDataCallBack<T> dataCallBack, final T result, Headers headers) {
        AppMethodBeat.i(13243);
        this.executor.execute(new CallbackRunnable(0, result, dataCallBack, headers));
        AppMethodBeat.o(13243);
    }

    public <T> void deliverError(final int code, final String message, final IDataCallBack<T> dataCallBack) {
        AppMethodBeat.i(13244);
        this.executor.execute(new CallbackRunnable(1, code, message, null, dataCallBack));
        AppMethodBeat.o(13244);
    }

    /**
     * type selects the branch in run: 0 calls onSuccess with result, 1 calls onError with code and
     * message, and any other value calls nothing.
     */
    private class CallbackRunnable<T> implements Runnable {
        private IDataCallBack<T> callback;
        private int code;
        private Headers headers;
        private String message;
        private T result;
        private int type;

        public CallbackRunnable(int type, int code, String message, T result, IDataCallBack<T> callback) {
            this.type = type;
            this.code = code;
            this.message = message;
            this.callback = callback;
            this.result = result;
        }

        public CallbackRunnable(int type, T result, IDataCallBack<T> callback, Headers headers) {
            this.type = type;
            this.callback = callback;
            this.result = result;
            this.headers = headers;
        }

        @Override
        public void run() {
            AppMethodBeat.i(18068);
            if (this.callback == null) {
                AppMethodBeat.o(18068);
            } else if (this.type == 0) {
                this.callback.onSuccess(this.result);
                AppMethodBeat.o(18068);
            } else {
                if (this.type == 1) {
                    this.callback.onError(this.code, this.message);
                }
                AppMethodBeat.o(18068);
            }
        }
    }
}
