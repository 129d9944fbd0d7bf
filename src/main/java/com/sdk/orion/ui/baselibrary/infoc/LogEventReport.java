package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.sdk.orion.utils.UrlDecodeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds flat string maps for the "xy_m_log_event" event. Every report carries the same nine keys.
 * The shorter overloads fill the keys they lack with "" rather than leaving them out.
 */
public class LogEventReport {

    /**
     * @param url           完整url
     * @param step          步骤顺序 1，2，3....
     * @param inputContent  输入内容
     * @param type          联网、登录
     */
    public static void report(String url, String step, String inputContent, String type, String result, String message) {
        // Sends the three event fields as empty strings so the key set matches the full overload.
        report(url,step,inputContent,type,result,message,"","","");
    }

    /**
     * 联网
     * @param url           完整url
     * @param step          步骤顺序 1，2，3....
     * @param inputContent  输入内容
     */
    public static void reportConnect(String url, String step, String inputContent,String result, String message) {
        // The type is fixed to the connect label, so callers cannot mistype it.
        report(url,step,inputContent,"联网",result,message);
    }

    /**
     * 登录
     * @param url           完整url
     * @param step          步骤顺序 1，2，3....
     * @param inputContent  输入内容
     */
    public static void reportLogin(String url, String step, String inputContent,String result, String message) {
        // Same as reportConnect, but with the login label as the type.
        report(url,step,inputContent,"登录",result,message);
    }

    /**
     * @param url           完整url
     * @param step          步骤顺序 1，2，3....
     * @param inputContent  输入内容
     * @param type          联网、登录
     */
    public static void report(String url, String step, String inputContent, String type, String result, String message,String event1,String event2,String event3) {
        // Only url is transformed, through UrlDecodeUtils.getEncodeUrl. Every other value, null
        // included, is stored as given.
        Map<String, String> map = new HashMap<>(9);
        map.put("url", UrlDecodeUtils.getEncodeUrl(url));
        map.put("step", step);
        map.put("input_content", inputContent);
        map.put("type", type);
        map.put("result", result);
        map.put("message", message);
        map.put("event_1", event1);
        map.put("event_2", event2);
        map.put("event_3", event3);
        SupportWrapper.report("xy_m_log_event", map);
    }

    /**
     * 联网
     * @param url           完整url
     * @param step          步骤顺序 1，2，3....
     * @param inputContent  输入内容
     */
    public static void reportConnect(String url, String step, String inputContent,String result, String message,String event1,String event2,String event3) {
        report(url,step,inputContent,"联网",result,message,event1,event2,event3);
    }

    /**
     * 登录
     * @param url           完整url
     * @param step          步骤顺序 1，2，3....
     * @param inputContent  输入内容
     */
    public static void reportLogin(String url, String step, String inputContent,String result, String message,String event1,String event2,String event3) {
        report(url,step,inputContent,"登录",result,message,event1,event2,event3);
    }


}
