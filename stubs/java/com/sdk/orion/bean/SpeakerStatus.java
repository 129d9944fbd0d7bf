// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.Map;

public class SpeakerStatus {
    private boolean networOk;
    private boolean micOpen;
    private boolean bluetoothOpen;
    public String action;
    public String action_key;
    public ActionInfo action_vod;
    public Map<String,Object> cmd_list;

    public boolean isNetworOk() {
        return networOk;
    }

    public boolean isMicOpen() {
        return micOpen;
    }

    public boolean isBluetoothOpen() {
        return bluetoothOpen;
    }

    public Map<String,Object> getCmd_list() {
        return cmd_list;
    }

    public static class ActionInfo {
        public String track_id;
        public String album_id;
        public String track;
        public String artist;
    }
}
