/*
 * Robolectric tests of the speaker remote-control entry points: a command goes through
 * OrionInverseControlManager or XYInverseControlManager, and a Result callback records each answer
 * as a string. Each test starts from OrionTestEnv.init and bindSpeaker. The cloud path answers
 * only after OrionTestEnv.idle drains pending work, while the XY path is read right away and so is
 * expected to answer synchronously. tearDown clears the listener on the SdkEventManager singleton,
 * so a listener set by one test cannot catch events in the next.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionCloud;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.OrionTestEnv;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.SdkEventManager;
import com.sdk.orion.ui.baselibrary.listener.ISdkEventListener;
import com.sdk.orion.ui.baselibrary.listener.bean.AppMessage;
import com.sdk.orion.ui.baselibrary.miniplayer.OrionAction;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InverseControlTest {

    /** What a caller hears back. */
    static class Result implements OrionInverseControlCallback {
        /**
         * Each callback call appends one entry in call order, so index 0 is the first answer.
         * onSuccess stores "code:actionKey" (code 200 with key-1 gives "200:key-1"), onFailed
         * keeps only the code, and onNotSupport adds a fixed marker.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(int code, String actionKey) {
            calls.add(code + ":" + actionKey);
        }

        @Override
        public void onFailed(int code, String errorMessage) {
            calls.add("failed:" + code);
        }

        @Override
        public void onNotSupport() {
            calls.add("not support");
        }
    }

    @After
    public void tearDown() {
        // The manager is a singleton, so without this reset the capturing listener of the XY test
        // would outlive it.
        SdkEventManager.getInstance().setEventListener(null);
    }

    @Test
    public void aCommandChangesTheSpeakerAndTooOldFirmwareOffersTheUpgrade() {
        OrionTestEnv.init();
        SpeakerInfo speaker = OrionTestEnv.bindSpeaker("SN200", OrionSpeakerMode.MODE_NANO_MOBILE);
        // a speaker that has not been upgraded for a while, as the phone and the cloud know it
        speaker.appVersion = "1.8.58";
        Constant.saveTempSpeakerInfo(speaker);
        // ReflectionHelpers reads the private state field of OrionCloud, a JsonObject whose
        // speakers array holds the bound speaker at index 0. Patching it makes the cloud copy
        // match the locally saved speaker.
        JsonObject cloudState = ReflectionHelpers.getField(OrionCloud.get(), "state");
        cloudState.getAsJsonArray("speakers").get(0).getAsJsonObject().addProperty("appVersion", speaker.appVersion);
        // Records host jump URLs so the upgrade button's navigation can be checked at the end.
        List<String> jumps = OrionTestEnv.recordHostJumps();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Slots.InverseControlAction.ActionValue volume = new Slots.InverseControlAction.ActionValue();
        volume.volume = 70;
        Result result = new Result();
        OrionInverseControlManager.inverseControl(activity, "key-1", OrionAction.VOLUME, volume, result);
        OrionTestEnv.idle();
        assertEquals("200:key-1", result.calls.get(0));
        // The success callback alone does not show that the speaker changed, so the media info is
        // fetched again and the stored volume is read back.
        OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
        OrionTestEnv.idle();
        assertEquals(70, OrionMediaPlayerInfoManager.getInstance().getLastMediaPlayInfo().getInfo().getPlayer().getVolume());

        // forward needs firmware 1.8.90
        Result forward = new Result();
        OrionInverseControlManager.inverseControl(activity, "key-2", OrionAction.FORWARD, null, forward);
        OrionTestEnv.idle();
        // Because 1.8.58 is below the required version, the answer comes through onNotSupport
        // rather than onFailed, and a dialog appears over the activity.
        assertEquals("not support", forward.calls.get(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The left button of that dialog carries the upgrade label, and clicking it must send the
        // host to the upgrade check page.
        TextView upgrade = dialog.findViewById(R.id.tv_dialog_left);
        assertEquals(activity.getString(R.string.orion_sdk_click_upgrade), upgrade.getText().toString());
        upgrade.performClick();
        assertEquals("ovs://speakerSetting/checkUpgrade", jumps.get(0));
    }

    @Test
    public void anXySpeakerIsControlledOverTheHostsLongConnection() {
        OrionTestEnv.init();
        OrionTestEnv.bindSpeaker("SN300", OrionSpeakerMode.MODE_XY);
        final List<String> events = new ArrayList<>();
        // Captures every event string the SDK emits and reports the host's MQTT connection as up;
        // getAppMessage is how the SDK asks the host for that state.
        SdkEventManager.getInstance().setEventListener(new ISdkEventListener() {
            @Override
            public void onSdkEvent(String event) {
                events.add(event);
            }

            @Override
            public AppMessage getAppMessage() {
                AppMessage message = new AppMessage();
                message.setMqttConnected(true);
                return message;
            }
        });
        Result result = new Result();
        // The ActionValue holds "7" and "7-2", and the second value becomes track_id in the
        // emitted event.
        XYInverseControlManager.inverseControl(BaseApp.getAppContext(), "key-3", OrionAction.NEXT, OrionAction.NEXT,
                new Slots.InverseControl.ActionValue("7", "7-2"), result);

        assertEquals("200:key-3", result.calls.get(0));
        // The first emitted event is JSON with a cmd field and an action_value object.
        JsonObject event = JsonParser.parseString(events.get(0)).getAsJsonObject();
        assertEquals("next", event.get("cmd").getAsString());
        assertEquals("7-2", event.getAsJsonObject("action_value").get("track_id").getAsString());
    }
}
