/*
 * Holds the data for one album entry in a single-row, three-album layout, adding album, track,
 * playback and placement fields on top of AlbumModel. Every accessor is a plain getter or setter
 * with no checks, so values come out exactly as stored. Numeric fields start at zero and unset URL
 * or title fields stay null until a setter is called.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;

public class SingleLineThreeAlbumViewModel extends AlbumModel {

    /**
     * Album ids are held as long, but track_id and uid are int, so any id above Integer.MAX_VALUE
     * cannot be stored in those two.
     */
    private long album_id;
    private String album_title;
    private String album_cover_url_small;
    private String album_cover_url_large;
    private String album_cover_url_middle;
    private int track_duration;
    private String track_title;
    private int track_id;
    private String track_cover_url_middle;
    private int content_type;
    private int uid;
    private int break_second;
    /**
     * Stored as long with no unit or ordering check, so nothing keeps play_begin_at at or before
     * play_end_at.
     */
    private long play_end_at;
    private long play_begin_at;

    /**
     * Holds whatever view type number the caller sets; this class does nothing with it beyond
     * storing and returning it.
     */
    private int viewTypeId;


    /**
     * Starts as an empty string rather than null, so callers that never set a floor name still get
     * a non-null value.
     */
    private String albumFloorName = "";
    private int albumFloorType;
    /**
     * Also starts as an empty string, so getTabName returns non-null until a setter stores null.
     */
    private String tabName = "";

    public String getAlbumFloorName() {
        return albumFloorName;
    }

    public int getAlbumFloorType() {
        return albumFloorType;
    }

    public String getAlbum_cover_url_large() {
        return album_cover_url_large;
    }

    public String getAlbum_cover_url_middle() {
        return album_cover_url_middle;
    }

    public String getAlbum_cover_url_small() {
        return album_cover_url_small;
    }

    public long getAlbum_id() {
        return album_id;
    }

    public String getAlbum_title() {
        return album_title;
    }

    public int getBreak_second() {
        return break_second;
    }

    public int getContent_type() {
        return content_type;
    }

    public long getPlay_begin_at() {
        return play_begin_at;
    }

    public long getPlay_end_at() {
        return play_end_at;
    }

    public String getTabName() {
        return tabName;
    }

    public String getTrack_cover_url_middle() {
        return track_cover_url_middle;
    }

    public int getTrack_duration() {
        return track_duration;
    }

    public int getTrack_id() {
        return track_id;
    }

    public String getTrack_title() {
        return track_title;
    }

    public int getUid() {
        return uid;
    }

    public int getViewTypeId() {
        return viewTypeId;
    }

    /**
     * Stores the argument as given, including null, which replaces the empty-string default.
     */
    public void setAlbumFloorName(String albumFloorName) {
        this.albumFloorName = albumFloorName;
    }

    public void setAlbumFloorType(int albumFloorType) {
        this.albumFloorType = albumFloorType;
    }

    public void setAlbum_cover_url_large(String album_cover_url_large) {
        this.album_cover_url_large = album_cover_url_large;
    }

    public void setAlbum_cover_url_middle(String album_cover_url_middle) {
        this.album_cover_url_middle = album_cover_url_middle;
    }

    public void setAlbum_cover_url_small(String album_cover_url_small) {
        this.album_cover_url_small = album_cover_url_small;
    }

    public void setAlbum_id(long album_id) {
        this.album_id = album_id;
    }

    public void setAlbum_title(String album_title) {
        this.album_title = album_title;
    }

    public void setBreak_second(int break_second) {
        this.break_second = break_second;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setPlay_begin_at(long play_begin_at) {
        this.play_begin_at = play_begin_at;
    }

    public void setPlay_end_at(long play_end_at) {
        this.play_end_at = play_end_at;
    }

    /**
     * Like setAlbumFloorName, a null argument replaces the empty-string default.
     */
    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public void setTrack_cover_url_middle(String track_cover_url_middle) {
        this.track_cover_url_middle = track_cover_url_middle;
    }

    public void setTrack_duration(int track_duration) {
        this.track_duration = track_duration;
    }

    public void setTrack_id(int track_id) {
        this.track_id = track_id;
    }

    public void setTrack_title(String track_title) {
        this.track_title = track_title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setViewTypeId(int viewTypeId) {
        this.viewTypeId = viewTypeId;
    }
}
