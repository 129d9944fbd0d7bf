/*
 * Drives the child mode page against the speaker backend that ContentTestHost stands up, with one
 * speaker bound in setUp before each test. The test turns the switch on and checks three things:
 * the switch, the state label, and both the speaker's reported mode and the flag stored under the
 * current speaker's serial. It then reopens the link and expects the switch to start checked, and
 * turns it off again to check both places return to off.
 */
package com.aldazo.aispeaker.xtzs.ui.modechild;

import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.click;
import static com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Switch;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.ContentTestHost;
import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The child mode page (reached by ovs://childmode and from an album in child mode): the switch
 * sets the speaker's child mode, and the app remembers it for the speaker.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildModeTest {
    private final ContentTestHost host = new ContentTestHost();

    @Before
    public void setUp() {
        host.setUp();
        host.bindSpeaker("SN-LIVING", "客厅音箱");
    }

    /**
     * Reads the mode as the speaker side reports it through ContentTestHost.answer, so the check
     * does not rest on the page's own view; in the asserts below 1 means on and 0 means off.
     */
    private static int speakerChildMode() {
        ChildModeBean bean = ContentTestHost.answer(OrionClient.getInstance()::getChildModeXY);
        return bean.getChildMode();
    }

    @Test
    public void turnsChildModeOnAndOff() {
        Activity page = host.openLink("ovs://childmode?source=我页");
        Switch sw = page.findViewById(R.id.sw_child_mode);
        assertFalse(sw.isChecked());
        assertEquals(page.getString(R.string.child_mode_off), text(page.getWindow().getDecorView(), R.id.tv_child_mode_state));

        click(sw);
        assertTrue(sw.isChecked());
        assertEquals(1, speakerChildMode());
        assertEquals(page.getString(R.string.child_mode_on), text(page.getWindow().getDecorView(), R.id.tv_child_mode_state));
        assertTrue(Constant.getChildModel(Constant.getSpeakerSn()));

        // Finishing the page and opening the link again shows the switch state is restored from
        // what was saved for this speaker, not kept by the old page instance.
        page.finish();
        Activity again = host.openLink("ovs://childmode?source=我页");
        Switch sw2 = again.findViewById(R.id.sw_child_mode);
        assertTrue(sw2.isChecked());
        click(sw2);
        assertEquals(0, speakerChildMode());
        assertFalse(Constant.getChildModel(Constant.getSpeakerSn()));
    }
}
