// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class WakeUpListBean {
    private String track_title;
    private String track_content;
    private String track_cover;
    private String track_url;
    private String time;
    private String date;
    private int is_set;

    public String getTrack_title() {
        return track_title;
    }

    public String getTrack_content() {
        return track_content;
    }

    public String getTrack_cover() {
        return track_cover;
    }

    public String getTrack_url() {
        return track_url;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public int getIs_set() {
        return is_set;
    }
}
