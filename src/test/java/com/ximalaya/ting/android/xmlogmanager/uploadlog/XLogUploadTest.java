package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.ximalaya.ting.android.collector.CollectorServer;
import com.ximalaya.ting.android.xmlog.XmLogger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

/**
 * XLog as the app starts it (SpeakerApp, through XmApm.initWithXLog): lines are written to files,
 * uploaded to the collector with the ciphered Global header and deleted once the collector keeps
 * them; sync lines go out at once, gzipped and ciphered.
 */
@RunWith(RobolectricTestRunner.class)
public class XLogUploadTest {
    private static final String DEVICE_ID = "5f3a9c0d2b7e4a18";
    private static CollectorServer sServer;
    private CollectorServer server;

    /**
     * One collector for the whole test run, emptied for each test: the app's HTTP clients keep
     * their connections to it alive between tests.
     */
    public static synchronized CollectorServer collector() throws Exception {
        if (sServer == null) {
            sServer = new CollectorServer();
            sServer.start();
        }
        sServer.logFiles.clear();
        sServer.syncLogs.clear();
        sServer.syncGlobals.clear();
        sServer.traceEvents.clear();
        sServer.apmUploads.clear();
        return sServer;
    }

    @Before
    public void setUp() throws Exception {
        server = collector();
        // the phone's Android id, which the upload header names the device by
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE_ID);
    }

    @Test
    public void loggedLineReachesCollectorAndLocalFileIsDeleted() throws Exception {
        XmLogger.log("play", "start", "{\"trackId\":7}");
        XmLogger.manualFlushFile();
        await(() -> !server.logFiles.isEmpty());

        CollectorServer.LogFile file = server.logFiles.get(0);
        assertTrue(file.content, file.content.contains("type=play&&subType=start&&sId=" + XmLogger.getSessionId()));
        assertTrue(file.content, file.content.endsWith("logStr={\"trackId\":7}\n"));
        JSONObject global = new JSONObject(file.global);
        assertEquals(1005, global.getInt("appId"));
        assertTrue(global.getString("deviceId").length() > 0);
        // the collector kept the file, so the uploader deletes the local copy
        Path tmp = Paths.get(System.getProperty("java.io.tmpdir"));
        await(() -> {
            try (Stream<Path> files = Files.walk(tmp, 8)) {
                return files.noneMatch(p -> p.getFileName().toString().equals(file.name));
            }
        });
    }

    @Test
    public void headerWithChineseTextIsDecodedWholeByCollector() throws Exception {
        ShadowBuild.setModel("小米 9");
        XmLogger.log("play", "start", "{\"trackId\":8}");
        XmLogger.manualFlushFile();
        await(() -> !server.logFiles.isEmpty());

        assertEquals("小米 9", new JSONObject(server.logFiles.get(0).global).getString("deviceType"));
    }

    @Test
    public void syncLineIsCipheredAndDecodedByCollector() throws Exception {
        XmLogger.syncLog("pay", "result", "{\"code\":0}");
        await(() -> !server.syncLogs.isEmpty());

        assertTrue(server.syncLogs.get(0), server.syncLogs.get(0).contains("type=pay&&subType=result"));
        assertTrue(server.syncLogs.get(0).endsWith("logStr={\"code\":0}\n"));
        assertEquals(1005, new JSONObject(server.syncGlobals.get(0)).getInt("appId"));
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
