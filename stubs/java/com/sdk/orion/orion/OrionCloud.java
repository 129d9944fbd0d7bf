// Stand-in for the Orion SDK (outside code): the speaker cloud that OrionClient talks to, run in the app's process.
// It keeps the account's state (speakers and their status, alarms, commands, wake words, calls, smart-home devices,
// ...) as JSON, saved in the app's SharedPreferences, and reads a small catalogue from orion/catalog.json on the
// class path. A device stand-in (the speaker being set up) binds itself through newDeviceCode/bindSpeaker.
package com.sdk.orion.orion;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sdk.orion.bean.SpeakerInfo;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class OrionCloud {

    static final Gson GSON = new Gson();
    /** Device codes stay valid this long. */
    static final long CODE_LIFETIME = 10 * 60 * 1000L;

    private static OrionCloud sInstance;

    final JsonObject state;
    final JsonObject catalog;
    private final Context mContext;

    /** A request the cloud refuses: the code and message go to the caller's failure callback. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private OrionCloud(Context context) {
        mContext = context;
        catalog = JsonParser.parseReader(new InputStreamReader(
                OrionCloud.class.getResourceAsStream("/orion/catalog.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        String saved = context == null ? null : prefs().getString("state", null);
        state = saved != null ? JsonParser.parseString(saved).getAsJsonObject() : new JsonObject();
    }

    /** The cloud of the app whose context OrionClient holds; a new app context loads its own saved state. */
    public static synchronized OrionCloud get() {
        Context context = OrionClient.getOrionContext();
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new OrionCloud(context);
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences("orion_cloud", Context.MODE_PRIVATE);
    }

    /** Saves the state after a change. */
    void save() {
        if (mContext != null) {
            prefs().edit().putString("state", state.toString()).apply();
        }
    }

    int nextId() {
        int id = num(state, "seq", 1000) + 1;
        state.addProperty("seq", id);
        return id;
    }

    // ---- the speakers of the account ----

    /** Issues a one-time device code that a speaker being set up binds with. */
    public synchronized String newDeviceCode() {
        String code = String.valueOf(100000 + nextId() % 900000);
        JsonObject entry = new JsonObject();
        entry.addProperty("expires", System.currentTimeMillis() + CODE_LIFETIME);
        obj(state, "codes").add(code, entry);
        save();
        return code;
    }

    /**
     * Called by the speaker (a device stand-in) once it is online: binds it to the account with the device code it
     * was given. Returns null for an unknown, used or expired code.
     */
    public synchronized SpeakerInfo bindSpeaker(String deviceCode, String sn, String productId, String name) {
        JsonObject entry = deviceCode == null ? null : obj(state, "codes").getAsJsonObject(deviceCode);
        if (entry == null || entry.has("sn") || entry.get("expires").getAsLong() < System.currentTimeMillis()) {
            return null;
        }
        entry.addProperty("sn", sn);
        JsonObject speaker = addSpeaker(sn, productId, name);
        save();
        return GSON.fromJson(speaker, SpeakerInfo.class);
    }

    JsonObject addSpeaker(String sn, String productId, String name) {
        JsonObject speaker = speaker(sn);
        if (speaker == null) {
            speaker = catalog.getAsJsonObject("speaker_defaults").deepCopy();
            speaker.addProperty("speakerId", String.valueOf(nextId()));
            speaker.addProperty("sn", sn);
            speaker.addProperty("osClientId", "os-" + sn);
            arr(state, "speakers").add(speaker);
        }
        speaker.addProperty("productId", productId);
        speaker.addProperty("name", name);
        speaker.addProperty("status", 1);
        if (!state.has("control")) {
            state.addProperty("control", sn);
        }
        return speaker;
    }

    JsonObject speaker(String sn) {
        for (JsonElement e : arr(state, "speakers")) {
            if (e.getAsJsonObject().get("sn").getAsString().equals(sn)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject speakerOrFail(String sn) throws Fail {
        JsonObject speaker = sn == null ? null : speaker(sn);
        if (speaker == null) {
            throw new Fail(40004, "音箱不存在");
        }
        return speaker;
    }

    /** The speaker the phone controls (the last one reported by mobileControlSpeakerUpdate, else the first bound). */
    JsonObject control() throws Fail {
        JsonObject speaker = state.has("control") ? speaker(state.get("control").getAsString()) : null;
        if (speaker == null) {
            throw new Fail(40004, "当前没有绑定音箱");
        }
        return speaker;
    }

    /** The control speaker, which must be online to take a command. */
    JsonObject onlineControl() throws Fail {
        JsonObject speaker = control();
        if (num(speaker, "status", 0) != 1) {
            throw new Fail(40006, "当前音箱已离线");
        }
        return speaker;
    }

    // ---- video calls, the speaker's side (device stand-ins) ----

    /** The speaker's newest call record (call_record_id, channel, state), or null: the call it is rung for. */
    public synchronized JsonObject lastCall(String sn) {
        JsonArray calls = arr(state, "calls");
        for (int i = calls.size() - 1; i >= 0; i--) {
            JsonObject record = calls.get(i).getAsJsonObject();
            if (str(record, "sn").equals(sn)) {
                return record.deepCopy();
            }
        }
        return null;
    }

    /**
     * The speaker calls the phone: a new call record; returns the call as the cloud pushes it to the phone
     * (call_record_id, channel, sigId, token, channel_token, caller_id, caller_name, type), or null for an unknown
     * speaker.
     */
    public synchronized JsonObject speakerCall(String sn) {
        JsonObject speaker = speaker(sn);
        if (speaker == null) {
            return null;
        }
        int id = nextId();
        arr(state, "calls").add(of("call_record_id", String.valueOf(id), "sn", sn, "channel", id, "state", "calling",
                "caller", "speaker", "start", System.currentTimeMillis()));
        save();
        return of("call_record_id", String.valueOf(id), "channel", id, "sigId", "phone-" + id,
                "token", UUID.randomUUID().toString(), "channel_token", UUID.randomUUID().toString(),
                "caller_id", sn, "caller_name", str(speaker, "name"), "type", "video");
    }

    // ---- conversations, the speaker's side (device stand-ins) ----

    /**
     * The speaker answered a voice request: the conversation goes first in its history (the app's conversation
     * history); ttsUrl is where its spoken answer is played from. Returns the conversation's id, or null for an
     * unknown speaker.
     */
    public synchronized String speakerAnswered(String sn, String domain, String request, String answer, String ttsUrl) {
        JsonObject speaker = speaker(sn);
        if (speaker == null) {
            return null;
        }
        String id = String.valueOf(nextId());
        JsonArray history = new JsonArray();
        history.add(of("historyId", id, "createTs", System.currentTimeMillis() / 1000, "needCorrect", true,
                "request", of("text", request, "domain", domain, "intent", domain),
                "response", of("card", of("text", answer), "tts_url", ttsUrl)));
        history.addAll(arr(speaker, "history"));
        speaker.add("history", history);
        save();
        return id;
    }

    // ---- the smart-home link, the speaker's side (device stand-ins) ----

    /** Whether the speaker the phone controls is online: the phone's LAN link to it is up while it is. */
    public synchronized boolean controlOnline() {
        try {
            onlineControl();
            return true;
        } catch (Fail f) {
            return false;
        }
    }

    /**
     * The control speaker signs in to a smart-home platform with the account the phone sent it, as
     * /SmartHome/platformBind does for the phone. Returns null once signed in, else why it was refused.
     */
    public synchronized String speakerPlatformLogin(String platformId, String account, String password) {
        try {
            onlineControl();
            OrionSmartHome.handle(this, "/SmartHome/platformBind",
                    of("platform_id", platformId, "account", account, "password", password));
            save();
            return null;
        } catch (Fail f) {
            return f.getMessage();
        }
    }

    // ---- small JSON helpers ----

    static JsonObject obj(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonObject()) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    static JsonArray arr(JsonObject parent, String key) {
        if (!parent.has(key) || !parent.get(key).isJsonArray()) {
            parent.add(key, new JsonArray());
        }
        return parent.getAsJsonArray(key);
    }

    static int num(JsonObject o, String key, int def) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsInt() : def;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    /** Finds the entry of a list whose key has the given value, or null. */
    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The request body as the cloud receives it: the object serialised to JSON. */
    static JsonObject body(Object request) {
        JsonElement e = request == null ? null : GSON.toJsonTree(request);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonObject of(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }
}
