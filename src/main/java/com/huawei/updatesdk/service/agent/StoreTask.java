/*
 * Posts a TaskRequest's body as UTF-8 to its URL and packs the HTTP status and the UTF-8 response
 * text into a ResponseBean. execute() does the whole exchange on the calling thread. When the
 * object runs as an AsyncTask, doInBackground calls the same method off the main thread, and
 * onPostExecute passes the request and the result to the TaskCallback on the main thread. Any
 * exception turns into response code -1.
 */
package com.huawei.updatesdk.service.agent;

import android.os.AsyncTask;

import com.huawei.updatesdk.support.framework.network.bean.ResponseBean;
import com.huawei.updatesdk.support.framework.network.bean.TaskCallback;
import com.huawei.updatesdk.support.framework.network.bean.TaskRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 执行一个应用市场请求：同步 execute() 或在线程池中执行，结果交给 TaskCallback
 */
public class StoreTask extends AsyncTask<Void, Void, ResponseBean> {
    private final TaskRequest request;
    private final TaskCallback callback;

    public StoreTask(TaskRequest request, TaskCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    /**
     * Blocks for the whole exchange. If anything throws, the catch sets code -1 and setBody is
     * never reached, so the bean carries no body text.
     */
    public ResponseBean execute() {
        ResponseBean response = new ResponseBean();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            response.setResponseCode(code);
            // A status of 400 or above reads the error stream, so a 404 still yields the server's
            // error text as the body.
            try (InputStream in = code >= HttpURLConnection.HTTP_BAD_REQUEST
                    ? connection.getErrorStream() : connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                // getErrorStream can be null when the server sent no data. The loop then never
                // runs, the body is an empty string, and try-with-resources skips closing the null
                // stream. Reading stops when read returns -1 at end of stream.
                for (int n; in != null && (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                response.setBody(new String(buffer.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // This replaces any status already recorded, so a failure while reading the body of a
            // 200 reply still reports -1.
            response.setResponseCode(-1);
        }
        return response;
    }

    @Override
    protected ResponseBean doInBackground(Void... voids) {
        return execute();
    }

    @Override
    protected void onPostExecute(ResponseBean responseBean) {
        // With no callback, the result is simply dropped.
        if (callback != null) {
            callback.onCompleted(request, responseBean);
        }
    }
}
