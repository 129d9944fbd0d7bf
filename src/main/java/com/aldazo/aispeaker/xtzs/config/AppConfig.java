package com.aldazo.aispeaker.xtzs.config;

import com.aldazo.aispeaker.xtzs.sharedpref.AppSharedPref;
import com.aldazo.aispeaker.xtzs.sharedpref.config.DEFAULT;
import com.aldazo.aispeaker.xtzs.sharedpref.config.KEY;
import com.sdk.orion.ui.baselibrary.sharedpref.core.Call;

/**
 * The app's settings, one typed preference per method: @KEY names the stored key, @DEFAULT the
 * value read while nothing is stored. setKey(k) on a Call appends k to the key (one value per
 * speaker, per cache name, ...).
 */
public interface AppConfig {

    static AppConfig getInstance() {
        return AppSharedPref.get(AppConfig.class);
    }

    /**
     * The answer to the privacy agreement. userPrivacyAgreed is the same setting.
     */
    @KEY("privacy_agreed")
    @DEFAULT("false")
    Call<Boolean> privacyAgreed();

    @KEY("privacy_agreed")
    @DEFAULT("false")
    Call<Boolean> userPrivacyAgreed();

    @KEY("device_name_")
    @DEFAULT("")
    Call<String> deviceName();

    @KEY("main_site_cookie")
    @DEFAULT("")
    Call<String> mainSiteCookie();

    @KEY("home_from")
    @DEFAULT("false")
    Call<Boolean> homeFrom();

    @KEY("show_alarm_new_flag")
    @DEFAULT("true")
    Call<Boolean> showAlarmNewFlag();

    @KEY("vip_h5_url")
    @DEFAULT("")
    Call<String> vipH5Url();

    @KEY("feedback_flutter_flag")
    @DEFAULT("0")
    Call<Integer> feedbackFlutterFlag();

    @KEY("feedback_page_type")
    @DEFAULT("0")
    Call<Integer> feedbackPageType();

    @KEY("screen_flag")
    @DEFAULT("false")
    Call<Boolean> getScreenFlag();

    @KEY("token_invalid_handled")
    @DEFAULT("false")
    Call<Boolean> tokenInvalidHandled();

    /**
     * The speaker-history guide waits to be shown once after an update.
     */
    @KEY("guide_pending")
    @DEFAULT("true")
    Call<Boolean> guidePending();

    @KEY("version_guide_pending")
    @DEFAULT("true")
    Call<Boolean> versionGuidePending();

    @KEY("beginner_init_loaded")
    @DEFAULT("false")
    Call<Boolean> beginnerInitLoaded();

    @KEY("beginner_init_json")
    @DEFAULT("")
    Call<String> beginnerInitJson();

    @KEY("beginner_info_list_json")
    @DEFAULT("")
    Call<String> beginnerInfoListJson();

    @KEY("vip_showed")
    @DEFAULT("false")
    Call<Boolean> vipShowed();

    @KEY("interest_showed")
    @DEFAULT("false")
    Call<Boolean> interestShowed();

    @KEY("cache_")
    @DEFAULT("")
    Call<String> getCache();

    @KEY("vip_floor_cache")
    @DEFAULT("")
    Call<String> vipFloorCache();

    /**
     * Address of the MQTT broker (tcp://host:port) that carries commands to the speaker; empty
     * when there is none.
     */
    @KEY("mqtt_broker")
    @DEFAULT("")
    Call<String> mqttBroker();
}
