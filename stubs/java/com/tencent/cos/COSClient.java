// Stand-in for the Tencent COS (cloud object storage) SDK, outside code that no registry serves: the storage
// service itself is replaced by a folder of the app (files/cos/<bucket>/<cos path>), where each upload stores
// the bytes it is sent. A request without a sign or without a source file fails as the service would refuse it.
package com.tencent.cos;

import android.content.Context;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSClient {

    private final Context mContext;
    private final String mAppId;
    private final COSConfig mConfig;

    public COSClient(Context context, String appId, COSConfig config, String persistenceId) {
        mContext = context;
        mAppId = appId;
        mConfig = config;
    }

    /** The folder that holds a bucket's objects. */
    public static File bucketDir(Context context, String bucket) {
        return new File(new File(context.getFilesDir(), "cos"), bucket);
    }

    /** Uploads on a worker thread; the request's listener hears the outcome there. */
    public void putObjectAsyn(final PutObjectRequest request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PutObjectResult result = putObject(request);
                if (request.getListener() == null) {
                    return;
                }
                if (result.code == 0) {
                    request.getListener().onSuccess(request, result);
                } else {
                    request.getListener().onFailed(request, result);
                }
            }
        }, "cos-upload").start();
    }

    PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        File src = request.getSrcPath() == null ? null : new File(request.getSrcPath());
        if (request.getSign() == null || request.getSign().isEmpty()) {
            result.code = -96;
            result.msg = "sign is empty";
        } else if (request.getBucket() == null || request.getCosPath() == null) {
            result.code = -97;
            result.msg = "bucket or cos path is empty";
        } else if (src == null || !src.isFile()) {
            result.code = -98;
            result.msg = "source file not found";
        } else {
            File dest = new File(bucketDir(mContext, request.getBucket()), request.getCosPath());
            try {
                dest.getParentFile().mkdirs();
                copy(src, dest);
                long total = src.length();
                if (request.getListener() != null) {
                    request.getListener().onProgress(request, total, total);
                }
                result.code = 0;
                result.msg = "SUCCESS";
                result.access_url = "cos://" + mAppId + "/" + request.getBucket() + request.getCosPath();
            } catch (IOException e) {
                result.code = -99;
                result.msg = e.getMessage();
            }
        }
        return result;
    }

    private static void copy(File src, File dest) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
