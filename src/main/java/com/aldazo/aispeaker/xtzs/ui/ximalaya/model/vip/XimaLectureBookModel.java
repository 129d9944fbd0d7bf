/*
 * Holds one lecture book's title and the id of the track that plays it.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip;

/**
 * 讲堂的一本书，对应一条声音
 */
public class XimaLectureBookModel {
    private long track_id;
    private String title;

    public long getTrack_id() {
        return track_id;
    }

    public String getTitle() {
        return title;
    }
}
