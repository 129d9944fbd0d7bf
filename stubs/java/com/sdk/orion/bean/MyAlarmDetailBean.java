// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class MyAlarmDetailBean {
    private int alarm_type;
    private int type;
    private int sub_type;
    private DateBean date;
    private TimeBean time;
    private String text;
    private List<Integer> week;
    private String legalType;
    private ExtraInfo extra_info;

    public int getAlarm_type() {
        return alarm_type;
    }

    public int getType() {
        return type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public DateBean getDate() {
        return date;
    }

    public TimeBean getTime() {
        return time;
    }

    public String getText() {
        return text;
    }

    public List<Integer> getWeek() {
        return week;
    }

    public String getLegalType() {
        return legalType;
    }

    public ExtraInfo getExtra_info() {
        return extra_info;
    }

    public static class DateBean {
        private int year;
        private int month;
        private int day;

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }
    }

    public static class TimeBean {
        private int hour;
        private int minute;

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }
    }

    public static class ExtraInfo {
        private String album_title;
        private long ring_duration;
        private int album_id;
        private int tab_id;
        private String ring_text;
        private int volume;
        private int scene_id;

        public String getAlbum_title() {
            return album_title;
        }

        public long getRing_duration() {
            return ring_duration;
        }

        public int getAlbum_id() {
            return album_id;
        }

        public int getTab_id() {
            return tab_id;
        }

        public String getRing_text() {
            return ring_text;
        }

        public int getVolume() {
            return volume;
        }

        public int getScene_id() {
            return scene_id;
        }
    }
}
