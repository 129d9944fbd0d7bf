/*
 * Stand-in for the maker's HTTP client library (com.ximalaya.ting.httpclient), which no registry
 * serves: a request with form fields and file parts, sent synchronously through OkHttp.
 */
package com.ximalaya.ting.httpclient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {
    public static class Builder {
        private final HttpClient client;
        private final String url;
        private final List<Object[]> files = new ArrayList<>();

        Builder(HttpClient client, String url) {
            this.client = client;
            this.url = url;
        }

        /**
         * A file part; a null file name sends the part under its field name.
         */
        public Builder file(String name, String fileName, byte[] content) {
            files.add(new Object[]{name, fileName == null ? name : fileName, content});
            return this;
        }

        public Response post() throws IOException {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object[] part : files) {
                body.addFormDataPart((String) part[0], (String) part[1],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (byte[]) part[2]));
            }
            RequestBody requestBody = files.isEmpty() ? RequestBody.create(null, new byte[0]) : body.build();
            Request request = new Request.Builder().url(url).post(requestBody).build();
            return client.okHttpClient().newCall(request).execute();
        }
    }
}
