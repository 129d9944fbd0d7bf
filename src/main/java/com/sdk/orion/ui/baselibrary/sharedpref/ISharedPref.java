/*
 * Declares the preference entries that SimpleSharedPref turns into a runtime proxy. Every method
 * returns a Call typed with the stored value's type and names its preference key with @KEY; most
 * also give a default with @DEFAULT. Defaults are written as strings even for Integer, Long and
 * Boolean entries, such as "-1" for startPopId or "555" for downloadId. Callers get an instance
 * through SimpleSharedPref.getService().
 */
package com.sdk.orion.ui.baselibrary.sharedpref;

import com.sdk.orion.ui.baselibrary.sharedpref.config.DEFAULT;
import com.sdk.orion.ui.baselibrary.sharedpref.config.KEY;
import com.sdk.orion.ui.baselibrary.sharedpref.core.Call;

public interface ISharedPref {

    @DEFAULT("-1")
    @KEY("on_start_pop_id")
    Call<Integer> startPopId();

    @KEY("xiami_showed")
    @DEFAULT("false")
    Call<Boolean> xiamiShowed();

    @KEY("smart_home_account_state_")
    @DEFAULT("1")
    Call<Integer> smartHomeAccountState();

    @KEY("me_tab_feedback_enable")
    Call<Boolean> meTabFeedbackEnable();

    @KEY("me_tab_bbs_url")
    Call<String> meTabBbsUrl();

    @DEFAULT("555")
    @KEY("download_id")
    Call<Long> downloadId();

    @DEFAULT("")
    @KEY("main_site_cookie")
    Call<String> mainSiteCookie();

    @DEFAULT("")
    @KEY("device_name_")
    Call<String> deviceName();

    @DEFAULT("")
    @KEY("uid")
    Call<String> uid();

    @DEFAULT("")
    @KEY("phone_imei")
    Call<String> phoneImel();

    @KEY("showSwitchControlButton")
    Call<Boolean> showSwitchControlButton();

    @DEFAULT("")
    @KEY("yeelight_")
    Call<String> yeeLight();

    @DEFAULT("")
    @KEY("box_ip_address_")
    Call<String> getBoxIpAddress();

    @DEFAULT("false")
    @KEY("guide_correct")
    Call<Boolean> guideCorrect();

    @DEFAULT("true")
    @KEY("guide_show_new")
    Call<Boolean> guideShow();

    @DEFAULT("false")
    @KEY("home_from")
    Call<Boolean> homeFrom();

    @DEFAULT("true")
    @KEY("show_alarm_new_flag")
    Call<Boolean> showAlarmNewFlag();

    @DEFAULT("true")
    @KEY("show_alarm_ring_new_flag")
    Call<Boolean> showAlarmRingNewFlag();

    @DEFAULT("")
    @KEY("guide_pic_url")
    Call<String> getGuidePicUrl();

    @DEFAULT("")
    @KEY("guide_video_url")
    Call<String> getGuideVideoUrl();

    @DEFAULT("")
    @KEY("guide_xmly_page")
    Call<String> getGuideXmlyPage();

    /**
     * Stored as a String with default "on" rather than as a Boolean.
     */
    @DEFAULT("on")
    @KEY("ai_chain_switch")
    Call<String> aiChainSwitch();

}
