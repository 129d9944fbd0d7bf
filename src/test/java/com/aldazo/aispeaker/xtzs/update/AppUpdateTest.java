/*
 * Robolectric tests for the app-update flow started from HomeActivity. The collector server from
 * XLogUploadTest publishes a version. runAndOpenHome resets SpeakerApp.hasCheckedUpdate and builds
 * a fresh HomeActivity, so each call acts as a new run. The download runs off the main thread, so
 * the tests poll with XLogUploadTest.await and idle() until a dialog, a file or a started activity
 * appears. The package is downloaded on one run, and on the next run it is offered for install
 * through a content URI.
 */
package com.aldazo.aispeaker.xtzs.update;

import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.ui.home.HomeActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost;
import com.aldazo.aispeaker.xtzs.update.download.DownloadStatus;
import com.ximalaya.ting.android.collector.CollectorServer;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.XLogUploadTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The app's update as a run starts it: the first home screen asks the update server (the collector
 * stand-in) for the newest version, offers a newer one, downloads its package into the app's files
 * and, on the next run, hands it to the system's installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private final ContentTestHost host = new ContentTestHost();
    /**
     * The server answers version checks and serves the package, with the version set by
     * publishAppVersion.
     */
    private CollectorServer server;
    /**
     * Holds the current run's home screen; it is replaced on each runAndOpenHome and destroyed in
     * tearDown.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        host.setUp();
        host.bindSpeaker("SN-LIVING", "客厅音箱");
        server = XLogUploadTest.collector();
    }

    @After
    public void tearDown() {
        // Clears the published version so later tests start with no update to offer.
        server.publishAppVersion(null);
        controller.destroy();
    }

    /** A new run of the app opens its home screen, which checks for an update after its first frames. */
    private void runAndOpenHome() {
        // Destroys the previous run's activity before starting the next one.
        if (controller != null) {
            controller.destroy();
        }
        // The flag records that this process has already checked for an update; it is cleared so
        // the new run checks again.
        SpeakerApp.hasCheckedUpdate = false;
        controller = Robolectric.buildActivity(HomeActivity.class, HomeActivity.getStartIntent(host.app)).setup();
        // Advances the main looper by 100 ms so the home screen's first frames pass and the
        // delayed update check is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Dialog awaitDialog(Dialog shown) throws Exception {
        // Polls, draining the main looper each time, until the newest dialog differs from the one
        // passed in and is showing; passing null accepts any dialog.
        XLogUploadTest.await(() -> {
            idle();
            return ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        server.publishAppVersion("2.1.8");
        runAndOpenHome();
        Dialog offer = awaitDialog(null);
        assertEquals("发现新版本 V2.1.8", text(offer, R.id.tv_dialog_title));
        assertEquals("音箱配网更快，修复已知问题", text(offer, R.id.tv_dialog_message));
        assertEquals("立即升级", text(offer, R.id.tv_dialog_right));

        // Accepting the offer starts the download into files/update/2.1.8.apk.
        click(offer.findViewById(R.id.tv_dialog_right));
        File apk = new File(host.app.getFilesDir(), "update/2.1.8.apk");
        // The file can exist before the download ends, so the wait also requires DownloadStatus to
        // report no download in progress.
        XLogUploadTest.await(() -> apk.exists() && !DownloadStatus.isDownloading());
        // The saved bytes must equal the resource the server serves for 2.1.8.
        byte[] served = getClass().getResourceAsStream("/update/2.1.8.apk").readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

        runAndOpenHome();
        // The previous offer is passed in so the wait skips it and returns the install dialog of
        // the new run.
        Dialog install = awaitDialog(offer);
        assertEquals("下载完成 V2.1.8", text(install, R.id.tv_dialog_title));
        assertEquals("立即安装", text(install, R.id.tv_dialog_right));
        click(install.findViewById(R.id.tv_dialog_right));
        XLogUploadTest.await(() -> shadowOf(host.app).peekNextStartedActivity() != null);
        Intent installer = shadowOf(host.app).getNextStartedActivity();
        // The installer is asked to view the package through the file provider's content URI, with
        // the Android package archive MIME type.
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content://com.aldazo.aispeaker.app.fileprovider/update/2.1.8.apk", installer.getData().toString());
    }

    @Test
    public void theSameVersionOffersNothing() throws Exception {
        server.publishAppVersion("2.1.7");
        runAndOpenHome();
        // For 2 s, every 50 ms, drains the main looper and checks that no dialog was ever created,
        // so a late answer from the server can't slip past.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            idle();
            assertNull(ShadowDialog.getLatestDialog());
            Thread.sleep(50);
        }
    }
}
