/*
 * Compresses the current log file and uploads the archive to Tencent COS. startUpload sends an
 * intent to this service. onHandleIntent checks the log flag and the network, then zips the file
 * named in Constant into the log directory. getSign next asks the backend for an upload signature,
 * and on success uploadTecent puts the archive asynchronously. The callbacks handle cleanup: a
 * successful upload deletes the whole log directory, while a failure deletes only the archive and
 * reports the error.
 */
package com.sdk.orion.lib.log.upload;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sdk.orion.callback.SignCallBack;
import com.sdk.orion.lib.log.upload.reporter.LogErrorReporter;
import com.sdk.orion.lib.log.upload.utils.LogFileUtil;
import com.sdk.orion.lib.log.upload.utils.TimeUtils;
import com.sdk.orion.lib.log.upload.utils.ZipjUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.PublicMethod;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSConfig;
import com.tencent.cos.common.COSEndPoint;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;

public class UploadService extends IntentService {
    private static final String TAG = UploadService.class.getSimpleName();
    private static final String KEY_FROM = "FROM";
    public static final int MSG_WHAT = 344;
    public static final int UPLOAD_DELAY = 5 * 60 * 1000;//five minutes

    /**
     * Static initializers run in text order, so the block below sets the endpoint before
     * sCosClient is built.
     */
    private static COSConfig sConfig = new COSConfig();

    static {
        sConfig.setEndPoint(COSEndPoint.COS_TJ);
    }

    /**
     * Created when the class is first loaded, using whatever context LogUploadManager returns at
     * that moment.
     */
    private static COSClient sCosClient = new COSClient(LogUploadManager.getInstance().getContext(),
            TencentCloudConfig.APP_ID, sConfig, null);

    public UploadService() {
        super(TAG);
    }


    private String getCompressFileName() {
        AppMethodBeat.i(68530);
        //每次压缩后的名字必须唯一,采用设备ID+时间戳
        String deviceId = PublicMethod.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) deviceId = "mobile_device_id";
        // The millisecond timestamp keeps names distinct between runs. With no device id, the name
        // looks like upload_android_app_mobile_device_id_<yyyy-MM-dd_HH_mm_ss_SSS>.zip.
        String targetFileName = String.format("upload_android_app_%s_%s.zip",
                deviceId, TimeUtils.getFormattedTime("yyyy-MM-dd_HH_mm_ss_SSS"));
        AppMethodBeat.o(68530);
        return targetFileName;
    }

    private void getSign(String deviceId, final String fileName, final String filePath) {
        AppMethodBeat.i(68524);
        // This path goes with the signature request. It names the same client id, day and device
        // folder that getRemotePath builds for the upload, prefixed by the app id and the bucket.
        String pathFromCos = String.format("/%s/%s/androidclient/%s/%s/%s", TencentCloudConfig.APP_ID,
                TencentCloudConfig.BUCKET, LogUploadManager.getInstance().
                        getOvsClientId(), TimeUtils.getFormattedTime("yyyy-MM-dd"), deviceId);
        // The upload goes on only from onSucceed. onFailed removes the archive, so it is not left
        // in the log directory.
        OrionClient.getInstance().getUploadSign(new SignCallBack() {
            @Override
            public void onSucceed(Object sign) {
                AppMethodBeat.i(68072);
                uploadTecent((String) sign, fileName, filePath);
                AppMethodBeat.o(68072);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(68074);
                GrabLogUtils.write("UploadService UploadService getSign errcode = " + errorCode + " onError: msg =  " + errorMessage);//上传sign失败了
                LogFileUtil.deleteFile(filePath);
                LogErrorReporter.report("", "failed", "getSign Error, " + errorMessage);
                AppMethodBeat.o(68074);
            }
        }, pathFromCos);
        AppMethodBeat.o(68524);
    }

    public static void startUpload(Context context, String form) {
        AppMethodBeat.i(68516);
        try {
            Intent intent = new Intent(context, UploadService.class);
            intent.putExtra(KEY_FROM, form);
            // startService can throw, for example when the platform refuses to start a service
            // from the background. In that case the exception is printed and no upload happens.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(68516);
    }


    private void uploadTecent(final String sign, final String fileName, final String srcPath) {
        AppMethodBeat.i(68528);
        String remotePath = TencentCloudConfig.getRemotePath();
        // getRemotePath ends with a separator, so appending the archive name gives the full object
        // key.
        remotePath += fileName;
        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket(TencentCloudConfig.BUCKET);
        putObjectRequest.setCosPath(remotePath);
        putObjectRequest.setSrcPath(srcPath);
        putObjectRequest.setSign(sign);
        IUploadTaskListener uploadTaskListener = new IUploadTaskListener() {
            @Override
            public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                AppMethodBeat.i(68143);
                PutObjectResult result = (PutObjectResult) cosResult;
                if (result != null) {
                    String resultPrint = " 上传结果： ret=" + result.code + "; msg =" + result.msg + "\n";
                    GrabLogUtils.write("UploadService UploadService: " + resultPrint + "");
                }
                // After a successful upload the whole log directory is removed, including the
                // archive and the current log file.
                LogFileUtil.deleteDir(new File(LogUploadManager.getInstance().getLogDir()));
                GrabLogUtils.write("systemMsg: " + LogUploadManager.getInstance().getLogSystemMsg());
                AppMethodBeat.o(68143);
            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                AppMethodBeat.i(68150);
                // srcPath here is the archive, so only the zip is removed and the plain log files
                // stay.
                LogFileUtil.deleteFile(srcPath);
                LogErrorReporter.report(sign, "failed", cosResult.msg);
                GrabLogUtils.write("UploadService ret =" + cosResult.code + "; msg =" + cosResult.msg);
                //上传服务失败
                AppMethodBeat.o(68150);
            }


            @Override
            public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                AppMethodBeat.i(68154);
                // A cancelled upload is only reported, and the archive is left on disk.
                LogErrorReporter.report(sign, "cancel", cosResult.msg);
                AppMethodBeat.o(68154);
            }

            @Override
            public void onProgress(COSRequest cosRequest, long current, long total) {
            }
        };
        putObjectRequest.setListener(uploadTaskListener);
        sCosClient.putObjectAsyn(putObjectRequest);
        AppMethodBeat.o(68528);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        AppMethodBeat.i(68521);
        // Runs on the service's worker thread, one intent at a time. A disabled log stops here
        // before any file is touched.
        if (!Constant.isLogEnable()) {
            AppMethodBeat.o(68521);
            return;
        }
        String targetPath = "";
        try {
            File f = new File(Constant.getLogFilePath());
            String srcPath = f.getAbsolutePath();
            //清理除当前正在打印日志之外的所有文件
            LogFileUtil.deleteOtherFile(f.getName(), LogUploadManager.getInstance().getLogDir());
            // When the log directory came from the cache directory rather than the default path,
            // the parent folder of the default path is removed.
            if (!LogUploadManager.getInstance().getLogDir().equals(LogUploadManager.LOG_PATH_DEFAULT)) {
                File file = new File("/sdcard/xiaobao");
                LogFileUtil.deleteDirectory(file);
            }
           //过了5分钟检查用户是否关闭日志
            if (!Constant.isLogEnable()) {
                LogErrorReporter.report("", "cancel", "logEnable = false");
                AppMethodBeat.o(68521);
                return;
            }

            // Uploads go out only on Wi-Fi unless 4G upload was enabled through LogUploadManager.
            if (!LogUploadManager.getInstance().isEnable4gUpload() && !NetUtil.isWifiNetWork(LogUploadManager.getInstance().getContext())) {
                GrabLogUtils.write("UploadService not wifi connect");
                LogErrorReporter.report("", "cancel", "not wifi connect");
                AppMethodBeat.o(68521);
                return;
            }

            String compressFileName = getCompressFileName();
            targetPath = new File(LogUploadManager.getInstance().getLogDir(), compressFileName).getAbsolutePath();

            String deviceId = PublicMethod.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "mobile_device_id";
            }
            ZipjUtils.compressZip4j(srcPath, targetPath, deviceId);
            getSign(deviceId, compressFileName, targetPath);
        } catch (Exception e) {
            // targetPath is still empty if the failure came before the archive path was built.
            // Otherwise the archive file is deleted so no stale zip remains.
            LogFileUtil.deleteFile(targetPath);
            e.printStackTrace();
        }
        AppMethodBeat.o(68521);
    }
}
