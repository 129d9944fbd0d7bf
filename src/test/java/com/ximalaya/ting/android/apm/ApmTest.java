package com.ximalaya.ting.android.apm;

import static com.ximalaya.ting.android.xmlogmanager.uploadlog.XLogUploadTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import com.ximalaya.ting.android.apm.startup.ApmStartUpModule;
import com.ximalaya.ting.android.apm.startup.StartUpRecord;
import com.ximalaya.ting.android.apm.startup.StartUpUploadItem;
import com.ximalaya.ting.android.collector.CollectorServer;
import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.XLogUploadTest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * APM as the app starts it (SpeakerApp): the module config comes from the config server, the start-up record
 * measures the two start-up screens and its item reaches the log collector; an operator's request
 * for a device's data makes the app zip and upload it in blocks.
 */
@RunWith(RobolectricTestRunner.class)
public class ApmTest {
    private CollectorServer server;

    /** A start-up screen woven like the app's activities: it reports create and focus. */
    public static class SplashScreen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            AppMethodBeat.create(this);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            AppMethodBeat.at(this, hasFocus);
        }
    }

    public static class HomeScreen extends SplashScreen {
    }

    @Before
    public void setUp() throws Exception {
        server = XLogUploadTest.collector();
    }

    @Test
    public void startUpTimesOfTwoScreensReachCollector() throws Exception {
        // the process started 300 ms before the Application's onCreate ended, and has shown no screen yet
        AppMethodBeat.attachBaseContextStartTime = SystemClock.uptimeMillis() - 300;
        AppMethodBeat.applicationOnCreateEndTime = 0;
        StartUpRecord.sFirstActivityName = null;
        // the app's start asked for the module config before the collector was up: the same request again
        ConfigManager.getInstance().updateConfig(XmApm.getInstance().getConfig());
        await(() -> ApmStartUpModule.sModuleConfig != null);

        Robolectric.buildActivity(SplashScreen.class).setup().windowFocusChanged(true);
        SystemClock.sleep(40);
        Robolectric.buildActivity(HomeScreen.class).setup().windowFocusChanged(true);

        StartUpUploadItem item = StartUpRecord.getStartUpUploadItem();
        assertNotNull(item);
        assertEquals(item.getApplicationStartCost() + item.getFirstActivityStartCost()
                + item.getSecondActivityStartCost(), item.getTotalStartCost());
        XmLogger.manualFlushFile();
        await(() -> server.logFiles.stream().anyMatch(f -> f.content.contains("type=apm&&subType=startup")));
        String line = server.logFiles.stream().filter(f -> f.content.contains("type=apm&&subType=startup"))
                .findFirst().get().content;
        JSONObject json = new JSONObject(line.substring(line.indexOf("logStr=") + 7).trim());
        assertEquals(item.getTotalStartCost(), json.getLong("totalStartCost"));
    }

    @Test
    public void requestedFileIsZippedAndUploadedInBlocks() throws Exception {
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash.log");
        try (FileWriter writer = new FileWriter(log)) {
            writer.write("crash at start\n");
        }
        String deviceId = XmApm.getInstance().getConfig().deviceId;
        server.requestedDevices.add(deviceId);
        server.requestedFiles.put(deviceId, log.getAbsolutePath());

        XmApm.getInstance().dumpLogFile(null, false);
        await(() -> !server.apmUploads.isEmpty());

        byte[] dump = server.apmUploads.values().iterator().next();
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(dump));
        boolean found = false;
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            found |= entry.getName().equals("other.zip");
        }
        assertTrue(found);
    }
}
