/*
 * Keeps the signed-in account and the chosen control speaker in static fields backed by the
 * private "account" SharedPreferences file, plus a separate "key_debug" file for debug integers.
 * Getters such as getAccessToken, getNickName and getUserAvatar return the field and reread the
 * file when the field is empty, while the matching setters write both. loadCache refills the
 * fields from the file in one pass. setSpeakerList stores the list as Gson JSON, then
 * selectSpeakerFromList picks a speaker and selectSpeaker persists its ids, uploads it and posts
 * change events. logout clears the file, reloads the now-empty fields, and stops push and status
 * polling.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.debug.DebugHelper;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.push.AlarmRefreshEvent;
import com.aldazo.aispeaker.xtzs.push.SpeakerInfoEvent;
import com.aldazo.aispeaker.xtzs.push.ToastMessageEvent;
import com.aldazo.aispeaker.xtzs.push.mqtt.MqttEventDispatcher;
import com.aldazo.aispeaker.xtzs.push.SpeakerChangeEvent;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserInfo;
import com.aldazo.aispeaker.xtzs.utils.NetworkUtil;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.XYOpenPlatform.XMResponseBean;
import com.sdk.orion.lib.personality.utils.OrionPersonalityUtil;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.event.SDKEvent;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;

import java.util.List;

/**
 * 存储
 */
public class AccountStore {

    // 用户信息
    private static UserInfo userInfo;
    // 音箱列表
    private static List<SpeakerInfo> speakerList;
    private static boolean speakerLoaded;
    private static String nickName;
    private static String userAvatar;
    /**
     * Set by loadCache and setXmlyVip; isXmlyVip reads the is_xmly_vip preference directly rather
     * than this field.
     */
    private static boolean xmlyVip;
    /**
     * In-memory copy of access_token; while it is empty, getAccessToken falls back to the file, so
     * login state follows whatever the file holds.
     */
    private static String accessToken;
    private static boolean hasBindPhone;

    // Account prefs

    /** 音乐同步开关 */
    public static boolean isSyncMusicOn() {
        // In every method that opens an AppMethodBeat.i call, each return path first calls
        // AppMethodBeat.o with the same number, so a new early return needs its own o call.
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105635);
        // The default is true, so sync counts as on until a false is saved, and it turns on again
        // after clearAccountPrefs wipes the key.
        boolean mSyncMusic = getBoolPrefOrDefault("sync_music_switch", true);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105635);
        return mSyncMusic;
    }

    public static boolean isUserVip() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105792);
        // userInfo lives only in memory through setUserInfo, so this is false until a non-null
        // UserInfo has been set in the current process.
        if (getUserInfo() != null) {
            boolean res = getUserInfo().isVip();
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105792);
            return res;
        }
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105792);
        return false;
    }


    public static void clearControlSpeaker() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105664);
        // Only the six control_speaker_* keys are removed and speaker_list stays, so
        // getControlSpeaker returns null afterwards, while a later setSpeakerList falls back to
        // the list's first entry.
        MqttEventDispatcher.getInstance().stop();
        removePref("control_speaker_id");
        removePref("control_speaker_device_id");
        removePref("control_speaker_device_version");
        removePref("control_speaker_device_sn");
        removePref("control_speaker_device_osversion");
        removePref("control_speaker_device_mode");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105664);
    }

    public static void refreshIfNeeded() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105735);
        if (!speakerLoaded && NetworkUtil.isNetworkAvailable()) {
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105735);
            return;
        }
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105735);
    }

    public static void logout() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105665);
        // apply() updates the in-memory preferences at once, so loadCache on the next line already
        // reads empty values and resets the fields to "", false and a null speaker list.
        clearAccountPrefs();
        loadCache();
        // "user_info" lives in the SDK's preference store, not in the "account" file, so
        // clearAccountPrefs does not reach it.
        SpUtils.saveString("user_info", "");
        // Once local state is gone, the login manager, the MQTT dispatcher and the speaker status
        // loop are told in turn.
        UserInfoManager.logout(SpeakerApp.getAppContext());
        MqttEventDispatcher.getInstance().stop();
        OrionSpeakerStatusManager.getInstance().stopLoopSpeakerStatus();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105665);
    }

    public static void fetchPhoneNumberIfNeeded() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105740);
        // The login and cached-number checks that make this conditional live in fetchPhoneNumber.
        fetchPhoneNumber();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105740);
    }

    public static void uploadSelectedSpeaker() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105738);
        // SelectedSpeakerUploadCallback sets this flag to true on success and to false on failure,
        // so the upload repeats on each call until one succeeds.
        if (!getBoolPref("has_upload_selected_speaker")) {
            String controlSpeakerId = getControlSpeakerId();
            String controlSpeakerDeviceId = getControlSpeakerDeviceId();
            // Both stored ids must be non-empty; getControlSpeaker can still return null when the
            // id is not in speaker_list, and uploadSpeakerInfo then does nothing.
            if (!TextUtils.isEmpty(controlSpeakerId) && !TextUtils.isEmpty(controlSpeakerDeviceId))
                uploadSpeakerInfo(getControlSpeaker());
        }
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105738);
    }

    public static void saveTokens(XMResponseBean.ResponseBean.DataBean dataBean) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105633);
        // The tokens go only to Constant; neither the accessToken field nor the account file is
        // written here.
        Constant.saveAccessToken(dataBean.getOsAccessToken());
        Constant.saveExpiresIn(dataBean.getOsExpiresIn());
        Constant.saveRefreshToken(dataBean.getOsRefreshToken());
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105633);
    }

    /**
     * 获取授权码
     */
    public static String getAccessToken() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105636);
        // An empty field is refilled from the file on each call; if the file has no token either,
        // "" is returned and isLoggedIn reports false.
        if (TextUtils.isEmpty(accessToken))
            accessToken = getStringPref("access_token");
        String token = accessToken;
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105636);
        return token;
    }

    private static void uploadSpeakerInfo(SpeakerInfo selectedSpeaker) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105733);
        if (selectedSpeaker == null) {
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105733);
            return;
        }
        // The callback records the outcome in has_upload_selected_speaker, which
        // uploadSelectedSpeaker checks.
        OrionClient.getInstance()
                .mobileControlSpeakerUpdate(selectedSpeaker, new SelectedSpeakerUploadCallback());
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105733);
    }

    public static String getStringPref(String key) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105667);
        // A missing key yields "", so callers test with TextUtils.isEmpty instead of checking for
        // null.
        String value = getAccountPrefs().getString(key, "");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105667);
        return value;
    }

    public static String readStringPref(String key) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105753);
        String value = getStringPref(key);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105753);
        return value;
    }

    public static void removePref(String key) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105702);
        // apply() writes to disk in the background, but later reads in this process see the
        // removal at once.
        getAccountPrefs().edit().remove(key).apply();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105702);
    }

    public static String getMobileId() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105643);
        String mobileId = getStringPref("mobileId");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105643);
        return mobileId;
    }

    public static String getNickName() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105647);
        // Same lazy refill as getAccessToken: an empty field rereads nick_name.
        if (TextUtils.isEmpty(nickName))
            nickName = getStringPref("nick_name");
        String name = nickName;
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105647);
        return name;
    }

    public static void setMobileId(String mobileId) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105641);
        saveStringPref("mobileId", mobileId);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105641);
    }

    public static void setNickName(String nick_Name) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105646);
        // An empty name sets the field to "" while saveStringPref skips the write; with "A"
        // stored, setNickName("") leaves the file at "A" and getNickName returns "A" again.
        nickName = nick_Name;
        saveStringPref("nick_name", nickName);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105646);
    }

    public static String getControlSpeakerDeviceId() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105656);
        String id = getStringPref("control_speaker_device_id");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105656);
        return id;
    }

    public static void setUserAvatar(String avater) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105648);
        // As with setNickName, an empty avatar is not written, so getUserAvatar rereads the old
        // stored value.
        userAvatar = avater;
        saveStringPref("user_avatar", userAvatar);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105648);
    }

    public static void setAccessToken(String token) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105630);
        // Because saveStringPref ignores empty text, setAccessToken("") does not log out:
        // getAccessToken rereads the old token from the file.
        accessToken = token;
        saveStringPref("access_token", accessToken);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105630);
    }

    public static String getControlSpeakerDeviceVersion() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105658);
        String version = getStringPref("control_speaker_device_version");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105658);
        return version;
    }

    public static String getControlSpeakerId() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105644);
        String id = getStringPref("control_speaker_id");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105644);
        return id;
    }

    public static String getControlSpeakerDeviceMode() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105645);
        String mode = getStringPref("control_speaker_device_mode");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105645);
        return mode;
    }

    public static String getControlSpeakerProductId() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105717);
        // Linear search of the cached list for the stored control id, same as getControlSpeaker;
        // "" comes back when there is no id, the list is null or empty, or nothing matches.
        List<SpeakerInfo> speakerInfoList = getSpeakerList();
        String speakerId = getControlSpeakerId();
        SpeakerInfo select = null;
        if (!TextUtils.isEmpty(speakerId) && speakerInfoList != null
                && speakerInfoList.size() > 0) {
            for (SpeakerInfo speakerInfo : speakerInfoList) {
                if (speakerInfo.speakerId.equals(speakerId)) {
                    select = speakerInfo;
                    break;
                }
            }
        }
        String productId = select != null ? select.productId : "";
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105717);
        return productId;
    }

    static SharedPreferences getAccountPrefs() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105696);
        // Android returns the same cached SharedPreferences instance for a given name, so calling
        // this each time is cheap and every caller shares one object; SpeakerApp.mInstance must
        // already be set.
        SharedPreferences prefs = SpeakerApp.mInstance.getSharedPreferences("account", Context.MODE_PRIVATE);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105696);
        return prefs;
    }

    public static List<SpeakerInfo> getSpeakerList() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105640);
        // A null or empty field triggers a reparse; a missing speaker_list gives Gson "" and a
        // null result, so after logout this returns null and reparses on every call.
        if (speakerList == null || speakerList.isEmpty()) {
            speakerList = new Gson().fromJson(getStringPref("speaker_list"), new SpeakerListToken().getType());
        }
        List<SpeakerInfo> list = speakerList;
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105640);
        return list;
    }

    public static String getUserAvatar() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105650);
        if (TextUtils.isEmpty(userAvatar))
            userAvatar = getStringPref("user_avatar");
        // The local copy shadows the field but holds the same value.
        String userAvatar = AccountStore.userAvatar;
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105650);
        return userAvatar;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static boolean isXmlyVip() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105652);
        // Missing key reads as false; this always goes to the file, not the xmlyVip field.
        boolean xmlyVip = getBoolPref("is_xmly_vip");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105652);
        return xmlyVip;
    }

    public static boolean isLoggedIn() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105627);
        // Being logged in means only that a non-empty access token exists in the field or in the
        // file.
        boolean loggedIn = !TextUtils.isEmpty(getAccessToken());
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105627);
        return loggedIn;
    }

    /**
     * Load cached account info.
     */
    public static void loadCache() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105625);
        // Every field is overwritten from the file, so a value that was set only in memory is
        // replaced; empty strings here are later refilled by the lazy getters.
        accessToken = getStringPref("access_token");
        nickName = getStringPref("nick_name");
        userAvatar = getStringPref("user_avatar");
        xmlyVip = getBoolPref("is_xmly_vip");
        hasBindPhone = getBoolPref("has_bind_phone");
        String json = getStringPref("speaker_list");
        // Parses with CachedSpeakerListToken into an ArrayList; empty or absent JSON leaves
        // speakerList null.
        speakerList = new Gson().fromJson(json, new CachedSpeakerListToken().getType());
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105625);
    }

    public static boolean isNanoRDevice() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105767);
        String sn = getControlSpeakerSn();
        if (TextUtils.isEmpty(sn)) {
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105767);
            return false;
        }
        // sn is non-empty here, so the index is at least 0; "NANO12R" gives true, while "NANO12"
        // and "nano12R" give false because startsWith is case-sensitive.
        String lastChar = sn.substring(sn.length() - 1);
        boolean isNanoRDeivce = sn.startsWith("NANO") && "R".equals(lastChar);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105767);
        return isNanoRDeivce;
    }

    public static boolean hasScreenSpeaker() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105714);
        // True as soon as any cached speaker's productId counts as a screen model for
        // OrionSpeakerMode; a null list gives false.
        List<SpeakerInfo> speakerInfoList = getSpeakerList();
        if (speakerInfoList == null) {
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105714);
            return false;
        }
        for (SpeakerInfo speakerInfo : speakerInfoList) {
            if (OrionSpeakerMode.isModeScreen(speakerInfo.productId)){
                com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105714);
                return true;
            }
        }
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105714);
        return false;
    }

    static SharedPreferences getDebugPrefs() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105698);
        // A separate file from "account", so clearAccountPrefs and logout leave debug values in
        // place.
        SharedPreferences prefs = SpeakerApp.mInstance.getSharedPreferences("key_debug", Context.MODE_PRIVATE);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105698);
        return prefs;
    }

    public static String getHotspotName() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105758);
        // Kept in the account file, so logout clears it; "" when unset.
        String hotspotName = getStringPref("key_hotspot_name");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105758);
        return hotspotName;
    }

    public static void setHotspotName(String name) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105756);
        // An empty name is ignored, so this cannot clear the stored name; use removePref.
        saveStringPref("key_hotspot_name", name);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105756);
    }

    public static void setOrionCode(String code) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105789);
        saveStringPref("orion_code", code);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105789);
    }

    public static String getStoredKey() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105796);
        // Read from the account file under "k"; "" when absent, and cleared together with the rest
        // of the file.
        String key = getStringPref("k");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105796);
        return key;
    }

    public static String getOrionCode() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105790);
        String orionCode = getStringPref("orion_code");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105790);
        return orionCode;
    }

    public static void setSpeakerList(List<SpeakerInfo> speakerInfoList) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105639);
        if (speakerInfoList == null) {
            // A null list removes the key, while an empty list is saved as "[]"; in both cases
            // selectSpeakerFromList returns early and the previous control speaker keys stay.
            removePref("speaker_list");
        } else {
            String json = new Gson().toJson(speakerInfoList);
            saveStringPref("speaker_list", json);
        }
        speakerList = speakerInfoList;
        // Runs on every call, even with an unchanged list, so selectSpeaker repeats its upload,
        // events and toast each time.
        selectSpeakerFromList(speakerInfoList);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105639);
    }

    public static void putStringPref(String key, String value) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105752);
        // Same rules as saveStringPref: empty or null values are skipped.
        saveStringPref(key, value);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105752);
    }

    public static void setStoredKey(String key) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105794);
        saveStringPref("k", key);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105794);
    }

    public static SpeakerInfo getControlSpeaker() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105711);
        // Returns the cached entry whose speakerId equals the stored control id, or null when
        // there is no id, no list or no match.
        List<SpeakerInfo> speakerInfoList = getSpeakerList();
        String speakerId = getControlSpeakerId();
        SpeakerInfo select = null;
        if (!TextUtils.isEmpty(speakerId) && speakerInfoList != null
                && speakerInfoList.size() > 0) {
            for (SpeakerInfo speakerInfo : speakerInfoList) {
                if (speakerInfo.speakerId.equals(speakerId)) {
                    select = speakerInfo;
                    break;
                }
            }
        }
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105711);
        return select;
    }

    public static String getControlSpeakerOsVersion() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105662);
        String osVersion = getStringPref("control_speaker_device_osversion");
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105662);
        return osVersion;
    }

    public static String getControlSpeakerSn() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105660);
        // The stored SN wins; after clearControlSpeaker or logout the SN comes from
        // Constant.getSpeakerSn instead.
        String controlSpeakerDeviceSn = getStringPref("control_speaker_device_sn");
        if (TextUtils.isEmpty(controlSpeakerDeviceSn))
            controlSpeakerDeviceSn = Constant.getSpeakerSn();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105660);
        return controlSpeakerDeviceSn;
    }

    public static void setXmlyVip(boolean vip) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105651);
        // Unlike the string setters, false is written too, since saveBoolPref has no empty check.
        xmlyVip = vip;
        saveBoolPref("is_xmly_vip", vip);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105651);
    }

    public static String getPrefValue(String key) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105761);
        // Same lookup as getStringPref: "" for a missing key.
        String prefValue = getStringPref(key);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105761);
        return prefValue;
    }

    public static void setChildMode(String key, boolean startChild) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105769);
        Constant.setChildModel(key, startChild);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105769);
    }

    public static boolean getBoolPref(String key) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105680);
        // A missing key reads as false.
        boolean value = getAccountPrefs().getBoolean(key, false);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105680);
        return value;
    }

    private static void saveControlSpeaker(SpeakerInfo speakerInfo) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105663);
        // The device id and the SN both come from speakerInfo.sn. An empty id or SN is dropped by
        // saveStringPref, so the previous speaker's value stays under that key. Version, OS
        // version and mode are removed first, so an empty value leaves no old entry behind.
        removePref("control_speaker_device_version");
        removePref("control_speaker_device_osversion");
        removePref("control_speaker_device_mode");
        // An empty speakerId is skipped as well, so the previous control_speaker_id stays in the
        // file.
        saveStringPref("control_speaker_id", speakerInfo.speakerId);
        saveStringPref("control_speaker_device_id", speakerInfo.sn);
        saveStringPref("control_speaker_device_version", speakerInfo.appVersion);
        saveStringPref("control_speaker_device_sn", speakerInfo.sn);
        saveStringPref("control_speaker_device_osversion", speakerInfo.sysVersion);
        saveStringPref("control_speaker_device_mode", speakerInfo.productId);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105663);
    }

    public static void fetchPhoneNumber() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105783);
        // Without a token there is nothing to fetch for, so no request is made.
        if (!isLoggedIn()) {
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105783);
            return;
        }
        String cell = getStringPref("cell_phone_number");
        // A cached number skips the request; logout clears the account file, so the next call
        // after a new login asks again.
        if (!TextUtils.isEmpty(cell)) {
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105783);
            return;
        }
        // PhoneNumberCallback saves a non-empty result under cell_phone_number.
        OrionClient.getInstance()
                .getFindPhoneNumber(new PhoneNumberCallback());
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105783);
    }

    public static boolean getBoolPrefOrDefault(String key, boolean def) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105682);
        // def is returned only when the key is absent; a stored false wins over a true default.
        boolean value = getAccountPrefs().getBoolean(key, def);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105682);
        return value;
    }

    public static void putDebugInt(String key, int value) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105694);
        SharedPreferences.Editor debugPrefs = getDebugPrefs().edit();
        debugPrefs.putInt(key, value);
        debugPrefs.apply();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105694);
    }

    public static void clearAccountPrefs() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105704);
        // Removes every key in the account file, including the control speaker, speaker_list and
        // upload flag, but leaves the static fields as they are; logout calls loadCache next to
        // reset them.
        getAccountPrefs().edit().clear().apply();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105704);
    }

    public static void saveStringPref(String key, String text) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105666);
        // Null or empty text is dropped without touching the stored value, so an existing entry
        // can only be cleared with removePref.
        if (TextUtils.isEmpty(text)) {
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105666);
            return;
        }
        SharedPreferences.Editor accountPrefs = getAccountPrefs().edit();
        accountPrefs.putString(key, text);
        accountPrefs.apply();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105666);
    }

    public static void selectSpeakerFromList(
            List<SpeakerInfo> speakerInfoList) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105708);
        if (speakerInfoList == null || speakerInfoList.isEmpty()) {
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105708);
            return;
        }
        // The stored control id is kept when it is still in the list; with "s2" stored and the
        // list [s1, s2], s2 is selected, and with "s9" stored, s1 is.
        String controlSpeakerId = getControlSpeakerId();
        boolean match = false;
        if (!TextUtils.isEmpty(controlSpeakerId)) {
            for (SpeakerInfo speakerInfo : speakerInfoList) {
                if (controlSpeakerId.equals(speakerInfo.speakerId)) {
                    match = true;
                    selectSpeaker(speakerInfo);
                    break;
                }
            }
        }
        // Falls back to the first entry, so a fresh install or a removed speaker always ends with
        // some speaker selected.
        if (!match) selectSpeaker(speakerInfoList.get(0));
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105708);
    }

    public static void saveBoolPref(String key, boolean value) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105670);
        SharedPreferences.Editor accountPrefs = getAccountPrefs().edit();
        accountPrefs.putBoolean(key, value);
        accountPrefs.apply();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105670);
    }

    public static int getDebugInt(String key) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105686);
        // When the key is absent the default is 1 if DebugHelper.debugMode is on, otherwise 0.
        int value = getDebugPrefs().getInt(key, DebugHelper.debugMode ? 1 : 0);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105686);
        return value;
    }

    public static void selectSpeaker(SpeakerInfo speakerInfo) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105731);
        // The speaker is first handed to Constant, then its ids go to the account file, so the
        // events posted further down are sent only after both stores are updated.
        Constant.saveTempSpeakerInfo(speakerInfo);
        Constant.saveSpeakerInfo();
        saveControlSpeaker(speakerInfo);
        // The device name is stored in AppConfig under this speaker's id.
        AppConfig.getInstance().deviceName()
                .setKey(speakerInfo.speakerId)
                .put(speakerInfo.name);
        uploadSpeakerInfo(speakerInfo);
        // The cached personality is dropped and then requested again for the new speaker.
        Constant.clearPersonalityBean();
        OrionPersonalityUtil.getCurrentPersonality();

        org.greenrobot.eventbus.EventBus.getDefault().post(new SpeakerChangeEvent());
        org.greenrobot.eventbus.EventBus.getDefault().post(new AlarmRefreshEvent());
        org.greenrobot.eventbus.EventBus.getDefault().post(new SDKEvent.ChangeSpeaker());
        // An empty speaker name shows the fixed name "小雅音箱" instead.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ToastMessageEvent(
                TextUtils.isEmpty(speakerInfo.name) ? "小雅音箱" : speakerInfo.name));
        org.greenrobot.eventbus.EventBus.getDefault().post(new SpeakerInfoEvent(speakerInfo));
        // The MQTT dispatcher is refreshed last, once the new speaker ids are stored.
        MqttEventDispatcher.getInstance().refresh();
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105731);
    }

    public static void setStringPref(String key, String text) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105760);
        saveStringPref(key, text);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105760);
    }

    public static void setUserInfo(
            UserInfo userInfo) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(105785);
        // Kept only in memory; a null argument clears the field but leaves the user id and VIP
        // flag already passed to Constant.
        AccountStore.userInfo = userInfo;
        if (userInfo != null) {
            Constant.setXmUserId(userInfo.getId());
            Constant.setUserIsVip(userInfo.isVip());
        }
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(105785);
    }

}
