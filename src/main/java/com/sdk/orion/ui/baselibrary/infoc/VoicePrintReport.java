/*
 * Reports voiceprint feature analytics through three events. reportShow sends raw int codes;
 * reportPageViewMessage and reportButtonMessage each read a matching immutable holder class and
 * flatten it into a string map. The holder classes have constructors and getters only, so every
 * value is fixed when the holder is built. Each call hands its own map to SupportWrapper and keeps
 * no state.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class VoicePrintReport {


    /**
     * Each int is turned into decimal text by string concatenation, for example orderId 1005
     * becomes "1005" and -1 becomes "-1".
     */
    public static void reportShow(int action, int status, int actionFrom, int actionType, int orderId) {
        Map<String, String> map = new HashMap<>(5);
        map.put("action", action + "");
        map.put("status", status + "");
        map.put("action_from", actionFrom + "");
        map.put("action_type", actionType + "");
        map.put("order_id", orderId + "");

        SupportWrapper.report("xy_m_preVoiceprint", map);
    }

    /**
     * Sends to the shared "xy_m_pageView" event name. The holder must be non-null, since its
     * getters are called directly.
     */
    public static void reportPageViewMessage(VoicePrintReport.PageViewMessage pageViewMessage) {
        Map<String, String> map = new HashMap<>(11);
        map.put("page", pageViewMessage.getPage());
        map.put("page_code", pageViewMessage.getPage_code());
        map.put("previous", pageViewMessage.getPrevious());
        map.put("previous_code", pageViewMessage.getPrevious_code());
        map.put("time1", pageViewMessage.getTime1());
        map.put("time2", pageViewMessage.getTime2());
        // view is the only int field; for example, 1 is sent as "1".
        map.put("view", pageViewMessage.getView() + "");
        // The four tmp_ keys are always sent as "", so the event carries all eleven keys.
        map.put("tmp_page", "");
        map.put("tmp_code", "");
        map.put("tmp_pre", "");
        map.put("tmp_pre_id", "");

        SupportWrapper.report("xy_m_pageView", map);
    }

    /**
     * Sends eight keys to "xy_m_buttonClick"; time2 and the tmp_ keys are not part of this event.
     */
    public static void reportButtonMessage(VoicePrintReport.ButtonMessage buttonMessage) {
        Map<String, String> map = new HashMap<>(8);
        map.put("button", buttonMessage.getButton());
        map.put("button_code", buttonMessage.getButton_code());
        map.put("page", buttonMessage.getPage());
        map.put("page_code", buttonMessage.getPage_code());
        map.put("previous", buttonMessage.getPrevious());
        map.put("previous_code", buttonMessage.getPrevious_code());
        map.put("time1", buttonMessage.getTime1());
        map.put("click", buttonMessage.getClick() + "");

        SupportWrapper.report("xy_m_buttonClick", map);
    }

    /**
     * Holds one button click: the button and its code, the current and previous page with their
     * codes, a time string and an int click count or flag.
     */
    public static class ButtonMessage {
        private String button;
        private String button_code;
        private String page;
        private String page_code;
        private String previous;
        private String previous_code;
        private String time1;
        private int click;

        public ButtonMessage(String button, String button_code, String page, String page_code, String previous, String previous_code, String time1, int click) {
            this.button = button;
            this.button_code = button_code;
            this.page = page;
            this.page_code = page_code;
            this.previous = previous;
            this.previous_code = previous_code;
            this.time1 = time1;
            this.click = click;
        }

        public String getButton() {
            return button;
        }

        public String getButton_code() {
            return button_code;
        }

        public String getPage() {
            return page;
        }

        public String getPage_code() {
            return page_code;
        }

        public String getPrevious() {
            return previous;
        }

        public String getPrevious_code() {
            return previous_code;
        }


        public String getTime1() {
            return time1;
        }

        public int getClick() {
            return click;
        }


    }

    /**
     * Holds one page view: the current and previous page with their codes, two time strings, and
     * an int view value that reportPageViewMessage sends as text.
     */
    public static class PageViewMessage {
        private String page;
        private String page_code;
        private String previous;
        private String previous_code;
        private String time1;
        private String time2;
        private int view;

        public PageViewMessage(String page, String page_code, String previous, String previous_code, String time1, String time2, int view) {
            this.page = page;
            this.page_code = page_code;
            this.previous = previous;
            this.previous_code = previous_code;
            this.time1 = time1;
            this.time2 = time2;
            this.view = view;
        }


        public String getPage() {
            return page;
        }


        public String getPage_code() {
            return page_code;
        }


        public String getPrevious() {
            return previous;
        }


        public String getPrevious_code() {
            return previous_code;
        }


        public String getTime1() {
            return time1;
        }

        public String getTime2() {
            return time2;
        }


        public int getView() {
            return view;
        }


    }

}
