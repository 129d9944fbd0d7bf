package com.aldazo.aispeaker.xtzs.update;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.aldazo.aispeaker.xtzs.popup.UpdatePop;
import com.aldazo.aispeaker.xtzs.update.download.DownloadStatus;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's own update (check, download, install) as UpdatePop calls it: the update server's
 * record of the newest version (versionCode, versionName, updateContent, forceUpdate and the
 * package's url) is compared with the app's versionCode; the package of a newer version is
 * downloaded into the app's files and handed to the system's installer. Not
 * xtzs.manager.ActivityStateManager, which records whether the screen in front belongs to the
 * set-up flow.
 */
public class ActivityStateManager {
    private static final String TAG = "ActivityStateManager";
    private static final String VERSION_URL = "http://update.example/app/version";
    private static final ActivityStateManager sInstance = new ActivityStateManager();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The last check's record when it is newer than the app, else null.
     */
    private volatile JSONObject mNewVersion;
    private volatile UpdatePop.DownloadProgressListener mListener;

    public interface CheckCallback {
        void onChecked(boolean hasUpdate, boolean readyToInstall, boolean manually, String updateContent,
                       boolean forceUpdate, String versionName, int messageStatus);
    }

    public static ActivityStateManager getInstance() {
        return sInstance;
    }

    /**
     * Answers on the main thread. readyToInstall is true when the new version's package is
     * already downloaded; messageStatus is -1 when the server could not be asked.
     */
    public void checkForUpdate(CheckCallback callback) {
        mClient.newCall(new Request.Builder().url(VERSION_URL).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d(TAG, "checkForUpdate failed -> " + e.getMessage());
                mHandler.post(() -> callback.onChecked(false, false, false, null, false, null, -1));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    JSONObject version = new JSONObject(body.string());
                    Context context = SpeakerApp.getAppContext();
                    int appVersionCode = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 0).versionCode;
                    boolean hasUpdate = version.optInt("versionCode") > appVersionCode;
                    mNewVersion = hasUpdate ? version : null;
                    boolean ready = isReady();
                    mHandler.post(() -> callback.onChecked(hasUpdate, ready, false, version.optString("updateContent"),
                            version.optBoolean("forceUpdate"), version.optString("versionName"), 0));
                } catch (Exception e) {
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    /**
     * Whether the new version's package is downloaded.
     */
    public boolean isReady() {
        return mNewVersion != null && getPackageFile(SpeakerApp.getAppContext()).exists();
    }

    public void setListener(UpdatePop.DownloadProgressListener listener) {
        mListener = listener;
    }

    /**
     * Downloads the new version's package in the background, reporting the percentage done to the
     * listener. The package gets its name only once it is whole.
     */
    public void download(Context context) {
        File file = getPackageFile(context);
        File part = new File(file.getPath() + ".part");
        file.getParentFile().mkdirs();
        DownloadStatus.setDownloading(true);
        mClient.newCall(new Request.Builder().url(mNewVersion.optString("url")).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d(TAG, "download failed -> " + e.getMessage());
                DownloadStatus.setDownloading(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body(); InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(part)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int reported = -1;
                    byte[] buffer = new byte[8192];
                    // The first pass, with nothing read yet, reports 0.
                    for (int n = 0; n >= 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                        done += n;
                        int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        UpdatePop.DownloadProgressListener listener = mListener;
                        if (progress != reported && listener != null) {
                            listener.onProgress(progress);
                            reported = progress;
                        }
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                part.renameTo(file);
                DownloadStatus.setDownloading(false);
            }
        });
    }

    /**
     * Hands the downloaded package to the system's installer. UpdatePop passes no context: the
     * app's is used.
     */
    public void install(Context context) {
        if (context == null) {
            context = SpeakerApp.getAppContext();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                getPackageFile(context)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private File getPackageFile(Context context) {
        return new File(context.getFilesDir(), "update/" + mNewVersion.optString("versionName") + ".apk");
    }
}
