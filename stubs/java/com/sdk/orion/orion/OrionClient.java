// Stand-in for the Orion SDK (outside code): the client of the speaker cloud. Each request goes to the cloud that
// runs in the app's process (OrionCloud), which answers from the account's state; the answer is parsed into the
// callback's type (the callback's type argument, else the bean the method names) and handed over on the main thread.
package com.sdk.orion.orion;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sdk.orion.bean.AppConfigBean;
import com.sdk.orion.bean.AskFreeBean;
import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.bean.BatteryInfo;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandCheckResponse;
import com.sdk.orion.bean.CommandDeleteResponse;
import com.sdk.orion.bean.CommandListBean;
import com.sdk.orion.bean.ConnectedStatus;
import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.bean.MyAlarmBean;
import com.sdk.orion.bean.MyAlarmDelBean;
import com.sdk.orion.bean.MyAlarmDetailBean;
import com.sdk.orion.bean.MyAlarmModifyBean;
import com.sdk.orion.bean.MyAlarmSetBean;
import com.sdk.orion.bean.MyAlarmSimpleSceneDetailBean;
import com.sdk.orion.bean.PackageGetBean;
import com.sdk.orion.bean.ScreenAuthorizationBean;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.bean.SpeakerUpdateInfo;
import com.sdk.orion.bean.SpeedPlayBean;
import com.sdk.orion.bean.UseHelpIBean;
import com.sdk.orion.bean.VideoCallBean;
import com.sdk.orion.bean.VideoRecentlyCallBean;
import com.sdk.orion.bean.WakeUpListBean;
import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.bean.WakeWordCheckBean;
import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.bean.XYOpenPlatform;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.JsonXYFlutterCallback;
import com.sdk.orion.callback.RefreshTokenCallback;
import com.sdk.orion.callback.SignCallBack;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.callback.XYLogoutCallBack;
import com.sdk.orion.callback.XYOpenPlatformCallBack;
import com.sdk.orion.callback.XYRefreshXmlyTokenCallBack;
import com.sdk.orion.callback.XYUploadSelectedSpeakerCallback;
import com.ximalaya.ting.android.opensdk.datatrasfer.ContentPlatform;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static com.sdk.orion.orion.OrionCloud.arr;
import static com.sdk.orion.orion.OrionCloud.body;
import static com.sdk.orion.orion.OrionCloud.find;
import static com.sdk.orion.orion.OrionCloud.num;
import static com.sdk.orion.orion.OrionCloud.obj;
import static com.sdk.orion.orion.OrionCloud.of;
import static com.sdk.orion.orion.OrionCloud.str;

public class OrionClient {

    private static final OrionClient INSTANCE = new OrionClient();
    private static Context sContext;

    /** Work of the cloud for one request: the answer's data, or OrionCloud.Fail. */
    interface Answer {
        JsonElement get(OrionCloud cloud) throws OrionCloud.Fail;
    }

    public static OrionClient getInstance() {
        return INSTANCE;
    }

    public static Context getOrionContext() {
        return sContext;
    }

    /** Hands the SDK the app's context (OrionSdkClient.init); the account's state is kept in its preferences. */
    public OrionClient init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    public void setAppConfig(final AppConfigBean config) {
        run(cloud -> {
            obj(cloud.state, "app").addProperty("app_key", config.getAppKey());
            return null;
        });
    }

    // ---- delivery ----

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Runs the cloud's work for a request and saves the state; returns null after a failure went to onFailed. */
    private static JsonElement run(Answer answer, FailTarget target) {
        OrionCloud cloud = OrionCloud.get();
        synchronized (cloud) {
            try {
                JsonElement data = answer.get(cloud);
                cloud.save();
                return data == null ? new JsonObject() : data;
            } catch (OrionCloud.Fail f) {
                if (target != null) {
                    post(() -> target.onFailed(f.code, f.getMessage()));
                }
                return null;
            }
        }
    }

    private static void run(Answer answer) {
        run(answer, null);
    }

    interface FailTarget {
        void onFailed(int code, String msg);
    }

    /** Answers a JSON callback: the data is parsed into the callback's type argument, else into fallback. */
    @SuppressWarnings("unchecked")
    private static void reply(JsonXYCallback<?> cb, Type fallback, Answer answer) {
        JsonElement data = run(answer, cb::onFailed);
        if (data == null) {
            return;
        }
        Type type = typeOf(cb, fallback);
        Object value = type == String.class
                ? (data.isJsonPrimitive() ? data.getAsString() : data.toString())
                : OrionCloud.GSON.fromJson(data, type);
        post(() -> ((JsonXYCallback<Object>) cb).onSucceed(value));
    }

    private static Type typeOf(Object cb, Type fallback) {
        for (Class<?> c = cb.getClass(); c != null && c != JsonXYCallback.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) s).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
        }
        return fallback;
    }

    private static Type listOf(Class<?> c) {
        return TypeToken.getParameterized(List.class, c).getType();
    }

    private static OrionCloud.Fail fail(int code, String msg) {
        return new OrionCloud.Fail(code, msg);
    }

    // ---- account ----

    /** Registers this phone with the account; the data holds the phone's id. */
    public void mobileRegisterXY(JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            JsonObject user = obj(cloud.state, "user");
            if (!user.has("mobile_id")) {
                user.addProperty("mobile_id", String.valueOf(cloud.nextId()));
            }
            user.addProperty("registered", true);
            return of("mobile_id", str(user, "mobile_id"));
        });
    }

    /** The client secret of this app's account, made on first use. */
    public void getAppClientSecret(JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            JsonObject user = obj(cloud.state, "user");
            if (!user.has("client_secret")) {
                user.addProperty("client_secret", UUID.randomUUID().toString().replace("-", ""));
            }
            return user.get("client_secret");
        });
    }

    public void logout(XYLogoutCallBack cb) {
        if (run(cloud -> {
            obj(cloud.state, "user").addProperty("registered", false);
            return null;
        }, cb::onFailed) != null) {
            post(cb::onResponse);
        }
    }

    private static JsonObject newTokens(OrionCloud cloud) {
        JsonObject user = obj(cloud.state, "user");
        user.addProperty("access_token", UUID.randomUUID().toString());
        user.addProperty("refresh_token", UUID.randomUUID().toString());
        return of("osAccessToken", str(user, "access_token"), "osRefreshToken", str(user, "refresh_token"),
                "osExpiresIn", System.currentTimeMillis() / 1000 + 7200);
    }

    /** New tokens of the account, kept in the SDK's session store (Constant) since the callback carries none. */
    public void refreshToken(RefreshTokenCallback cb) {
        JsonElement data = run(OrionClient::newTokens, cb::onFailed);
        if (data != null) {
            Constant.saveAccessToken(str(data.getAsJsonObject(), "osAccessToken"));
            Constant.saveRefreshToken(str(data.getAsJsonObject(), "osRefreshToken"));
            Constant.saveExpiresIn(data.getAsJsonObject().get("osExpiresIn").getAsLong());
            post(cb::onResponse);
        }
    }

    public void refreshOpenPlatformToken(XYOpenPlatformCallBack cb) {
        JsonElement data = run(OrionClient::newTokens, cb::onFailed);
        if (data != null) {
            XYOpenPlatform.XMResponseBean.ResponseBean.DataBean bean =
                    OrionCloud.GSON.fromJson(data, XYOpenPlatform.XMResponseBean.ResponseBean.DataBean.class);
            post(() -> cb.onResponse(bean));
        }
    }

    /** A new content-platform token of the account (the platform signs its user in). */
    public void refreshThirdToken(int accountType, XYRefreshXmlyTokenCallBack cb) {
        JsonElement data = run(cloud -> {
            Bundle b = ContentPlatform.getInstance().signIn();
            JsonArray list = new JsonArray();
            list.add(of("thirdAccessToken", b.getString("access_token"), "thirdExpiresIn", b.getLong("expires_in"),
                    "thirdUserId", b.getString("uid")));
            return of("list", list);
        }, cb::onFailed);
        if (data != null) {
            XYOpenPlatform.XYRefreshXmlyToken token = OrionCloud.GSON.fromJson(data, XYOpenPlatform.XYRefreshXmlyToken.class);
            post(() -> cb.onResponse(token));
        }
    }

    // ---- speakers ----

    public void getDeviceList(XYDeviceListCallBack cb) {
        JsonElement data = run(cloud -> arr(cloud.state, "speakers"), cb::onFailed);
        if (data != null) {
            List<SpeakerInfo> list = OrionCloud.GSON.fromJson(data, listOf(SpeakerInfo.class));
            post(() -> cb.onResponse(list));
        }
    }

    /** Reports the speaker the phone now controls; later speaker requests go to it. */
    public void mobileControlSpeakerUpdate(SpeakerInfo info, XYUploadSelectedSpeakerCallback cb) {
        if (run(cloud -> {
            cloud.speakerOrFail(info == null ? null : info.sn);
            cloud.state.addProperty("control", info.sn);
            return null;
        }, cb::onFailed) != null) {
            post(cb::onResponse);
        }
    }

    /** Renames a speaker of the account; the name must not be empty. */
    public void updateSpeakerName(String sn, String name, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            JsonObject speaker = cloud.speakerOrFail(sn);
            if (name == null || name.trim().isEmpty()) {
                throw fail(40001, "名称不能为空");
            }
            speaker.addProperty("name", name.trim());
            return of("name", name.trim());
        });
    }

    /** Unbinds a speaker from the account, with its alarms. */
    public void speakerDeleteXY(String osClientId, String sn, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            JsonObject speaker = cloud.speakerOrFail(sn);
            if (osClientId != null && !osClientId.equals(str(speaker, "osClientId"))) {
                throw fail(40004, "音箱不存在");
            }
            arr(cloud.state, "speakers").remove(speaker);
            JsonArray alarms = arr(cloud.state, "alarms");
            for (int i = alarms.size() - 1; i >= 0; i--) {
                if (sn.equals(str(alarms.get(i).getAsJsonObject(), "sn"))) {
                    alarms.remove(i);
                }
            }
            if (sn.equals(str(cloud.state, "control"))) {
                cloud.state.remove("control");
                JsonArray speakers = arr(cloud.state, "speakers");
                if (speakers.size() > 0) {
                    cloud.state.add("control", speakers.get(0).getAsJsonObject().get("sn"));
                }
            }
            return of("sn", sn);
        });
    }

    public void getSpeakerStatus(String sn, JsonXYCallback<SpeakerStatus> cb) {
        getSpeakerStatus(sn, "", cb);
    }

    /** The speaker's status: network, microphone, Bluetooth and what it plays. */
    public void getSpeakerStatus(String sn, String key, JsonXYCallback<SpeakerStatus> cb) {
        reply(cb, SpeakerStatus.class, cloud -> {
            JsonObject s = cloud.speakerOrFail(sn);
            JsonObject status = of("networOk", num(s, "status", 0) == 1, "micOpen", s.get("mic_open"),
                    "bluetoothOpen", s.get("bluetooth_open"), "action", str(s, "action"),
                    "action_key", str(s, "action_key"), "cmd_list", obj(s, "cmd_list"));
            if (s.has("action_vod")) {
                status.add("action_vod", s.get("action_vod"));
            }
            return status;
        });
    }

    public void getBatteryInfo(JsonXYCallback<BatteryInfo> cb) {
        reply(cb, BatteryInfo.class, cloud -> {
            JsonObject s = cloud.control();
            return of("battery_capacity", s.get("battery_capacity"), "battery_status", s.get("battery_status"));
        });
    }

    public void getChildModeXY(JsonXYCallback<ChildModeBean> cb) {
        reply(cb, ChildModeBean.class, cloud -> of("childMode", num(cloud.control(), "child_mode", 0)));
    }

    /** The control speaker's hourly chime: {open, start_hour, end_hour} (off, 8 to 22 until set). */
    public void getHourReport(JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> hourReport(cloud.control()));
    }

    /** Sets the hourly chime of the control speaker (online); hours 0..23, start before end. */
    public void setHourReport(boolean open, int startHour, int endHour, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            if (startHour < 0 || endHour > 23 || startHour >= endHour) {
                throw fail(40001, "开始时间需早于结束时间");
            }
            cloud.onlineControl().add("hour_report", of("open", open, "start_hour", startHour, "end_hour", endHour));
            return hourReport(cloud.control());
        });
    }

    private static JsonObject hourReport(JsonObject speaker) {
        return speaker.has("hour_report") ? speaker.getAsJsonObject("hour_report")
                : of("open", false, "start_hour", 8, "end_hour", 22);
    }

    public void setChildModeXY(int childMode, JsonXYCallback<ChildModeBean> cb) {
        reply(cb, ChildModeBean.class, cloud -> {
            if (childMode != 0 && childMode != 1) {
                throw fail(40001, "参数错误");
            }
            cloud.onlineControl().addProperty("child_mode", childMode);
            return of("childMode", childMode);
        });
    }

    public void setMicStatus(boolean open, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            cloud.onlineControl().addProperty("mic_open", open);
            return of("mic_open", open);
        });
    }

    /** The upgrade notice of the control speaker: empty when its version is the newest. */
    public void getUpdataH5(JsonXYCallback<SpeakerUpdateInfo> cb) {
        reply(cb, SpeakerUpdateInfo.class, cloud -> {
            JsonObject latest = cloud.catalog.getAsJsonObject("latest_version");
            boolean old = compareVersion(str(cloud.control(), "appVersion"), str(latest, "id")) < 0;
            return old ? latest : new JsonObject();
        });
    }

    static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    public void getMediaPlayerInfo(JsonXYCallback<MediaPlayerInfoBean> cb) {
        reply(cb, MediaPlayerInfoBean.class, cloud -> {
            JsonObject s = cloud.control();
            JsonObject player = of("play_mode", num(s, "play_mode", 0), "volume", num(s, "volume", 0),
                    "status", str(s, "action"), "speed", str(s, "speed").isEmpty() ? "100" : str(s, "speed"));
            return of("info", of("player", player, "play_item", obj(s, "play_item")));
        });
    }

    /** A remote-control command for a speaker (the control speaker when deviceId is empty); see speakerAction. */
    public void inverseControlAction(String actionKey, String deviceId, String action, Object actionValue,
                                     JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            JsonObject speaker = deviceId == null || deviceId.isEmpty() ? cloud.onlineControl() : cloud.speakerOrFail(deviceId);
            speakerAction(speaker, actionKey, action, body(actionValue));
            return of("action_key", actionKey);
        });
    }

    public void inverseControl(String action, String cmd, Object value, String actionKey, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            speakerAction(cloud.onlineControl(), actionKey, action, body(value));
            return of("action_key", actionKey);
        });
    }

    /**
     * The speaker's playback model; the content comes from the content platform. A value that names a track
     * (album_id, track_id) plays it; otherwise the action is "1" play, "2" pause, "4" previous, "5" next,
     * "6" volume (value.volume 0..100), "7" play mode (value.play_mode), "8"/"9" 15 s forward/back, "10" collect or
     * uncollect, "13" power off or "24" speed (value.speed).
     */
    private static void speakerAction(JsonObject s, String actionKey, String action, JsonObject value)
            throws OrionCloud.Fail {
        JsonObject item = obj(s, "play_item");
        boolean playing = item.has("track_id");
        if (value.has("track_id")) {
            item = track(value, 0);
            item.addProperty("itemType", num(value, "itemType", 1));
            s.add("play_item", item);
            s.addProperty("action", "1");
        } else if (!playing && Arrays.asList("1", "2", "4", "5", "8", "9", "10").contains(action)) {
            throw fail(40007, "当前没有可播放的内容");
        } else if ("1".equals(action) || "2".equals(action)) {
            s.addProperty("action", action);
        } else if ("4".equals(action) || "5".equals(action)) {
            JsonObject next = track(item, "5".equals(action) ? 1 : -1);
            next.addProperty("itemType", num(item, "itemType", 1));
            s.add("play_item", item = next);
            s.addProperty("action", "1");
        } else if ("6".equals(action) && value.has("volume")) {
            s.addProperty("volume", Math.max(0, Math.min(100, num(value, "volume", 0))));
        } else if ("7".equals(action) && value.has("play_mode")) {
            s.addProperty("play_mode", num(value, "play_mode", 0));
        } else if ("8".equals(action) || "9".equals(action)) {
            item.addProperty("progress", Math.max(0, num(item, "progress", 0) + ("8".equals(action) ? 15 : -15)));
        } else if ("10".equals(action)) {
            item.addProperty("collected", !(item.has("collected") && item.get("collected").getAsBoolean()));
            OrionLibCloud.collect(OrionCloud.get(), item, item.get("collected").getAsBoolean());
        } else if ("13".equals(action)) {
            s.addProperty("status", 0);
            s.addProperty("action", "2");
        } else if ("24".equals(action) && value.has("speed")) {
            s.addProperty("speed", str(value, "speed"));
        } else {
            throw fail(40007, "音箱不支持该操作");
        }
        s.addProperty("action_key", actionKey);
        s.add("action_vod", of("track_id", str(item, "track_id"), "album_id", str(item, "album_id"),
                "track", str(item, "track_title"), "artist", str(item, "artist")));
        s.add("cmd_list", of("play", true, "pause", true, "next", true, "previous", true));
    }

    /**
     * The content platform's description of the track named in value, or of its neighbour (step 1 or -1); a track of
     * an album the account may not play is refused.
     */
    private static JsonObject track(JsonObject value, int step) throws OrionCloud.Fail {
        JsonObject track;
        try {
            ContentPlatform platform = ContentPlatform.getInstance();
            long trackId = Long.parseLong(str(value, "track_id"));
            // A track named without its album (a favourite) is in the album its id begins with.
            long albumId = str(value, "album_id").isEmpty() ? trackId / 1000 : Long.parseLong(str(value, "album_id"));
            if (step == 0 && !platform.mayPlay(albumId)) {
                throw fail(40403, "付费内容，购买后才能收听");
            }
            track = step == 0 ? platform.playTrack(albumId, trackId)
                    : platform.neighbourTrack(trackId, step);
        } catch (NumberFormatException e) {
            track = null;
        }
        if (track == null) {
            throw fail(40404, step == 0 ? "内容不存在" : step > 0 ? "已经是最后一首了" : "已经是第一首了");
        }
        if (!track.has("track_id")) {
            track.add("track_id", track.get("id"));
        }
        if (step == 0) {
            // What the request carried besides the platform's description (singer, cover, ...) stays.
            JsonObject merged = value.deepCopy();
            for (String key : track.keySet()) {
                merged.add(key, track.get(key));
            }
            track = merged;
        }
        if (step != 0) {
            ContentPlatform.getInstance().playTrack(track.get("album_id").getAsLong(), track.get("track_id").getAsLong());
        }
        track.addProperty("title", str(track, "track_title"));
        return track;
    }

    /** The playback speeds the control speaker offers; the one in use is chosen. */
    public void getSpeedPlay(JsonXYCallback<SpeedPlayBean> cb) {
        reply(cb, SpeedPlayBean.class, cloud -> {
            String current = str(cloud.control(), "speed").isEmpty() ? "100" : str(cloud.control(), "speed");
            JsonArray radios = new JsonArray();
            for (int rid : new int[]{100, 125, 150, 200}) {
                radios.add(of("text", (rid / 100.0f) + "X", "rid", String.valueOf(rid), "num", rid,
                        "isChoose", current.equals(String.valueOf(rid))));
            }
            return of("radios", radios);
        });
    }

    // ---- binding a speaker ----

    /** A device code for a speaker to bind with (type 5: Wi-Fi set-up, 4: a screen speaker's login). */
    public void getDeviceCode(int type, JsonXYCallback<XYOpenPlatform.XYAuthorizeBean> cb) {
        reply(cb, XYOpenPlatform.XYAuthorizeBean.class, cloud -> of("deviceCode", cloud.newDeviceCode()));
    }

    /** The set-up poll: wifiStatus 1 once the speaker named in the request key has bound with its code. */
    public void getConnectStatus(String requestKey, JsonXYCallback<ConnectedStatus> cb) {
        reply(cb, ConnectedStatus.class, cloud -> {
            String key = new String(Base64.decode(requestKey, Base64.NO_WRAP), StandardCharsets.UTF_8);
            JsonObject codes = obj(cloud.state, "codes");
            for (String code : codes.keySet()) {
                String sn = str(codes.getAsJsonObject(code), "sn");
                if (!sn.isEmpty() && key.startsWith(sn + code)) {
                    return of("wifiStatus", 1);
                }
            }
            return of("wifiStatus", 0);
        });
    }

    /** The phone confirms (status 1) or declines (0) the login of the screen speaker that showed authToken. */
    public void loginAuthorization(String authToken, int status, String nickName, String deviceCode, String ip,
                                   JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            JsonObject codes = obj(cloud.state, "codes");
            if (authToken == null || authToken.isEmpty() || deviceCode == null || !codes.has(deviceCode)) {
                throw fail(40008, "授权信息无效");
            }
            JsonObject auth = obj(cloud.state, "screen_auth");
            if (status == 1) {
                auth.add(authToken, of("code", deviceCode, "nick", nickName, "progress", 0));
            } else {
                auth.remove(authToken);
            }
            return of("status", status);
        });
    }

    /** The screen speaker's login progress; at 100 it has bound itself to the account. */
    public void loginAuthorizationLoop(String authToken, JsonXYCallback<ScreenAuthorizationBean> cb) {
        reply(cb, ScreenAuthorizationBean.class, cloud -> {
            JsonObject entry = obj(cloud.state, "screen_auth").getAsJsonObject(authToken);
            if (entry == null) {
                return of("progress", 0, "msg", "授权已取消");
            }
            int progress = Math.min(100, num(entry, "progress", 0) + 50);
            entry.addProperty("progress", progress);
            if (progress == 100 && cloud.bindSpeaker(str(entry, "code"), "SCR" + Math.abs(authToken.hashCode()),
                    cloud.catalog.get("screen_product").getAsString(), "小雅屏幕音箱") == null) {
                return of("progress", progress, "msg", "设备码已失效");
            }
            return of("progress", progress);
        });
    }

    /** Whether the control speaker's gift package has been claimed (status 1). */
    public void banyuetanPackageStatus(JsonXYCallback<PackageGetBean> cb) {
        reply(cb, PackageGetBean.class, cloud -> {
            boolean got = cloud.control().has("package_claimed");
            return of("rst", 0, "status", got ? 1 : 0, "msg", got ? "已领取" : "未领取");
        });
    }

    /** Claims the control speaker's gift package once. */
    public void banyuetanPackageGet(JsonXYCallback<PackageGetBean> cb) {
        reply(cb, PackageGetBean.class, cloud -> {
            JsonObject s = cloud.control();
            if (s.has("package_claimed")) {
                return of("rst", 1, "status", 2, "msg", "您已领取过该礼包");
            }
            s.addProperty("package_claimed", System.currentTimeMillis());
            return of("rst", 0, "status", 1, "msg", "领取成功");
        });
    }

    /** Which beginner-guide pages the account has seen (the location is not used). */
    public void getBeginnerInit(float latitude, float longitude, JsonXYCallback<BeginnerInitBean> cb) {
        reply(cb, BeginnerInitBean.class, cloud -> {
            JsonObject user = obj(cloud.state, "user");
            return of("vip_showed", user.has("vip_showed"), "interest_showed", user.has("interest_showed"));
        });
    }

    public void getBeginnerInfoList(JsonXYCallback<BeginnerInfoListBean> cb) {
        reply(cb, BeginnerInfoListBean.class, cloud -> cloud.catalog.get("beginner_info"));
    }

    /**
     * The beginner guide's answers (gender, age_id, music, singers, fm ids) are kept with the account; a true
     * vip_showed or interest_showed marks that guide page as seen.
     */
    public void postBeginnerInfo(Object info, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            JsonObject request = OrionCloud.GSON.toJsonTree(info).getAsJsonObject();
            JsonObject user = obj(cloud.state, "user");
            for (String flag : new String[]{"vip_showed", "interest_showed"}) {
                if (request.has(flag) && request.get(flag).getAsBoolean()) {
                    user.addProperty(flag, true);
                }
            }
            JsonObject answers = obj(user, "beginner_info");
            for (String key : request.keySet()) {
                answers.add(key, request.get(key));
            }
            return of("status", "success");
        });
    }

    public void getUsageHelperList(Object slots, JsonXYCallback<UseHelpIBean> cb) {
        reply(cb, UseHelpIBean.class, cloud -> cloud.catalog.get("usage_help"));
    }

    // ---- phone numbers ----

    /** The number the find-phone skill calls, as {cellphone}. */
    public void getFindPhoneNumber(JsonXYCallback<?> cb) {
        reply(cb, JsonObject.class, cloud -> of("cellphone", str(obj(cloud.state, "user"), "find_phone")));
    }

    /** The number parcels are tracked by: the find-phone number. */
    public void getExpostPhoneNumber(JsonXYCallback<?> cb) {
        getFindPhoneNumber(cb);
    }

    public void setFindPhoneNumberXY(String phone, JsonXYCallback<XYOpenPlatform.XYStatusBesn> cb) {
        reply(cb, XYOpenPlatform.XYStatusBesn.class, cloud -> {
            if (phone == null || !phone.matches("1\\d{10}")) {
                return of("status", "fail", "message", "手机号格式不正确");
            }
            obj(cloud.state, "user").addProperty("find_phone", phone);
            return of("status", "success", "message", "设置成功");
        });
    }

    /**
     * The parcels sent to the account's number (the catalogue's parcels by phone number; none for another number or
     * before one is set), as {"data_list":{"data_list":[...]}}.
     */
    public void getExpostList(JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            String phone = str(obj(cloud.state, "user"), "find_phone");
            JsonElement parcels = cloud.catalog.getAsJsonObject("parcels").get(phone);
            return of("data_list", of("data_list", parcels != null ? parcels : new JsonArray()));
        });
    }

    // ---- content-platform children's account on the speaker ----

    /** Logs the control speaker in to the children's account of the scanned address. */
    public void xmLogin(String accessUrl, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            if (accessUrl == null || !accessUrl.startsWith("http")) {
                throw fail(40001, "访问地址无效");
            }
            JsonObject s = cloud.onlineControl();
            s.add("xm_children", of("url", accessUrl, "phone", str(obj(cloud.state, "user"), "find_phone")));
            return of("status", 1);
        });
    }

    /**
     * {login, phone, url} of the children's account on the speaker sn: while logged out, the account's phone and
     * the address the speaker logs in with.
     */
    public void getXmChildrenLoginStatus(String oas, boolean refresh, String sn, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            JsonObject s = cloud.speakerOrFail(sn);
            if (s.has("xm_children")) {
                return of("login", true, "phone", str(obj(s, "xm_children"), "phone"));
            }
            return of("login", false, "phone", str(obj(cloud.state, "user"), "find_phone"),
                    "url", "https://kids.example/speaker/login?sn=" + sn);
        });
    }

    public void quitXmChildren(String oas, String sn, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            JsonObject s = cloud.speakerOrFail(sn);
            if (!s.has("xm_children")) {
                throw fail(40009, "未登录");
            }
            s.remove("xm_children");
            return of("status", 1);
        });
    }

    /**
     * A domain/intent request of a Flutter page. Domain "feedback": intent "add" stores the slots as feedback,
     * "list" answers the feedback sent so far.
     */
    public void requestParamsObject(Object slots, Object action, JsonXYFlutterCallback cb) {
        reply(cb, String.class, cloud -> {
            JsonObject a = body(action);
            JsonArray feedback = arr(cloud.state, "feedback");
            if ("feedback".equals(str(a, "domain")) && "add".equals(str(a, "intent"))) {
                JsonObject entry = body(slots);
                entry.addProperty("id", cloud.nextId());
                entry.addProperty("time", System.currentTimeMillis());
                feedback.add(entry);
                return of("code", 0, "data", entry);
            } else if ("feedback".equals(str(a, "domain")) && "list".equals(str(a, "intent"))) {
                JsonObject page = body(slots);
                if (!page.has("page") || !page.has("page_size")) {
                    return of("code", 0, "data", feedback);
                }
                int size = page.get("page_size").getAsInt();
                int from = (page.get("page").getAsInt() - 1) * size;
                JsonArray data = new JsonArray();
                for (int i = Math.max(from, 0); i < Math.min(from + size, feedback.size()); i++) {
                    data.add(feedback.get(i));
                }
                return of("code", 0, "data", data);
            }
            throw fail(40400, "未知请求");
        });
    }

    /** The conversation history shown on the home cover. */
    public void homeCoverHistory(JsonXYCallback<XYSpeakerHistory> cb) {
        reply(cb, XYSpeakerHistory.class, cloud -> of("list", arr(cloud.control(), "history")));
    }

    // ---- video calls ----

    /** Calls the speaker named in the request (sn); a speaker without a screen answers errno 40005. */
    public void doCall(Object videoCall, JsonXYCallback<VideoCallBean> cb) {
        reply(cb, VideoCallBean.class, cloud -> {
            JsonObject s = cloud.speakerOrFail(str(body(videoCall), "sn"));
            if (!cloud.catalog.getAsJsonArray("video_products").contains(s.get("productId"))) {
                return of("errno", 40005);
            }
            int id = cloud.nextId();
            JsonObject record = of("call_record_id", String.valueOf(id), "sn", str(s, "sn"), "channel", id, "state", "calling",
                    "start", System.currentTimeMillis());
            arr(cloud.state, "calls").add(record);
            return of("errno", 0, "call_info", of("channel", id, "sigId", "phone-" + id,
                    "token", UUID.randomUUID().toString(), "channel_token", UUID.randomUUID().toString(),
                    "call_record_id", String.valueOf(id)));
        });
    }

    /** Records a call's state (call_record_id, state, talk_secs); talk time counts against the month's minutes. */
    public void setState(Object callState, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            JsonObject b = body(callState);
            JsonObject record = find(arr(cloud.state, "calls"), "call_record_id", str(b, "call_record_id"));
            if (record == null) {
                throw fail(40404, "通话记录不存在");
            }
            record.addProperty("state", str(b, "state"));
            int secs = num(b, "talk_secs", 0);
            if (secs > 0) {
                record.addProperty("talk_secs", secs);
                cloud.state.addProperty("call_secs_used", num(cloud.state, "call_secs_used", 0) + secs);
            }
            return of("call_record_id", str(record, "call_record_id"));
        });
    }

    /** The seconds of call time left this month. */
    public void getCallServiceTime(JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> new JsonPrimitive(String.valueOf(Math.max(0,
                cloud.catalog.get("call_secs_per_month").getAsInt() - num(cloud.state, "call_secs_used", 0)))));
    }

    public void getRecentlyContact(JsonXYCallback<VideoRecentlyCallBean> cb) {
        reply(cb, VideoRecentlyCallBean.class, cloud -> {
            JsonArray calls = arr(cloud.state, "calls");
            return calls.size() == 0 ? new JsonObject() : calls.get(calls.size() - 1);
        });
    }

    // ---- alarms of the control speaker ----

    public void getAlarmListXY(JsonXYCallback<List<MyAlarmBean>> cb) {
        reply(cb, listOf(MyAlarmBean.class), cloud -> alarmsOf(cloud, str(cloud.control(), "sn")));
    }

    private static JsonArray alarmsOf(OrionCloud cloud, String sn) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(cloud.state, "alarms")) {
            if (sn.equals(str(e.getAsJsonObject(), "sn"))) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonObject alarmOrFail(OrionCloud cloud, int alarmId) throws OrionCloud.Fail {
        JsonObject alarm = find(alarmsOf(cloud, str(cloud.control(), "sn")), "alarm_id", String.valueOf(alarmId));
        if (alarm == null) {
            throw fail(701432, "闹钟已被修改");
        }
        return alarm;
    }

    public void getAlarmDetailXY(int alarmId, JsonXYCallback<MyAlarmDetailBean> cb) {
        reply(cb, MyAlarmDetailBean.class, cloud -> alarmOrFail(cloud, alarmId));
    }

    /** Creates an alarm from Slots.AlarmSet (type, sub_type, date, time, week, alarm_type, extra_info, legalType). */
    public void setAlarmXY(Object alarmSet, JsonXYCallback<MyAlarmSetBean> cb) {
        reply(cb, MyAlarmSetBean.class, cloud -> {
            JsonObject alarm = alarmFrom(cloud, body(alarmSet));
            alarm.addProperty("alarm_id", cloud.nextId());
            alarm.addProperty("sn", str(cloud.control(), "sn"));
            arr(cloud.state, "alarms").add(alarm);
            return of("is_set", true, "msg", "闹钟设置成功");
        });
    }

    public void modifyAlarmXY(Object alarmSet, JsonXYCallback<MyAlarmModifyBean> cb) {
        reply(cb, MyAlarmModifyBean.class, cloud -> {
            JsonObject b = body(alarmSet);
            JsonObject old = alarmOrFail(cloud, num(b, "alarm_id", 0));
            JsonObject alarm = alarmFrom(cloud, b);
            alarm.addProperty("sn", str(old, "sn"));
            JsonArray alarms = arr(cloud.state, "alarms");
            alarms.set(indexOf(alarms, old), alarm);
            return of("is_modified", true, "msg", "闹钟修改成功");
        });
    }

    private static int indexOf(JsonArray list, JsonElement e) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == e) {
                return i;
            }
        }
        return -1;
    }

    public void deleteAlarmXY(int alarmId, JsonXYCallback<MyAlarmDelBean> cb) {
        reply(cb, MyAlarmDelBean.class, cloud -> {
            arr(cloud.state, "alarms").remove(alarmOrFail(cloud, alarmId));
            return of("is_deleted", true);
        });
    }

    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    /** The stored alarm: what was sent, with the repeat text and the ring text filled in. */
    private static JsonObject alarmFrom(OrionCloud cloud, JsonObject b) throws OrionCloud.Fail {
        if (!b.has("time") || !b.has("type")) {
            throw fail(40001, "闹钟时间不能为空");
        }
        JsonObject extra = obj(b, "extra_info");
        int alarmType = num(b, "alarm_type", 0);
        if (alarmType == 3 || alarmType == 4) {
            extra.addProperty("ring_text", str(scene(cloud, str(extra, "scene_id")), "title"));
        } else if (alarmType == 5) {
            extra.addProperty("ring_text", str(extra, "album_title"));
        } else {
            extra.addProperty("ring_text", "经典铃声");
        }
        List<Integer> days = new ArrayList<>();
        for (JsonElement e : arr(b, "week")) {
            days.add(e.getAsInt());
        }
        boolean legal = !str(b, "legalType").isEmpty();
        String text;
        if (days.isEmpty()) {
            text = "仅一次";
        } else if (days.size() == 7) {
            text = "每天";
        } else if (days.equals(Arrays.asList(1, 2, 3, 4, 5))) {
            text = legal ? "法定工作日" : "工作日";
        } else if (days.equals(Arrays.asList(6, 7))) {
            text = legal ? "法定节假日" : "周末";
        } else {
            StringBuilder sb = new StringBuilder("每周");
            for (int d : days) {
                sb.append(d >= 1 && d <= 7 ? WEEK[d - 1] : "").append(' ');
            }
            text = sb.toString().trim();
        }
        b.addProperty("text", text);
        return b;
    }

    private static JsonObject scene(OrionCloud cloud, String sceneId) throws OrionCloud.Fail {
        JsonObject scene = find(cloud.catalog.getAsJsonArray("scenes"), "id", sceneId);
        if (scene == null) {
            scene = find(arr(cloud.state, "scenes"), "id", sceneId);
        }
        if (scene == null) {
            throw fail(40404, "场景不存在");
        }
        return scene;
    }

    public void simpleSceneDetailXY(int sceneId, JsonXYCallback<MyAlarmSimpleSceneDetailBean> cb) {
        simpleSceneDetailXY(String.valueOf(sceneId), cb);
    }

    public void simpleSceneDetailXY(String sceneId, JsonXYCallback<MyAlarmSimpleSceneDetailBean> cb) {
        reply(cb, MyAlarmSimpleSceneDetailBean.class, cloud -> scene(cloud, sceneId));
    }

    // ---- voice commands ----

    public void getCommandList(JsonXYCallback<CommandListBean> cb) {
        reply(cb, CommandListBean.class, cloud -> of("data", arr(cloud.state, "commands")));
    }

    public void deleteCommandById(String commandId, JsonXYCallback<CommandDeleteResponse> cb) {
        reply(cb, CommandDeleteResponse.class, cloud -> {
            JsonObject command = find(arr(cloud.state, "commands"), "command_id", commandId);
            if (command == null) {
                throw fail(40404, "指令不存在");
            }
            arr(cloud.state, "commands").remove(command);
            return of("deleteSuccess", true);
        });
    }

    /** Whether a phrase can start a new command: not taken by another command or by the speaker itself. */
    public void checkCommandWord(String word, JsonXYCallback<CommandCheckResponse> cb) {
        reply(cb, CommandCheckResponse.class, cloud -> {
            String w = word == null ? "" : word.trim();
            if (w.isEmpty()) {
                return of("status", false, "text", "指令不能为空");
            }
            if (find(arr(cloud.state, "commands"), "command_text", w) != null
                    || cloud.catalog.getAsJsonArray("reserved_phrases").contains(new JsonPrimitive(w))) {
                return of("status", false, "text", "“" + w + "”已被占用，请换一个说法");
            }
            return of("status", true, "text", w);
        });
    }

    // ---- skills ----

    public void getSkillList(JsonXYCallback<List<SkillListBean>> cb) {
        reply(cb, listOf(SkillListBean.class), cloud -> cloud.catalog.get("skills"));
    }

    /** Stores a skill rating (score 1 to 5) with its text. */
    public void skillFeedbackXY(String skillId, String score, String text, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            int s;
            try {
                s = Integer.parseInt(score);
            } catch (NumberFormatException e) {
                s = 0;
            }
            if (skillId == null || skillId.isEmpty() || s < 1 || s > 5) {
                throw fail(40001, "参数错误");
            }
            JsonObject entry = of("id", cloud.nextId(), "skill_id", skillId, "score", s, "text", text);
            arr(cloud.state, "feedback").add(entry);
            return entry;
        });
    }

    public void getAskFreeStatus(JsonXYCallback<AskFreeBean> cb) {
        reply(cb, AskFreeBean.class, cloud -> of("status", str(cloud.control(), "ask_free").isEmpty()
                ? "0" : str(cloud.control(), "ask_free")));
    }

    /** Switches ask-free on ("1") or off ("0") on the control speaker. */
    public void switchAskFreeStatus(String action, JsonXYCallback<AskFreeBean> cb) {
        reply(cb, AskFreeBean.class, cloud -> {
            if (!"0".equals(action) && !"1".equals(action)) {
                throw fail(40001, "参数错误");
            }
            cloud.onlineControl().addProperty("ask_free", action);
            return of("status", action);
        });
    }

    public void getWakeUpList(JsonXYCallback<List<WakeUpListBean>> cb) {
        reply(cb, listOf(WakeUpListBean.class), cloud -> cloud.catalog.get("wake_up"));
    }

    /** A signature for uploading a file to the given path of the log bucket, valid for one hour. */
    public void getUploadSign(SignCallBack cb, String path) {
        reply(cb, Object.class, cloud -> {
            if (path == null || !path.startsWith("/")) {
                throw fail(40001, "路径错误");
            }
            long expires = System.currentTimeMillis() / 1000 + 3600;
            String sign = Base64.encodeToString(("a=" + str(obj(cloud.state, "app"), "app_key") + "&e=" + expires
                    + "&f=" + path).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            return new JsonPrimitive(sign);
        });
    }

    // ---- wake words of the control speaker ----

    private static JsonArray wakeWords(OrionCloud cloud) throws OrionCloud.Fail {
        JsonObject s = cloud.control();
        if (!s.has("wake_words")) {
            s.add("wake_words", cloud.catalog.getAsJsonArray("wake_words").deepCopy());
        }
        return s.getAsJsonArray("wake_words");
    }

    /** The wake words; the one in use has is_current. */
    public void getWakeWordList(JsonXYCallback<List<WakeWordBean>> cb) {
        reply(cb, listOf(WakeWordBean.class), OrionClient::wakeWords);
    }

    /** The readings of a new wake word, one candidate per combination of its characters' pinyin. */
    public void checkWakeWord(String word, JsonXYCallback<WakeWordCheckBean> cb) {
        reply(cb, WakeWordCheckBean.class, cloud -> {
            if (word == null || !word.matches("[\\u4e00-\\u9fa5]{3,6}")) {
                throw fail(40010, "唤醒词需为3到6个汉字");
            }
            if (find(wakeWords(cloud), "wake_word", word) != null) {
                throw fail(40011, "唤醒词已存在");
            }
            HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
            format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            List<String> spellings = new ArrayList<>();
            spellings.add("");
            for (char c : word.toCharArray()) {
                Set<String> readings = new LinkedHashSet<>();
                try {
                    String[] all = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    for (String r : all == null ? new String[]{String.valueOf(c)} : all) {
                        readings.add(r);
                    }
                } catch (Exception e) {
                    throw fail(40010, "无法识别的汉字");
                }
                List<String> next = new ArrayList<>();
                for (String prefix : spellings) {
                    for (String r : readings) {
                        next.add(prefix.isEmpty() ? r : prefix + " " + r);
                    }
                }
                spellings = next;
            }
            JsonArray list = new JsonArray();
            for (String spelling : spellings) {
                list.add(of("wake_word", word, "wake_word_spelling", spelling));
            }
            return of("list", list);
        });
    }

    /** How well a wake word can be told apart, 0 to 100: four different syllables score best. */
    public void wakeWordScore(WakeWordCheckBean.WakeWordBean word, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> {
            String[] syllables = str(body(word), "wake_word_spelling").trim().split("\\s+");
            if (syllables[0].isEmpty()) {
                throw fail(40001, "参数错误");
            }
            int score = 100 - Math.abs(4 - syllables.length) * 15
                    - (syllables.length - new LinkedHashSet<>(Arrays.asList(syllables)).size()) * 10;
            return of("score", score, "pass", score >= 60);
        });
    }

    /** Adds a custom wake word and switches the speaker to it. */
    public void addWakeWord(String word, String spelling, String sourceType, JsonXYCallback<WakeWordBean> cb) {
        reply(cb, WakeWordBean.class, cloud -> {
            JsonArray words = wakeWords(cloud);
            if (word == null || word.isEmpty() || find(words, "wake_word", word) != null) {
                throw fail(40011, "唤醒词已存在");
            }
            JsonObject entry = of("id", cloud.nextId(), "wake_word", word, "wake_word_spelling", spelling,
                    "status", cloud.catalog.get("wake_word_custom_status").getAsString(), "source_type", sourceType);
            words.add(entry);
            useWakeWord(cloud, entry);
            return entry;
        });
    }

    private static void useWakeWord(OrionCloud cloud, JsonObject entry) throws OrionCloud.Fail {
        for (JsonElement e : wakeWords(cloud)) {
            JsonObject w = e.getAsJsonObject();
            if (w.has("is_current") && w != entry) {
                cloud.control().addProperty("previous_wake_word", num(w, "id", 0));
            }
            w.remove("is_current");
        }
        entry.addProperty("is_current", true);
    }

    private static JsonObject wakeWordOrFail(OrionCloud cloud, int id) throws OrionCloud.Fail {
        JsonObject w = find(wakeWords(cloud), "id", String.valueOf(id));
        if (w == null) {
            throw fail(40404, "唤醒词不存在");
        }
        return w;
    }

    public void switchWakeWord(int id, JsonXYCallback<WakeWordOperateStatusBean> cb) {
        reply(cb, WakeWordOperateStatusBean.class, cloud -> {
            useWakeWord(cloud, wakeWordOrFail(cloud, id));
            return of("status", 1);
        });
    }

    /** Goes back to the wake word used before the last switch. */
    public void rollbackWakeWord(int rollbackType, JsonXYCallback<WakeWordOperateStatusBean> cb) {
        reply(cb, WakeWordOperateStatusBean.class, cloud -> {
            JsonObject s = cloud.control();
            if (!s.has("previous_wake_word")) {
                throw fail(40012, "没有可以回退的唤醒词");
            }
            JsonObject previous = wakeWordOrFail(cloud, num(s, "previous_wake_word", 0));
            useWakeWord(cloud, previous);
            s.remove("previous_wake_word");
            return of("status", 1);
        });
    }

    /** Deletes a custom wake word; the speaker goes back to the first one if it was in use. */
    public void deletWakeWord(int id, JsonXYCallback<WakeWordOperateStatusBean> cb) {
        reply(cb, WakeWordOperateStatusBean.class, cloud -> {
            JsonObject w = wakeWordOrFail(cloud, id);
            if (!cloud.catalog.get("wake_word_custom_status").getAsString().equals(str(w, "status"))) {
                throw fail(40013, "预置唤醒词不能删除");
            }
            JsonArray words = wakeWords(cloud);
            words.remove(w);
            if (w.has("is_current")) {
                words.get(0).getAsJsonObject().addProperty("is_current", true);
            }
            return of("status", 1);
        });
    }

    // ---- smart home ----

    /** A smart-home request: path and body as the smart-home cloud takes them; the answer is its JSON text. */
    public void getSmartHomeSdk(String path, Object body, ContentCallBack<?> cb) {
        reply(cb, String.class, cloud -> OrionSmartHome.handle(cloud, path, body(body)));
    }

    public void getSmartBannerList(JsonXYCallback<List<BannerListBean>> cb) {
        reply(cb, listOf(BannerListBean.class), cloud -> cloud.catalog.getAsJsonObject("smarthome").get("banners"));
    }

    // ---- lib screens (skills, ...): the work is in OrionLibCloud ----

    public void getSkillDetailXY(String skillId, JsonXYCallback<com.sdk.orion.bean.SkillDetailData.DataBean> cb) {
        reply(cb, com.sdk.orion.bean.SkillDetailData.DataBean.class, cloud -> OrionLibCloud.skillDetail(cloud, skillId));
    }

    public void getSkillCenterDetailXY(String skillId, JsonXYCallback<com.sdk.orion.bean.SkillCenterDetailBean> cb) {
        reply(cb, com.sdk.orion.bean.SkillCenterDetailBean.class, cloud -> OrionLibCloud.skillCenterDetail(cloud, skillId));
    }

    public void getSkillUpdateHistoryXY(String skillId, JsonXYCallback<List<com.sdk.orion.bean.SkillHistoryBean>> cb) {
        reply(cb, listOf(com.sdk.orion.bean.SkillHistoryBean.class), cloud -> OrionLibCloud.skillVersions(cloud, skillId));
    }

    /** Saves a custom ring scene of one step (a new one for an id that is not the user's); answers the scene. */
    public void setSimpleSceneXY(int sceneId, String domain, int stepType, List<String> params,
                                 JsonXYCallback<MyAlarmSimpleSceneDetailBean> cb) {
        reply(cb, MyAlarmSimpleSceneDetailBean.class, cloud -> OrionLibCloud.setScene(cloud, sceneId, domain, stepType, params));
    }

    /** The albums a lazy ("smoke") alarm can play, by tab: [{tab_id, tab_name, albums:[{album_id, album_title}]}]. */
    public void getAlarmSmokeListXY(JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> cloud.catalog.get("smoke_albums"));
    }

    /** The tracks the account collected on its speakers (collection type 0 music, 1 programmes). */
    public void getCollectionListXY(int collectionType, JsonXYCallback<List<com.sdk.orion.bean.HammerMusicBean>> cb) {
        reply(cb, listOf(com.sdk.orion.bean.HammerMusicBean.class), cloud -> OrionLibCloud.collections(cloud, collectionType));
    }

    /** Removes collected tracks, given as Slots.DelCollectionItem (sub_source, track_id, source). */
    public void deleteCollectionXY(List<?> items, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> OrionLibCloud.deleteCollections(cloud, OrionCloud.GSON.toJsonTree(items).getAsJsonArray()));
    }

    /** Creates a voice command (empty id) or changes one: the phrase and the speaker's reply. */
    public void setCommandXY(String commandId, String word, String reply, JsonXYCallback<CommandBean> cb) {
        reply(cb, CommandBean.class, cloud -> OrionLibCloud.setCommand(cloud, commandId, word, reply));
    }

    /** The control speaker's conversations, newest first. */
    public void getSpeakerHistoryXY(JsonXYCallback<XYSpeakerHistory> cb) {
        reply(cb, XYSpeakerHistory.class, cloud -> OrionLibCloud.history(cloud));
    }

    /** Feedback on one conversation: target "request" (heard right) or "response" (answer wrong), with its text. */
    public void historyFeedbackXY(String historyId, String target, String text, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> OrionLibCloud.historyFeedback(cloud, historyId, target, text));
    }

    /** Where the speaker's spoken answer of a conversation can be played from. */
    public void getHistoryTtsXY(String historyId, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> OrionLibCloud.historyTts(cloud, historyId));
    }

    /** The reasons a user can give for a wrong answer in a domain. */
    public void getFeedbackOptionsXY(String domain, JsonXYCallback<List<com.sdk.orion.bean.FeedBackOptionBean>> cb) {
        reply(cb, listOf(com.sdk.orion.bean.FeedBackOptionBean.class), cloud -> OrionLibCloud.feedbackOptions(cloud, domain));
    }

    /** The EQ course skill's detail (catalogue "eq_course"): its topics, their prices and the sessions to pay for. */
    public void getEQDetailXY(JsonXYCallback<com.sdk.orion.bean.EQDetailBean> cb) {
        reply(cb, com.sdk.orion.bean.EQDetailBean.class, cloud -> of("data", cloud.catalog.get("eq_course")));
    }

    /** Orders a course: payment is outside the app, so an order stays unpaid ("unpaid"). */
    public void getOrderDetailXY(String productNo, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> OrionLibCloud.order(cloud, productNo));
    }

    /** The personalities of the control speaker: [{id, name, icon, is_current}]. */
    public void getPersonalityListXY(JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> OrionLibCloud.personalities(cloud));
    }

    /** Makes a personality the control speaker's current one. */
    public void setPersonalityXY(String personalityId, JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> OrionLibCloud.setPersonality(cloud, personalityId));
    }

    /** The traffic skill's address, "" before one is set. */
    public void getTrafficAddressXY(JsonXYCallback<String> cb) {
        reply(cb, String.class, cloud -> OrionLibCloud.trafficAddress(cloud).getAsJsonObject().get("address"));
    }

    public void setTrafficAddressXY(String name, String address, JsonXYCallback<XYOpenPlatform.XYStatusBesn> cb) {
        reply(cb, XYOpenPlatform.XYStatusBesn.class, cloud -> OrionLibCloud.setTrafficAddress(cloud, name, address));
    }
}
