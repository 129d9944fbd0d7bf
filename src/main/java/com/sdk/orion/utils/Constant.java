/*
 * Keeps the SDK session state in static fields and in one private SharedPreferences file: client
 * ids and secrets set at init, environment and log settings, account tokens and expiry, the
 * current speaker, and flags keyed by user id or serial number. Every preference read and write
 * goes through prefs(), which needs OrionClient's context; without it, reads return their defaults
 * and writes are dropped. The current speaker is staged in memory by saveTempSpeakerInfo and
 * written out by saveSpeakerInfo, and the speaker getters prefer the in-memory value and fall back
 * to the stored one. Battery info and personality live only in memory.
 */
package com.sdk.orion.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sdk.orion.bean.BatteryInfo;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionClient;

/**
 * SDK 的会话数据: 客户端配置, 账号 token, 当前控制的音箱, 以及按用户保存的提示标记.
 * 除电量与音箱人格外都保存在 SharedPreferences 中, 进程重启后仍可读到.
 */
public class Constant {

    /**
     * Name of the preference file that holds every persisted value of this class.
     */
    private static final String PREF_NAME = "orion_sdk_constant";

    public static final String PRODUCT_OPERATOR_NANO = "N_PROD1_OPERATOR_NANO";

    public static String os_type = "android";
    public static String mobile_os_type = "android";

    /**
     * 由 SDK 初始化时写入
     */
    public static String ovsClientId = "";
    public static String ovsSecret = "";
    public static String uClientId = "";
    public static String uSecret = "";

    /**
     * 当前控制的音箱, saveTempSpeakerInfo 写入, saveSpeakerInfo 保存
     */
    public static String speakerId;
    public static String speakerDeviceId;
    public static String speakerSn;
    public static String speakerVersion;
    public static String speakerRomVersion;
    public static String speakerMode;
    public static String speakerOsClientId;

    /**
     * saveAuthorizeCode sets this field and the stored copy, but getAuthorizeCode reads only the
     * stored copy.
     */
    public static String authorizeCode;

    /**
     * Held only in memory, so these are null after a process restart until they are set again.
     */
    private static BatteryInfo sBatteryInfo;
    private static String sPersonalityName;
    private static String sPersonalityIcon;

    /**
     * Returns null when OrionClient has no context yet; every helper below checks for that and
     * then returns its default or skips the write.
     */
    private static SharedPreferences prefs() {
        Context context = OrionClient.getOrionContext();
        return context == null ? null : context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key and a missing context both read as the empty string, never null.
     */
    private static String getString(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? "" : prefs.getString(key, "");
    }

    private static void putString(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // A null value is stored as the empty string; apply updates the in-memory preferences
            // at once and writes to disk asynchronously.
            prefs.edit().putString(key, value == null ? "" : value).apply();
        }
    }

    private static long getLong(String key, long def) {
        SharedPreferences prefs = prefs();
        return prefs == null ? def : prefs.getLong(key, def);
    }

    private static void putLong(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    private static boolean getBoolean(String key, boolean def) {
        SharedPreferences prefs = prefs();
        return prefs == null ? def : prefs.getBoolean(key, def);
    }

    private static void putBoolean(String key, boolean value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    // ---------------- 客户端配置与环境 ----------------

    public static String getOvsClientId() {
        return ovsClientId;
    }

    public static String getOvsSecret() {
        return ovsSecret;
    }

    public static String getUClientId() {
        return uClientId;
    }

    public static String getUSecret() {
        return uSecret;
    }

    /**
     * 0 测试环境, 2 正式环境
     */
    public static int getEnvironment() {
        // The value is stored as a long and cast back; with no context or nothing stored, the
        // default 2 is returned.
        return (int) getLong("environment", 2);
    }

    public static void setEnvironment(int environment) {
        // The int widens to long, so both methods share the one long-typed key.
        putLong("environment", environment);
    }

    public static boolean isLogEnable() {
        // File logging stays off until it is enabled; GrabLogUtils checks this before each file
        // write.
        return getBoolean("log_enable", false);
    }

    public static void setLogEnable(boolean enable) {
        putBoolean("log_enable", enable);
    }

    public static String getLogFilePath() {
        return getString("log_file_path");
    }

    public static void setLogFilePath(String path) {
        putString("log_file_path", path);
    }

    // ---------------- 账号 ----------------

    public static String getAccessToken() {
        return getString("access_token");
    }

    public static void saveAccessToken(String token) {
        putString("access_token", token);
    }

    /**
     * Reads the same stored value as getAccessToken; there is no separate key.
     */
    public static String getOrionToken() {
        return getAccessToken();
    }

    public static String getRefreshToken() {
        return getString("refresh_token");
    }

    public static void saveRefreshToken(String token) {
        putString("refresh_token", token);
    }

    /**
     * @param expiresIn token 到期的时刻, 单位秒
     */
    public static void saveExpiresIn(long expiresIn) {
        // Kept under the key expires_at; getExpiresIn reads the same key and returns 0 when
        // nothing was saved.
        putLong("expires_at", expiresIn);
    }

    /**
     * token 到期的时刻, 单位秒, 与 PublicMethod.getSystemTimelong 比较
     */
    public static long getExpiresIn() {
        return getLong("expires_at", 0);
    }

    public static void saveAuthorizeCode(String code) {
        authorizeCode = code;
        // A null code leaves the field null but is stored as the empty string.
        putString("authorize_code", code);
    }

    public static String getAuthorizeCode() {
        // Reads only the stored copy, so without a context it returns the empty string even when
        // the field was set.
        return getString("authorize_code");
    }

    public static long getXmUserId() {
        // 0 when no user id has been stored.
        return getLong("xm_user_id", 0);
    }

    public static void setXmUserId(long userId) {
        putLong("xm_user_id", userId);
    }

    /**
     * Alias of getXmUserId.
     */
    public static long getUserID() {
        return getXmUserId();
    }

    /**
     * Decimal text of the stored user id, so with none stored this returns "0".
     */
    public static String getOpenID() {
        return String.valueOf(getXmUserId());
    }

    public static void setUserIsVip(boolean vip) {
        putBoolean("user_is_vip", vip);
    }

    public static void saveXmlyUid(String uid) {
        putString("xmly_uid", uid);
    }

    public static void saveXMLYAccessToken(String token) {
        putString("xmly_access_token", token);
    }

    public static void saveXYDeviceID(String deviceId) {
        putString("xmly_device_id", deviceId);
    }

    public static void saveXMLYAppScope(String scope) {
        putString("xmly_scope", scope);
    }

    public static void saveXMLYAccessTokenExpiresTime(long time) {
        putLong("xmly_expires_time", time);
    }

    public static long getXMLYAccessTokenExpiresTime() {
        // 0 when no expiry has been stored.
        return getLong("xmly_expires_time", 0);
    }

    // ---------------- 当前音箱 ----------------

    /**
     * 只改内存中的当前音箱, saveSpeakerInfo 才会保存
     */
    public static void saveTempSpeakerInfo(SpeakerInfo info) {
        // A null info throws NullPointerException at the first field read.
        speakerId = info.speakerId;
        // The device id and the serial number both take the speaker's sn, so getSpeakerDeviceId
        // and getSpeakerSn return the same value after this call.
        speakerDeviceId = info.sn;
        speakerSn = info.sn;
        speakerVersion = info.appVersion;
        speakerRomVersion = info.sysVersion;
        // speakerMode holds the product id, which getSpeakerMode and getProductId return.
        speakerMode = info.productId;
        speakerOsClientId = info.osClientId;
    }

    public static void saveSpeakerInfo() {
        // Null fields are stored as empty strings, so after a restart their getters return ""
        // rather than null.
        putString("speaker_id", speakerId);
        putString("speaker_device_id", speakerDeviceId);
        putString("speaker_sn", speakerSn);
        putString("speaker_version", speakerVersion);
        putString("speaker_rom_version", speakerRomVersion);
        putString("speaker_mode", speakerMode);
        putString("speaker_os_client_id", speakerOsClientId);
    }

    /**
     * Any non-null in-memory value wins, even an empty string; only a null field falls back to the
     * stored copy. For example, after a restart speakerId is null, so getSpeakerId reads
     * speaker_id from preferences.
     */
    private static String speakerValue(String memory, String key) {
        return memory != null ? memory : getString(key);
    }

    public static String getSpeakerId() {
        return speakerValue(speakerId, "speaker_id");
    }

    public static String getSpeakerDeviceId() {
        return speakerValue(speakerDeviceId, "speaker_device_id");
    }

    public static String getSpeakerSn() {
        return speakerValue(speakerSn, "speaker_sn");
    }

    public static String getSpeakerVersion() {
        return speakerValue(speakerVersion, "speaker_version");
    }

    public static String getRomVersion() {
        return speakerValue(speakerRomVersion, "speaker_rom_version");
    }

    /**
     * 当前音箱的产品 id, 见 OrionSpeakerMode
     */
    public static String getSpeakerMode() {
        return speakerValue(speakerMode, "speaker_mode");
    }

    public static String getProductId(int index) {
        // The index is ignored; every index yields the current speaker's product id.
        return getSpeakerMode();
    }

    /**
     * 接入了 OS 平台 (有 OS client id) 的音箱使用新协议
     */
    public static boolean isNewSystem() {
        // The OS client id is taken from memory or from storage; null and "" both give false.
        return !TextUtils.isEmpty(speakerValue(speakerOsClientId, "speaker_os_client_id"));
    }

    public static BatteryInfo getBatteryInfo() {
        return sBatteryInfo;
    }

    public static void setBatteryInfo(BatteryInfo batteryInfo) {
        sBatteryInfo = batteryInfo;
    }

    public static boolean getChildModel(String sn) {
        // Keyed per serial number: sn "A1" uses the key child_mode_A1, and a null sn gives
        // child_mode_null.
        return getBoolean("child_mode_" + sn, false);
    }

    public static void setChildModel(String sn, boolean childMode) {
        putBoolean("child_mode_" + sn, childMode);
    }

    public static String getPersonalityName() {
        return sPersonalityName;
    }

    public static String getPersonalityIcon() {
        return sPersonalityIcon;
    }

    /**
     * Name and icon are set together here and cleared together by clearPersonalityBean; neither is
     * persisted.
     */
    public static void setPersonality(String name, String icon) {
        sPersonalityName = name;
        sPersonalityIcon = icon;
    }

    public static void clearPersonalityBean() {
        sPersonalityName = null;
        sPersonalityIcon = null;
    }

    /**
     * 选中了音箱时才显示音箱的设置项
     */
    private static boolean hasSpeaker() {
        // Goes through getSpeakerId, so a speaker stored in an earlier run counts as selected even
        // before saveTempSpeakerInfo runs.
        return !TextUtils.isEmpty(getSpeakerId());
    }

    /**
     * All eight isShow methods return this same hasSpeaker result, so none of them checks support
     * for its own feature.
     */
    public static boolean isShowChildMode() {
        return hasSpeaker();
    }

    public static boolean isShowEveryHourAlarm() {
        return hasSpeaker();
    }

    public static boolean isShowCharacter() {
        return hasSpeaker();
    }

    public static boolean isShowCustomWakeupWord() {
        return hasSpeaker();
    }

    public static boolean isShowSmartHome() {
        return hasSpeaker();
    }

    public static boolean isShowAvoidWakeup() {
        return hasSpeaker();
    }

    public static boolean isShowVideoCall() {
        return hasSpeaker();
    }

    public static boolean isShowParentChildHima() {
        return hasSpeaker();
    }

    public static String getAlarmBg() {
        // Empty string when no background has been stored.
        return getString("alarm_bg");
    }

    // ---------------- 按用户保存的 "新" 提示 ----------------

    public static boolean getShowRedSmokeAlarm(long userId) {
        // These flags default to true, so a user sees the tip until a setter stores false. Keys
        // end with the user id, so user 42 uses show_red_smoke_alarm_42.
        return getBoolean("show_red_smoke_alarm_" + userId, true);
    }

    public static void setShowRedSmokeAlarm(long userId, boolean show) {
        putBoolean("show_red_smoke_alarm_" + userId, show);
    }

    public static boolean getShowAlarmAddNewFlag(long userId) {
        // Same default-true, per-user pattern as getShowRedSmokeAlarm.
        return getBoolean("show_alarm_add_new_" + userId, true);
    }

    public static void setShowAlarmAddNewFlag(long userId, boolean show) {
        putBoolean("show_alarm_add_new_" + userId, show);
    }

    public static boolean getShowEditAlarmAddNewFlag(long userId) {
        return getBoolean("show_edit_alarm_add_new_" + userId, true);
    }

    public static void setShowEditAlarmAddNewFlag(long userId, boolean show) {
        putBoolean("show_edit_alarm_add_new_" + userId, show);
    }
}
