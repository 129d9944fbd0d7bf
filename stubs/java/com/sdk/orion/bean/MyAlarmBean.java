// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class MyAlarmBean {
    private int alarm_id;
    private int type;
    private int sub_type;
    private String text;
    private List<Integer> week;
    private int alarm_type;
    private ExtraInfo extra_info;
    private MyAlarmDetailBean.TimeBean time;

    public int getAlarm_id() {
        return alarm_id;
    }

    public int getType() {
        return type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public String getText() {
        return text;
    }

    public List<Integer> getWeek() {
        return week;
    }

    public int getAlarm_type() {
        return alarm_type;
    }

    public MyAlarmDetailBean.TimeBean getTime() {
        return time;
    }

    public ExtraInfo getExtra_info() {
        return extra_info;
    }

    public static class ExtraInfo {
        private String scene_id;
        private String ring_text;

        public String getScene_id() {
            return scene_id;
        }

        public String getRing_text() {
            return ring_text;
        }
    }
}
