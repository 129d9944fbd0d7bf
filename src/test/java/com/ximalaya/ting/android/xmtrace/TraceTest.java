/*
 * Runs the app's trace path end to end under Robolectric against the shared CollectorServer from
 * XLogUploadTest. setUp publishes a config naming one click on ClickScreen, runs
 * AppInitializer.initTraceConfig and empties EventDatabase, so each test starts with no stored
 * events. One test clicks the woven button and waits for the event to be stored. It then starts
 * tracing, moves the looper clock 6 seconds and checks that the uploaded event carries the
 * config's metaId and attrs. The other stores three events, caps the sample at 2, and checks that
 * the first two are uploaded and only the third stays stored.
 */
package com.ximalaya.ting.android.xmtrace;

import static com.ximalaya.ting.android.xmlogmanager.uploadlog.XLogUploadTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.aldazo.aispeaker.xtzs.utils.AppInitializer;
import com.ximalaya.ting.android.collector.CollectorServer;
import com.ximalaya.ting.android.xmlogmanager.uploadlog.XLogUploadTest;
import com.ximalaya.ting.android.xmtrace.db.EventDatabase;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * Tracing as the app starts it (AppInitializer): the config comes from the config server, a
 * woven click that the config names is stored and uploaded, encrypted, to the collector; an upload
 * removes exactly the rows it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class TraceTest {
    private CollectorServer server;
    private Application app;

    /** A screen whose button click is woven like the app's: the click goes to PluginAgent. */
    public static class ClickScreen extends Activity implements View.OnClickListener {
        /**
         * Describes ClickScreen.onClick(View) as a method-execution join point, the shape a woven
         * onClick passes to its advice.
         */
        private static final JoinPoint.StaticPart CLICK = new Factory("ClickScreen.java", ClickScreen.class)
                .makeSJP("method-execution", new Factory("ClickScreen.java", ClickScreen.class).makeMethodSig("1",
                        "onClick", "ClickScreen", "android.view.View", "view", "", "void"), 1);
        Button button;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            button = new Button(this);
            // The id is borrowed from the wakeword library; its entry name iv_clear_input is the
            // viewId the published config matches.
            button.setId(com.lib.sdk.wakeword.core.R.id.iv_clear_input);
            button.setOnClickListener(this);
            setContentView(button);
        }

        @Override
        public void onClick(View view) {
            // Calls PluginAgent's click advice as woven code would, with the screen as this and
            // target and the clicked view as the argument.
            PluginAgent.aspectOf().onClick(Factory.makeJP(CLICK, this, this, view));
        }
    }

    @Before
    public void setUp() throws Exception {
        server = XLogUploadTest.collector();
        // The page is the screen's canonical name; metaId 9001 and attrs item=clear are what the
        // first test expects in the uploaded event.
        server.publishTraceConfig("v1", "{\"clicks\":[{\"page\":\"" + ClickScreen.class.getCanonicalName()
                + "\",\"viewId\":\"iv_clear_input\",\"name\":\"clearInput\",\"dataId\":3,\"metaId\":9001,"
                + "\"attrs\":{\"item\":\"clear\"}}]}");
        app = RuntimeEnvironment.getApplication();
        // the app's trace set-up, which it runs once the user has agreed to the privacy terms
        AppInitializer.initTraceConfig();
        // Clearing after initialisation drops rows that an earlier test left in the database.
        EventDatabase.getInstance(app).clear();
    }

    @After
    public void tearDown() {
        // TraceSampler is a singleton, so the limit of 2 set in the second test is put back to 0
        // here.
        TraceSampler.getInstance().setSampleLimit(0);
    }

    /** Runs the main looper and moves the clock on, so delayed trace messages run. */
    private static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void configuredClickIsUploadedWithTheConfigsNameAndAttributes() throws Exception {
        // The click must be matched against the server's config, so this waits until that config
        // is cached as trace_config.cfg.
        await(() -> new File(TraceConfig.cacheDir, "trace_config.cfg").exists());
        ClickScreen screen = Robolectric.buildActivity(ClickScreen.class).setup().get();
        screen.button.performClick();
        await(() -> EventDatabase.getInstance(app).queryEvents(10).stream().anyMatch(e -> e.contains("clearInput")));

        TraceManager.getInstance().startTrace();
        // Uploads run from delayed main-looper messages; moving the clock 6 seconds lets them fire
        // without a real wait.
        advance(6);
        await(() -> server.traceEvents.stream().anyMatch(e -> e.contains("clearInput")));

        JSONObject event = new JSONObject(server.traceEvents.stream().filter(e -> e.contains("clearInput")).findFirst().get());
        assertEquals(9001, event.getInt("metaId"));
        assertEquals("clear", event.getJSONObject("props").getString("item"));
        assertTrue(server.traceBatches.get(server.traceBatches.size() - 1).startsWith("{"));
    }

    @Test
    public void uploadDeletesTheRowsItSentAndKeepsTheRest() throws Exception {
        // Stores three click events, oldest first: 7001, 7002 and 7003.
        for (int metaId = 7001; metaId <= 7003; metaId++) {
            new TraceManager.TraceBuilder().sendClick(metaId).send();
        }
        await(() -> EventDatabase.getInstance(app).count() == 3);
        // With a limit of 2, one upload takes the two oldest rows and must leave 7003.
        TraceSampler.getInstance().setSampleLimit(2);

        TraceManager.getInstance().startTrace();
        advance(6);
        await(() -> server.traceEvents.size() >= 2);

        // The delete can finish after the upload is seen, so this waits: 3 stored minus 2 sent
        // leaves 1.
        await(() -> EventDatabase.getInstance(app).count() == 1);
        List<String> left = EventDatabase.getInstance(app).queryEvents(10);
        assertTrue(left.get(0), left.get(0).contains("\"metaId\":7003"));
        assertTrue(server.traceEvents.get(0).contains("\"metaId\":7001"));
        assertTrue(server.traceEvents.get(1).contains("\"metaId\":7002"));
    }
}
