/*
 * Checks the reporting path into the analytics client wrapper. A ClickReport line must reach
 * KSupportClientWrap starting with the app_version pair and holding the block and function values.
 * SupportWrapper must drop a report whose data or table name is too short.
 */
package com.sdk.orion.ui.baselibrary.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cmcm.support.KSupportClientWrap;
import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportWrapperTest {

    @Test
    public void aClickReportReachesTheAnalyticsSdkUnderTheHostChannel() {
        OrionTestEnv.init();
        ClickReport.report("倍速选择卡片", "1.25");

        List<String> lines = KSupportClientWrap.reported("xy_m_click");
        // The newest line is the one this report produced.
        String line = lines.get(lines.size() - 1);
        assertTrue(line, line.startsWith("app_version=2.1.7&"));
        assertTrue(line, line.contains("block=倍速选择卡片"));
        assertTrue(line, line.contains("function=1.25"));
    }

    @Test
    public void aTableOrDataTooShortToBeRealIsDropped() {
        OrionTestEnv.init();
        Map<String, String> one = new HashMap<>();
        one.put("a", "1");
        // Neither one-pair report is expected to pass. xy_m_short ends with exactly one line,
        // which comes from the two-pair report below, and xy_m stays empty.
        SupportWrapper.report("xy_m_short", one);
        SupportWrapper.report("xy_m", one);

        one.put("id", "2");
        SupportWrapper.report("xy_m_short", one);
        assertEquals(1, KSupportClientWrap.reported("xy_m_short").size());
        assertTrue(KSupportClientWrap.reported("xy_m").isEmpty());
    }
}
