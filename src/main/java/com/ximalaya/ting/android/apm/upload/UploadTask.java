/*
 * Runs one upload of a local file. It first posts the file size, expected block count, session id
 * and device/app config to a token endpoint. It then hands the returned token, server IP and
 * upload key to BlockedFile for the block upload and merge. run calls uploadInterval, whose
 * failures come back as an UploadResult with a message, and reports the outcome to the listener if
 * one is set.
 */
package com.ximalaya.ting.android.apm.upload;

import android.text.TextUtils;

import com.ximalaya.ting.android.apm.constants.UrlConstants;
import com.ximalaya.ting.android.apm.data.ApmInitConfig;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class UploadTask implements Runnable {
    private File mFile;
    private OkHttpClient mOkHttpClient;
    private ApmInitConfig mApmInitConfig;
    private boolean isForceUpload;
    /**
     * Read once at the end of run, so setListener must be called before the task runs for the
     * outcome to be delivered.
     */
    private UploadResultListener mListener;
    /**
     * Sent as a header in normal mode and checked against the server's value. After the token
     * request it is replaced by the server's key.
     */
    private String uploadKey;
    private static final String TAG = "UploadTask";
    private static final String APM_LOCK_FILE_NAME = "xm_apm_lock";

    public UploadTask(OkHttpClient okHttpClient, String uploadKey, boolean isForceUpload, File file, ApmInitConfig apmInitConfig) {
        mOkHttpClient = okHttpClient;
        mFile = file;
        mApmInitConfig = apmInitConfig;
        this.uploadKey = uploadKey;
        this.isForceUpload = isForceUpload;
    }


    /**
     * Builds the JSON body of the token request. A null file or config gives an empty string, and
     * a failing put keeps the fields added before it.
     */
    private String buildRequestParam(File file, ApmInitConfig apmInitConfig) {
        AppMethodBeat.i(5356);
        if (file == null || apmInitConfig == null) {
            AppMethodBeat.o(5356);
            return "";
        }
        long fileSize = file.length();//字节
        // Counts one more than the full blocks. 1,000,000 bytes gives 1,512,000 / 512,000 = 2,
        // while 1,024,000 bytes gives 3, matching the empty last block Block produces for exact
        // multiples. An empty file gives 1.
        long blockCount = (fileSize + Block.BLOCK_SIZE) / Block.BLOCK_SIZE;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fileSize", fileSize);
            jsonObject.put("blockCount", blockCount);
            jsonObject.put("sessionId", XmLogger.getSessionId());
            JSONObject config = new JSONObject();
            config.put("appId", apmInitConfig.appId);
            config.put("channel", apmInitConfig.channel);
            config.put("os", apmInitConfig.os);
            config.put("version", apmInitConfig.version);
            config.put("carrierOperator", apmInitConfig.carrierOperator);
            config.put("deviceId", apmInitConfig.deviceId);
            config.put("deviceName", apmInitConfig.deviceName);
            config.put("deviceType", apmInitConfig.deviceType);
            config.put("manufacturer", apmInitConfig.manufacturer);
            config.put("networkMode", apmInitConfig.networkMode);
            // uid is sent only when positive.
            if (apmInitConfig.uid > 0) {
                config.put("uid", apmInitConfig.uid);
            }
            config.put("nsup", apmInitConfig.nsup);
            jsonObject.put("configRequestV2", config);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = jsonObject.toString();
        AppMethodBeat.o(5356);
        return result;
    }

    private UploadResult uploadInterval() {
        AppMethodBeat.i(5354);
        if (mFile == null || !mFile.exists()) {
            UploadResult uploadResult = new UploadResult(false, "file not exist!");
            AppMethodBeat.o(5354);
            return uploadResult;
        }
        // A missing client is replaced by a default OkHttpClient, which BlockedFile then reuses.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        }
        if (mApmInitConfig == null) {
            UploadResult uploadResult = new UploadResult(false, "apm config is null");
            AppMethodBeat.o(5354);
            return uploadResult;
        }
        Request.Builder builder = new Request.Builder();
        // Force mode uses the force token URL without the uploadKey header; normal mode sends the
        // key it was given.
        if (isForceUpload) {
            //强制上报模式
            builder.url(UrlConstants.getForceUploadTokenUrl());
        } else {
            builder.url(UrlConstants.getUploadTokenUrl());
            builder.header("uploadKey", uploadKey);
        }
        builder.post(RequestBody.create(MediaType.get("application/json"), buildRequestParam(mFile, mApmInitConfig)));
        try {
            Response response = mOkHttpClient.newCall(builder.build()).execute();
            if (response == null) {
                UploadResult uploadResult = new UploadResult(false, "obtain token fail!");
                AppMethodBeat.o(5354);
                return uploadResult;
            }
            String body = response.body().string();
            if (TextUtils.isEmpty(body)) {
                UploadResult uploadResult = new UploadResult(false, "obtain token response empty!");
                AppMethodBeat.o(5354);
                return uploadResult;
            }
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("status") && jsonObject.getInt("status") == 200) {
                JSONObject data = jsonObject.getJSONObject("data");
                String token = data.getString("token");
                String responseUploadKey = data.getString("uploadKey");
                String serverIp = data.getString("mermaid_apm_upload_serverIp");
                Logger.i(TAG, "responseUploadKey = " + responseUploadKey + ", mermaid_apm_upload_serverIp = " + serverIp);
                // All three values are required, because BlockedFile sends each as a header on
                // every block and merge request.
                if (TextUtils.isEmpty(token) || TextUtils.isEmpty(serverIp) || TextUtils.isEmpty(responseUploadKey)) {
                    UploadResult uploadResult = new UploadResult(false, "token or serverIp or responseUploadKey is empty");
                    AppMethodBeat.o(5354);
                    return uploadResult;
                }
                // In normal mode the server must echo the same key; in force mode the key the
                // server assigns is adopted.
                if (!isForceUpload) {
                    if (!responseUploadKey.equals(uploadKey)) {
                        UploadResult uploadResult = new UploadResult(false, "uploadKey" + uploadKey + " != responseUploadKey " + responseUploadKey);
                        AppMethodBeat.o(5354);
                        return uploadResult;
                    }
                }
                uploadKey = responseUploadKey;
                try {
                    // The BlockedFile constructor throws IOException when the file no longer
                    // exists. That and any other exception become a failure result below.
                    BlockedFile blockedFile = new BlockedFile(mFile, uploadKey);
                    boolean upload = blockedFile.upload(mOkHttpClient, token, serverIp);
                    blockedFile.close();
                    if (upload) {
                        UploadResult uploadResult = new UploadResult(true, "");
                        AppMethodBeat.o(5354);
                        return uploadResult;
                    } else {
                        UploadResult uploadResult = new UploadResult(false, "file upload failure!");
                        AppMethodBeat.o(5354);
                        return uploadResult;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UploadResult uploadResult = new UploadResult(false, "upload file failure with exception , " + e.getMessage());
                    AppMethodBeat.o(5354);
                    return uploadResult;
                }
            } else {
                // Any response without status 200 fails with the server's msg, or with an empty
                // string when msg is absent.
                String msg = jsonObject.optString("msg");
                UploadResult uploadResult = new UploadResult(false, "get token fail ret != 0 , msg : " + msg);
                AppMethodBeat.o(5354);
                return uploadResult;
            }
        } catch (Exception e) {
            e.printStackTrace();
            UploadResult uploadResult = new UploadResult(false, "obtain token exception : " + e.getMessage());
            AppMethodBeat.o(5354);
            return uploadResult;
        }
    }

    @Override
    public void run() {
        AppMethodBeat.i(5346);
        UploadResult uploadResult = null;
        try {
            uploadResult = uploadInterval();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mListener == null) {
            AppMethodBeat.o(5346);
            return;
        }
        // A null result only follows an exception thrown out of uploadInterval, and it is reported
        // with a generic message.
        if (uploadResult == null) {
            mListener.onError("upload failure");
        } else {
            if (!uploadResult.mSuccess) {
                mListener.onError(uploadResult.mMsg);
            } else {
                mListener.onSuccess();
            }
        }
        AppMethodBeat.o(5346);
    }

    /**
     * Outcome of uploadInterval: mMsg is empty on success and holds the reason on failure.
     */
    private class UploadResult {
        boolean mSuccess;
        String mMsg;

        UploadResult(boolean success, String msg) {
            mSuccess = success;
            mMsg = msg;
        }
    }

    public void setListener(UploadResultListener listener) {
        mListener = listener;
    }

    /**
     * Callback for the task result, invoked on the thread that runs the task.
     */
    public interface UploadResultListener {
        void onSuccess();

        void onError(String msg);
    }
}
