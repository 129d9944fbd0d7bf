/*
 * Robolectric tests of the log upload path. When the app goes to the foreground or the background,
 * UploadService is started; the tests run it by hand through onHandleIntent. setUp writes one
 * known line to the log file so the upload has something to zip. The first test waits out the
 * foreground delay. It then polls the storage folder from COSClient.bucketDir for the zip, opens
 * the zip with the device id as the password, and compares the log. The second test puts the
 * network on mobile with 4G uploads off. It checks that a cancel is reported under InfocLog and
 * that the log file remains.
 */
package com.sdk.orion.lib.log.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.TextUtils;

import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.PublicMethod;
import com.tencent.cos.COSClient;

import net.lingala.zip4j.core.ZipFile;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
// UploadService builds its storage client once, with the context of the first run: the upload runs first
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LogUploadTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        // FileWriter truncates the file, so each test starts with exactly one line in the log.
        app = RuntimeEnvironment.getApplication();
        // SpeakerApp has configured the manager
        try (FileWriter w = new FileWriter(Constant.getLogFilePath())) {
            w.write("speaker log line\n");
        }
    }

    /** Runs the upload service the way Android runs a started IntentService. */
    private void runStartedService() {
        // getNextStartedService removes the intent from the queue, so each start is seen once. The
        // intent must name UploadService.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the upload service was not started", started);
        assertEquals(UploadService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service's work on its own. So the service is created,
        // onHandleIntent is called on the test thread, and the main looper is drained for anything
        // it posted.
        UploadService service = Robolectric.buildService(UploadService.class, started).create().get();
        service.onHandleIntent(started);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first file whose name ends with suffix. Returns null when dir
     * cannot be listed or nothing matches.
     */
    private static File find(File dir, String suffix) {
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File f : files) {
            File found = f.isDirectory() ? find(f, suffix) : (f.getName().endsWith(suffix) ? f : null);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aLogUploadStartedByTheAppReachesTheStorageAsAZipOfTheLog() throws Exception {
        // the app comes to the foreground (SpeakerApp's AppStateTracker)
        Robolectric.buildActivity(Activity.class).setup();
        // Four minutes of looper time must not start the upload, and the fifth minute must start
        // it. So the delay lies between four and five minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNull("started before the delay", shadowOf(app).peekNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        runStartedService();

        File bucket = COSClient.bucketDir(app, TencentCloudConfig.BUCKET);
        File zip = null;
        // The upload finishes on another thread. The loop waits up to 100 × 50 ms = 5 s for a zip
        // in the bucket and an empty log directory.
        for (int i = 0; i < 100 && (zip == null || new File(LogUploadManager.getInstance().getLogDir()).list().length > 0); i++) {
            Thread.sleep(50);
            zip = find(bucket, ".zip");
        }
        assertNotNull("nothing reached the storage", zip);
        // The stored path must contain the androidclient folder and the client id segment as
        // configured.
        assertTrue(zip.getPath().contains("/androidclient/YOUR_OVS_CLIENT_ID/"));
        File out = new File(app.getCacheDir(), "unzipped");
        ZipFile zipFile = new ZipFile(zip);
        // the zip's password is the device id, as UploadService falls back to it
        String deviceId = TextUtils.isEmpty(PublicMethod.getDeviceId()) ? "mobile_device_id" : PublicMethod.getDeviceId();
        // zip4j needs the password before extractAll can read the encrypted entries.
        zipFile.setPassword(deviceId.toCharArray());
        zipFile.extractAll(out.getPath());
        File log = find(out, ".log");
        // The extracted log must match the line setUp wrote, read as UTF-8.
        assertEquals("speaker log line\n", new String(Files.readAllBytes(log.toPath()), "UTF-8"));
        // after a successful upload the zip and the uploaded log are gone from the log directory
        assertNull(find(new File(LogUploadManager.getInstance().getLogDir()), ".zip"));
    }

    @Test
    public void offWifiTheUploadIsCancelledAndReportedUnless4gIsAllowed() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network becomes a connected mobile network, so no wifi is seen.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        LogUploadManager.getInstance().setEnable4gUpload(false);
        // the app goes to the background: the upload starts at once
        Robolectric.buildActivity(Activity.class).setup().pause();
        // 100 ms of looper time lets the immediate start happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        runStartedService();

        boolean reported = false;
        // Scans the InfocLog entries for an error report that names a cancel result and the
        // not-wifi message. One matching entry is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InfocLog")) {
            reported |= item.msg.startsWith("xy_m_log_errorReport") && item.msg.contains("upload_result=cancel")
                    && item.msg.contains("upload_msg=not wifi connect");
        }
        assertTrue("the cancel was not reported", reported);
        // The log file is still present after the cancel.
        assertTrue("the log is kept for a later upload", new File(Constant.getLogFilePath()).exists());
    }
}
