// Stand-in for the speaker's side of a video call (a speaker with a screen: a device that cannot be had). It
// answers the call that the cloud (the Orion stand-in) rings it for by joining that call's room in the TRTC
// stand-in with camera and microphone on, calls the phone (a call record in the Orion stand-in and an invitation
// through the IM stand-in), and hangs up by leaving the room.
package device.speaker;

import com.google.gson.JsonObject;
import com.sdk.orion.orion.OrionCloud;
import com.tencent.imsdk.v2.ImCloud;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.List;

public class SpeakerVideoCall {
    /** The call service's app id (the app's and the speaker's). */
    private static final int SDK_APP_ID = 1400324382;
    private static final int INVITE_TIMEOUT_SECS = 60;

    private final String sn;
    private final List<String> others = new ArrayList<>();
    private TRTCCloud cloud;
    private String inviteId;

    public SpeakerVideoCall(String sn) {
        this.sn = sn;
    }

    /** Answers the newest call the cloud rang this speaker for; false when there is none. */
    public boolean answer() {
        JsonObject call = OrionCloud.get().lastCall(sn);
        if (call == null) {
            return false;
        }
        join(call.get("channel").getAsInt());
        return true;
    }

    /**
     * Calls the phone: the cloud opens a call record, the speaker waits in the call's room, and the phone's user
     * (when not null) is invited over IM. Returns the call as the cloud pushes it to the phone.
     */
    public JsonObject call(String phoneUserId) {
        JsonObject call = OrionCloud.get().speakerCall(sn);
        join(call.get("channel").getAsInt());
        if (phoneUserId != null) {
            JsonObject data = new JsonObject();
            data.addProperty("call_type", 2);
            data.addProperty("room_id", call.get("channel").getAsInt());
            data.addProperty("call_record_id", call.get("call_record_id").getAsString());
            data.addProperty("user_name", call.get("caller_name").getAsString());
            inviteId = ImCloud.get().invite(sn, phoneUserId, data.toString(), INVITE_TIMEOUT_SECS);
        }
        return call;
    }

    /** How the phone answered the invitation (accept, reject, timeout, cancel), or null while it is open. */
    public String phoneAnswer() {
        return ImCloud.get().answerOf(inviteId);
    }

    /** Cancels the invitation and leaves the room. */
    public void cancel() {
        ImCloud.get().cancel(inviteId);
        hangUp();
    }

    public void hangUp() {
        if (cloud != null) {
            cloud.exitRoom();
            cloud = null;
        }
        others.clear();
    }

    /** The users in the room with the speaker. */
    public List<String> others() {
        return others;
    }

    private void join(int roomId) {
        hangUp();
        cloud = TRTCCloud.sharedInstance(null).createSubCloud();
        cloud.setListener(new TRTCCloudListener() {
            @Override
            public void onRemoteUserEnterRoom(String userId) {
                others.add(userId);
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                others.remove(userId);
            }
        });
        cloud.enterRoom(new TRTCCloudDef.TRTCParams(SDK_APP_ID, sn, "sig-" + sn, roomId, "", ""),
                TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        cloud.startLocalAudio();
        cloud.startLocalPreview(true, null);
    }
}
