/*
 * Uploads a file in 512,000-byte blocks, then asks the server to merge them. upload pulls blocks
 * in order through nextBlock and sends each with uploadBlock, using the token, server IP and
 * upload key headers. Each accepted block's returned blockId goes into md5List, and after the last
 * block the comma-joined ids are posted to the merge URL. All network calls are synchronous, and
 * the caller closes the source with close afterwards.
 */
package com.ximalaya.ting.android.apm.upload;

import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.ximalaya.ting.android.apm.constants.UrlConstants;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONObject;

class BlockedFile {
    /**
     * A single buffered source over the file; each nextBlock call consumes the next slice, so
     * blocks are read and uploaded strictly in order.
     */
    private final BufferedSource mInput;
    private static final String UPLOAD_KEY = "uploadKey";
    private String uploadKey;
    /**
     * Block ids in upload order. The merge request lists them in this order, and since upload
     * stops at the first failed block, the list has no gaps.
     */
    private List<String> md5List = new ArrayList<>();
    private static final String HEADER_TOKEN = "mermaid-token";
    private static final String HEADER_SERVER_IP = "x-mermaid-server-ip";
    /**
     * Each block gets at most three attempts: retryCount 0, 1 and 2 send a request, and at 3
     * uploadBlock returns false.
     */
    private static final int MAX_RETRY_COUNT = 3;

    BlockedFile(File file, String uploadKey) throws IOException {
        AppMethodBeat.i(5483);
        if (file == null || !file.exists()) {
            IOException exception = new IOException("file not exist!");
            AppMethodBeat.o(5483);
            throw exception;
        }
        mInput = Okio.buffer(Okio.source(file));
        this.uploadKey = uploadKey;
        AppMethodBeat.o(5483);
    }

    private Request newRequest(Block block, String token, String serverIp) {
        AppMethodBeat.i(5492);
        Request.Builder builder = new Request.Builder();
        builder.addHeader(HEADER_TOKEN, token);
        builder.addHeader(HEADER_SERVER_IP, serverIp);
        builder.addHeader(UPLOAD_KEY, uploadKey);
        builder.url(UrlConstants.getUploadBlockUrl());
        builder.post(RequestBody.create(MediaType.get("application/octet-stream"), block.data()));
        Request request = builder.build();
        AppMethodBeat.o(5492);
        return request;
    }

    @Nullable
    private Block nextBlock() {
        AppMethodBeat.i(5499);
        // A closed source or a failed read yields null, which upload treats as failure.
        if (!mInput.isOpen()) {
            AppMethodBeat.o(5499);
            return null;
        }
        try {
            Block block = new Block(mInput);
            AppMethodBeat.o(5499);
            return block;
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(5499);
        return null;
    }


    private boolean uploadBlock(Block block, OkHttpClient okHttpClient, String token, String serverIp) {
        AppMethodBeat.i(5494);
        if (block == null) {
            AppMethodBeat.o(5494);
            return false;
        }
        // Every failure path below increments retryCount and recurses, so this check is what
        // bounds the recursion.
        if (block.retryCount >= MAX_RETRY_COUNT) {
            AppMethodBeat.o(5494);
            return false;
        }
        Request request = newRequest(block, token, serverIp);
        try {
            Response response = okHttpClient.newCall(request).execute();
            if (response == null) {
                block.retryCount++;
                boolean result = uploadBlock(block, okHttpClient, token, serverIp);
                AppMethodBeat.o(5494);
                return result;
            }
            String body = response.body().string();
            JSONObject jsonObject = new JSONObject(body);
            if (!jsonObject.has("status")) {
                block.retryCount++;
                boolean result = uploadBlock(block, okHttpClient, token, serverIp);
                AppMethodBeat.o(5494);
                return result;
            }
            int status = jsonObject.getInt("status");
            String data = jsonObject.getString("data");
            //299表示内容重复
            if (!((status == 200 || status == Block.BLOCK_DUPLICATE) && !TextUtils.isEmpty(data))) {
                block.retryCount++;
                boolean result = uploadBlock(block, okHttpClient, token, serverIp);
                AppMethodBeat.o(5494);
                return result;
            }
            JSONObject dataObj = new JSONObject(data);
            String blockId = dataObj.getString("blockId");
            if (!TextUtils.isEmpty(blockId)) {
                md5List.add(blockId);
                AppMethodBeat.o(5494);
                return true;
            }
            block.retryCount++;
            boolean result = uploadBlock(block, okHttpClient, token, serverIp);
            AppMethodBeat.o(5494);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        block.retryCount++;
        boolean result = uploadBlock(block, okHttpClient, token, serverIp);
        AppMethodBeat.o(5494);
        return result;
    }

    void close() {
        AppMethodBeat.i(5496);
        try {
            mInput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(5496);
    }

    @WorkerThread
    boolean upload(OkHttpClient client, String token, String serverIp) {
        AppMethodBeat.i(5488);
        if (client == null) {
            // execute() blocks the calling thread, which is why upload must run off the main
            // thread.
            client = new OkHttpClient();
        }
        Block block;
        // Blocks go up one at a time, and the loop ends after the block marked isLastOne is
        // accepted. A null block or a failed upload aborts the whole file.
        do {
            block = nextBlock();
            if (block == null) {
                AppMethodBeat.o(5488);
                return false;
            }
            boolean upload = uploadBlock(block, client, token, serverIp);
            if (!upload) {
                AppMethodBeat.o(5488);
                return false;
            }
        } while (!block.isLastOne);
        //合并分片
        if (md5List.isEmpty()) {
            AppMethodBeat.o(5488);
            return false;
        }
        // Joins ids with commas and no trailing comma, so ids a, b and c become "a,b,c".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < md5List.size(); i++) {
            stringBuilder.append(md5List.get(i));
            if (i != md5List.size() - 1) {
                stringBuilder.append(',');
            }
        }
        String param = stringBuilder.toString();
        if (TextUtils.isEmpty(param)) {
            AppMethodBeat.o(5488);
            return false;
        }
        Request.Builder builder = new Request.Builder();
        builder.addHeader(HEADER_TOKEN, token);
        builder.addHeader(HEADER_SERVER_IP, serverIp);
        builder.addHeader(UPLOAD_KEY, uploadKey);
        builder.url(UrlConstants.getBlockMergeUrl());
        builder.post(RequestBody.create(MediaType.get("text/plain"), param));
        try {
            Response response = client.newCall(builder.build()).execute();
            if (response == null) {
                AppMethodBeat.o(5488);
                return false;
            }
            String body = response.body().string();
            if (TextUtils.isEmpty(body)) {
                AppMethodBeat.o(5488);
                return false;
            }
            JSONObject jsonObject = new JSONObject(body);
            // Only a merge response with status 200 counts as success. An empty body, a missing
            // status, any other status or any exception returns false.
            if (jsonObject.has("status")) {
                int status = jsonObject.getInt("status");
                if (status == 200) {
                    AppMethodBeat.o(5488);
                    return true;
                } else {
                    AppMethodBeat.o(5488);
                    return false;
                }
            } else {
                AppMethodBeat.o(5488);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(5488);
            return false;
        }
    }
}
